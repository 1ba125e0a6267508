package com.zendetor.gui;

import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment;

/**
 * onAction sets hideView to View.INVISIBLE (4), so it keeps its layout space.
 */
public final class HideViewCallbackImpl implements ActionListener {

    public final WalletEvmSendFragment fragment;

    public HideViewCallbackImpl(WalletEvmSendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        this.fragment.getBinding().tvClickToAdd.setVisibility(4);
    }
}
