/*
 * Fills the address field with the fragment's selected address and hides tvRecent.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment

internal class WalletSolAddressInit(
    private val fragment: WalletSolSendFragment,
) : (View) -> Unit {

    override fun invoke(v: View) {
        val address = fragment.selectedAddress?.address
        val binding = fragment.binding

        binding.etAddress.setText(address)

        // Puts the cursor at the end of the inserted text. INVISIBLE keeps tvRecent's layout
        // space.
        binding.etAddress.setSelection(binding.etAddress.length())
        binding.tvRecent.visibility = View.INVISIBLE
    }
}
