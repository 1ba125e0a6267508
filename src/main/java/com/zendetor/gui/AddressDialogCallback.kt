package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment

/**
 * Hides the EVM send screen's "add to address book" link once the recipient is saved.
 */
class AddressDialogCallback(private val fragment: WalletEvmSendFragment) : AddressSaveCallback {
    override fun hideLoading() {
        fragment.binding.tvClickToAdd.visibility = View.INVISIBLE
    }
}
