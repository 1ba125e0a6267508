/*
 * Calls back into a Solana NFT send fragment and hides one view of its binding.
 */
package com.zendetor.gui;

import android.view.View;

import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment;

/**
 * Hides the loading animation (binding.k) while keeping its layout space.
 */
public final class SolNftSendHider implements ActionListener {
    public final SolWalletNftDetailSendFragment fragment;

    public SolNftSendHider(SolWalletNftDetailSendFragment instance) {
        this.fragment = instance;
    }

    @Override
    public final void onAction() {
        // INVISIBLE keeps the view's layout space, unlike GONE.
        this.fragment.getBinding().k.setVisibility(View.INVISIBLE);
    }
}
