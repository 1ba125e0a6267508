/*
 * Finishes the host activity when a send completes, whatever the sent flag says.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment

class SolSendFinishListener(private val fragment: SolWalletNftDetailSendFragment) : (Boolean) -> Unit {

    override fun invoke(sent: Boolean) {
        fragment.requireActivity().finish()
    }
}
