/*
 * A view model that exposes three separate single-event live data fields, named for loading, data
 * and error.
 */
package com.zendetor.gui;

public final class ThreeStateViewModel extends BaseViewModel {

    public final SingleEventLiveData loadingState = new SingleEventLiveData();
    public final SingleEventLiveData dataState = new SingleEventLiveData();
    public final SingleEventLiveData errorState = new SingleEventLiveData();
}
