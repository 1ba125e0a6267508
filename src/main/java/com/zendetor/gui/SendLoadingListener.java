/*
 * Hides the loading view of a WalletSolSendFragment when an AddressSaveCallback reports through
 * hideLoading.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.annotation.NonNull;

import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment;

public final class SendLoadingListener implements AddressSaveCallback {

    @NonNull
    public final WalletSolSendFragment fragment;

        public SendLoadingListener(@NonNull WalletSolSendFragment fragment) {
            this.fragment = fragment;
        }

    /**
     * INVISIBLE keeps the view's space in the layout.
     */
    @Override
    public void hideLoading() {
        fragment.getBinding().tvClickToAdd.setVisibility(View.INVISIBLE);
    }
}
