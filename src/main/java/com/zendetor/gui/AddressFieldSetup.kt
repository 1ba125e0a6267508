/*
 * Click handler that copies the fragment's stored address into the send screen's address field and
 * hides the recent label.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment

class AddressFieldSetup(private val fragment: WalletEvmSendFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val address = fragment.addressItem?.address
        val addressInput = fragment.binding.etAddress
        addressInput.setText(address)
        // Puts the cursor after the last character of the text.
        addressInput.setSelection(addressInput.length())
        fragment.binding.tvRecent.visibility = View.INVISIBLE
    }
}
