/*
 * Observer callback that sets the NFT send button text to the send string when given true and does
 * nothing on false. A null or non-Boolean value fails the cast.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment

class SendButtonTextUpdater(private val fragment: EvmWalletNftDetailSendFragment) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val isFree = value as Boolean
        if (isFree) {
            fragment.binding.tvSend.text = fragment.getString(R.string.pn_send)
        }
    }
}
