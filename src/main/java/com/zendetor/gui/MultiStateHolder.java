/*
 * Gives a view model three separate SingleEventLiveData channels, each created with the holder and
 * never replaced.
 */
package com.zendetor.gui;

import androidx.annotation.NonNull;

public final class MultiStateHolder extends BaseViewModel {

    @NonNull
    public final SingleEventLiveData primaryState = new SingleEventLiveData();

    @NonNull
    public final SingleEventLiveData secondaryState = new SingleEventLiveData();

    @NonNull
    public final SingleEventLiveData tertiaryState = new SingleEventLiveData();

}
