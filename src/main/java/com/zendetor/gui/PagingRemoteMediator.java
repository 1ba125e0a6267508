/*
 * Acts as a Paging remote mediator. It asks for a refresh at launch and reports every load,
 * whatever its LoadType, as a success with the end of pagination reached, so no further remote
 * pages are requested.
 */
package com.zendetor.gui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.LoadType;
import androidx.paging.PagingState;
import androidx.paging.RemoteMediator;

import kotlin.coroutines.Continuation;

public final class PagingRemoteMediator extends RemoteMediator {

    @Nullable
    @Override
    public final Object initialize(@NonNull Continuation continuation) {
        return InitializeAction.LAUNCH_INITIAL_REFRESH;
    }

    @NonNull
    @Override
    public final Object load(@NonNull LoadType loadType, @NonNull PagingState pagingState, @NonNull Continuation continuation) {
        return new MediatorResult.Success(true);
    }
}
