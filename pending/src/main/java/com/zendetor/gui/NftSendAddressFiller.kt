/*
 * Click handler that copies the address from the fragment's send state into the address field and
 * hides the suggestion view.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment

internal class NftSendAddressFiller(
    private val fragment: SolWalletNftDetailSendFragment,
) : (View) -> Unit {
    override fun invoke(it: View) {
        val address = fragment.sendState?.address
        val binding = fragment.binding
        binding.etAddress.setText(address)
        // Puts the cursor after the last character.
        binding.etAddress.setSelection(binding.etAddress.length())
        binding.addressSuggestion.visibility = View.INVISIBLE
    }
}
