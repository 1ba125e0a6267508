package com.zendetor.gui;

/**
 * Three separate flags for loading, data and error. Nothing here keeps them mutually exclusive.
 */
public final class ThreeStateViewModel extends BaseViewModel {

    public final SingleEventLiveData<Boolean> loadingState = new SingleEventLiveData<>();
    public final SingleEventLiveData<Boolean> dataState = new SingleEventLiveData<>();
    public final SingleEventLiveData<Boolean> errorState = new SingleEventLiveData<>();
}
