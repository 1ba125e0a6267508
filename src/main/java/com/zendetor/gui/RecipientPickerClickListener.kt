/*
 * Opens the new-address dialog, prefilled with the address field's current text, with an
 * EvmNftSendViewHider as its confirm listener, and shows it in the fragment's child fragment
 * manager.
 */
package com.zendetor.gui

import android.os.Bundle
import android.view.View
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment

class RecipientPickerClickListener(
    val fragment: EvmWalletNftDetailSendFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        // Falls back to an empty string as the prefill.
        val currentText = fragment.binding.etAddress.getTextOrDefault("")
        val newAddressDialog = NewAddressDialog()
        val args = Bundle()
        args.putString("address", currentText)
        newAddressDialog.arguments = args
        val listener = EvmNftSendViewHider(fragment)
        newAddressDialog.confirmListener = listener
        fragment.childFragmentManager.apply {
            newAddressDialog.show(
                this, ""
            )
        }
    }
}
