package com.zendetor.gui

import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment

class SolSendAmountCallback(
    private val fragment: WalletSolSendFragment
) : (String) -> Unit {
    /**
     * The binding cast assumes a WalletSolSendBinding; any other type throws ClassCastException.
     */
    override fun invoke(p: String) {
        (fragment.binding as WalletSolSendBinding).etSendAmount.setText(p)
    }

}
