/*
 * Paging remote mediator that reloads chain tokens on a refresh and then reports the end of
 * pagination, so no remote loads are requested for appending or prepending.
 */
package com.zendetor.gui

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.InitializeAction
import androidx.paging.RemoteMediator.MediatorResult

import network.particle.chains.ChainInfo

@OptIn(ExperimentalPagingApi::class)
class WalletRemoteMediator<T : Any> : RemoteMediator<Int, T>() {
    override suspend fun load(loadType: LoadType, state: PagingState<Int, T>): MediatorResult {
        // Always null here, so the loader is never given a specific chain.
        val chainInfo: ChainInfo? = null
        return try {
            if (loadType == LoadType.REFRESH) {
                ChainTokenLoader.loadChainTokens(chainInfo)
            }
            MediatorResult.Success(endOfPaginationReached = true)
        } catch (e: Exception) {
            // Any exception from the loader becomes an error result instead of escaping the paging
            // pipeline.
            MediatorResult.Error(e)
        }
    }

    override suspend fun initialize(): InitializeAction {
        // Skips the remote refresh at startup, so the loader runs only when a refresh is requested
        // later.
        return InitializeAction.SKIP_INITIAL_REFRESH
    }
}
