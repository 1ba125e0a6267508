package com.zendetor.gui

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo
import com.zendetor.base.ParticleNetwork

/**
 * On a refresh, reloads the current chain's token list from the server into the table the token
 * search pages from; the whole list comes in one call, so there is never more to append.
 */
@OptIn(ExperimentalPagingApi::class)
class SplTokenRemoteMediator(private val likeName: String) : RemoteMediator<Int, SplTokenJoinTokenInfo>() {
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, SplTokenJoinTokenInfo>
    ): MediatorResult {
        if (loadType == LoadType.REFRESH) {
            TokenListFetcher.fetchTokenList(ParticleNetwork.getChainInfo())
        }
        return MediatorResult.Success(endOfPaginationReached = true)
    }
}
