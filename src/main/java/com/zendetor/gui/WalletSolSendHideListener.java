/*
 * Action callback that, when fired, hides the fragment binding's tvClickToAdd. It holds a
 * reference to the fragment for as long as the listener lives.
 */
package com.zendetor.gui;

import android.view.View;

import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment;

public final class WalletSolSendHideListener implements ActionListener {

    public final WalletSolSendFragment fragment;

    public WalletSolSendHideListener(WalletSolSendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        // Hides the loading view but keeps its layout space.
        final WalletSolSendBinding binding = fragment.getBinding();
        // The binding is fetched at call time rather than in the constructor, so onAction must run
        // only once the fragment has a binding.
        binding.tvClickToAdd.setVisibility(View.INVISIBLE);
    }
}
