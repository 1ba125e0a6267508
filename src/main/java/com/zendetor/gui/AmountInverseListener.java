/*
 * Copies the from-token amount field's text back into the binding's from-side data each time data
 * binding reports that field changed, which completes two-way binding for that amount.
 */
package com.zendetor.gui;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zendetor.gui.ui.bridge.data.BridgeData;

public final class AmountInverseListener implements InverseBindingListener {

    public final BridgeActivityBinding owner;

    public AmountInverseListener(BridgeActivityBinding owner) {
        this.owner = owner;
    }

    @Override
    public final void onChange() {
        String textValue = TextViewBindingAdapter.getTextString(this.owner.etFromTokenAmount);
        BridgeData bridgeData = this.owner.getFromData();
        // With no from-side data bound, the edited text is dropped.
        if (bridgeData != null) {
            bridgeData.setUiAmount(textValue);
        }
    }
}
