package com.zendetor.gui;

import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment;

/**
 * NewAddressDialog confirm listener of the EVM NFT send screen: hides the 'click to add' link.
 * 4 is View.INVISIBLE: the link keeps its layout space instead of collapsing as it would
 * with GONE.
 */
public final class EvmNftSendViewHider implements AddressSaveCallback {
    public final EvmWalletNftDetailSendFragment fragment;

    // Hides the view in the fragment's binding when the action fires.
    @Override
    public final void hideLoading() {
        this.fragment.getBinding().tvClickToAdd.setVisibility(4);
    }

    public EvmNftSendViewHider(EvmWalletNftDetailSendFragment evmWalletNftDetailSendFragment) {
        this.fragment = evmWalletNftDetailSendFragment;
    }
}
