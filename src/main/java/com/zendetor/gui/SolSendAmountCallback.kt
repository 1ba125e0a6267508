/*
 * Writes the received amount string into the send screen's amount field.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment

class SolSendAmountCallback(
    private val fragment: WalletSolSendFragment
) : (String) -> Unit {
    override fun invoke(p: String) {
        fragment.binding.etSendAmount.setText(p)
    }

}
