package com.zendetor.gui;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zendetor.gui.ui.bridge.data.BridgeData;

public final class AmountInverseListener implements InverseBindingListener {

    public final SwapDetailBinding owner;

    public AmountInverseListener(SwapDetailBinding owner) {
        this.owner = owner;
    }

    /**
     * Copies the amount field's text into BridgeData. Skipped when no BridgeData is bound.
     */
    @Override
    public final void onChange() {
        // owner must be a SwapDetailBindingImpl, or this cast throws ClassCastException.
        String textValue = TextViewBindingAdapter.getTextString(((SwapDetailBindingImpl) this.owner).amountInput);
        BridgeData bridgeData = ((SwapDetailBindingImpl) this.owner).mBridgeData;
        if (bridgeData != null) {
            bridgeData.setUiAmount(textValue);
        }
    }
}
