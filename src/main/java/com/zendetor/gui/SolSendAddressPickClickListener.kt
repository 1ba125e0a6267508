/*
 * Handles a click on the Solana send screen by opening a NewAddressDialog in the fragment's child
 * fragment manager. The address field's text, or an empty string, goes in under the "address"
 * argument.
 */
package com.zendetor.gui

import android.os.Bundle
import android.view.View
import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment

class SolSendAddressPickClickListener(private val fragment: WalletSolSendFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        val address = fragment.binding.etAddress.getTextOrDefault("")
        NewAddressDialog().apply {
            arguments = Bundle().apply {
                putString("address", address)
            }
            // Confirming in the dialog is passed to a SendLoadingListener that holds this same
            // fragment.
            confirmListener = SendLoadingListener(fragment)
        }.show(fragment.childFragmentManager, "")
    }
}
