/*
 * Paging remote mediator whose only remote work is reloading the chain token list. It skips the
 * initial refresh, so cached data shows first.
 */
package com.zendetor.gui

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.InitializeAction
import androidx.paging.RemoteMediator.MediatorResult

class PagingRemoteMediator : RemoteMediator<Any, Any>() {

    override suspend fun initialize(): InitializeAction {
        return InitializeAction.SKIP_INITIAL_REFRESH
    }

    /**
     * Only an explicit refresh reloads tokens; prepend and append report the end at once. A
     * successful refresh also ends pagination, and any exception becomes an Error result.
     */
    override suspend fun load(loadType: LoadType, state: PagingState<Any, Any>): MediatorResult {
        return try {
            if (loadType != LoadType.REFRESH) {
                return MediatorResult.Success(endOfPaginationReached = true)
            }
            WalletTokenLoader.loadChainTokens(null)
            MediatorResult.Success(endOfPaginationReached = true)
        } catch (e: Exception) {
            MediatorResult.Error(e)
        }
    }
}
