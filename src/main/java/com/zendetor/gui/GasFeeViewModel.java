/*
 * Holds the selected gas fee mode, which starts at standard, along with an event source for the
 * fee selector and a readiness flag.
 */
package com.zendetor.gui;

import androidx.databinding.ObservableField;

import com.zendetor.gui.ui.send.viewmodel.GasFeeMode;

public final class GasFeeViewModel extends BaseViewModel {
    public final ObservableField<GasFeeMode> gasFeeMode = new ObservableField<>(GasFeeMode.standard);
    public final SingleEventLiveData gasFeeSelector = new SingleEventLiveData();

    public boolean isReady;
}
