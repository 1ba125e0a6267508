/*
 * View model that exposes one SingleEventLiveData, created along with the instance.
 */
package com.zendetor.gui;

public final class ProviderViewModel extends BaseViewModel {

    public final SingleEventLiveData viewModel =
        new SingleEventLiveData();
}
