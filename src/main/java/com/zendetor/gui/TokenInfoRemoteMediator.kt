/*
 * A Paging RemoteMediator that fills the local token table for one chain. On refresh it counts the
 * displayed tokens stored for the current wallet and chain. Only when there are none does it fetch
 * the token list and then load the chain's tokens, in that order. Every load reports the end of
 * pagination.
 */
package com.zendetor.gui

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.InitializeAction
import androidx.paging.RemoteMediator.MediatorResult
import com.zendetor.api.service.DBService
import network.particle.chains.ChainInfo

@OptIn(ExperimentalPagingApi::class)
class TokenInfoRemoteMediator<T : Any>(private val chainInfo: ChainInfo) : RemoteMediator<Int, T>() {
    override suspend fun initialize(): InitializeAction {
        // A refresh runs at start, so the empty-table check happens before the first page is
        // shown.
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, T>
    ): MediatorResult {
        return try {
            if (loadType == LoadType.REFRESH) {
                val count = DBService.tokenInfoDao.getAllDisplayedCount(ParticleWallet.walletAddress, chainInfo.name.lowercase(), chainInfo.id)
                if (count <= 0) {
                    // Fetch failures are passed on, so the load returns Error and can be retried.
                    try {
                        TokenListFetcher.fetchTokenList(chainInfo)
                        WalletTokenLoader.loadChainTokens(chainInfo)
                    } catch (e: Exception) {
                        throw e
                    }
                }
            }
            MediatorResult.Success(endOfPaginationReached = true)
        } catch (e: Exception) {
            e.printStackTrace()
            return MediatorResult.Error(e)
        }
    }
}
