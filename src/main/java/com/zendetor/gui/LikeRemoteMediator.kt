/*
 * Paging remote mediator that always asks for an initial refresh on launch and never fetches
 * anything remotely.
 */
package com.zendetor.gui

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.InitializeAction
import androidx.paging.RemoteMediator.MediatorResult

@OptIn(ExperimentalPagingApi::class)
class LikeRemoteMediator<T : Any>(likeName: String): RemoteMediator<Int, T>() {
    override suspend fun initialize(): InitializeAction {
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }

    override suspend fun load(loadType: LoadType, state: PagingState<Int, T>): MediatorResult {
        // Passing true marks the end of pagination, so paging requests no further remote pages in
        // either direction.
        return MediatorResult.Success(true)
    }

}
