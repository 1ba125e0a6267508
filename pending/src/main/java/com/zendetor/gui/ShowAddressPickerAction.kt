/*
 * Click handler that opens a NewAddressDialog prefilled with the fragment's current address text
 * and hands the dialog's result to a SolNftSendHider built on the same fragment.
 */
package com.zendetor.gui

import android.view.View
import androidx.core.os.bundleOf
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment

internal class ShowAddressPickerAction(private val fragment: SolWalletNftDetailSendFragment) :
    (View) -> Unit {
    override fun invoke(v: View) {
        val dialog = NewAddressDialog()
        fragment.apply {
            // With an empty field the default "" is used, so the bundle always carries an address
            // key.
            val address = TextInputUtils.getTextOrDefault(binding.etAddress, "")
            val argument = bundleOf("address" to address)
            dialog.arguments = argument
        }
        dialog.dialogCallBack = SolNftSendHider(fragment)
        dialog.show(fragment.childFragmentManager, "")
    }
}
