package com.zendetor.gui;

import android.view.View;

import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment;

/**
 * 4 is View.INVISIBLE: the status view keeps its layout space instead of collapsing as it would
 * with GONE.
 */
public final class EvmNftSendViewHider implements ActionListener {
    public final EvmWalletNftDetailSendFragment fragment;

    // Hides the view in the fragment's binding when the action fires.
    @Override
    public final void onAction() {
        ((View) ((NftSendBinding2) this.fragment.getBinding()).statusView).setVisibility(4);
    }

    public EvmNftSendViewHider(EvmWalletNftDetailSendFragment evmWalletNftDetailSendFragment) {
        this.fragment = evmWalletNftDetailSendFragment;
    }
}
