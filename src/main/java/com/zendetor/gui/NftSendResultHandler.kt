/*
 * Send-result callback that finishes the fragment's host activity whatever the boolean outcome.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment

class NftSendResultHandler(private val fragment: EvmWalletNftDetailSendFragment) : (Boolean)->Unit {
    override fun invoke(p1: Boolean){
        fragment.requireActivity().finish()
    }
}
