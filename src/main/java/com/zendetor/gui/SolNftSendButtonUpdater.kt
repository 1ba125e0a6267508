package com.zendetor.gui

import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment

class SolNftSendButtonUpdater(val fragment: SolWalletNftDetailSendFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // False leaves the current text unchanged.
        if (it) {
            fragment.binding.c.text = fragment.getString(R.string.pn_send)
        }
    }
}
