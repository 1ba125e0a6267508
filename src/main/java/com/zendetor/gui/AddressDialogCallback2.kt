package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment

/** Hides the Solana NFT send screen's "add to address book" link (binding.q) once the recipient is saved. */
class AddressDialogCallback2(private val fragment: SolWalletNftDetailSendFragment) : AddressSaveCallback {
    override fun hideLoading() {
        fragment.binding.q.visibility = View.INVISIBLE
    }
}
