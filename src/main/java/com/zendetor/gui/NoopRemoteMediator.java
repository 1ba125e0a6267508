/*
 * RemoteMediator that asks Paging to run an initial refresh at start, then answers every load with
 * success and end of pagination reached, so no remote data is fetched.
 */
package com.zendetor.gui;

import androidx.paging.LoadType;
import androidx.paging.PagingState;
import androidx.paging.RemoteMediator;

import kotlin.coroutines.Continuation;

public final class NoopRemoteMediator extends RemoteMediator {
    public final Object initialize(Continuation continuation) {
        return RemoteMediator.InitializeAction.LAUNCH_INITIAL_REFRESH;
    }

    @Override // androidx.paging.RemoteMediator
    public final Object load(LoadType loadType, PagingState pagingState, Continuation continuation) {
        return new RemoteMediator.MediatorResult.Success(true);
    }
}
