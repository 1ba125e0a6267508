/*
 * Fills the NFT send address field with the fragment's stored address and hides the recent-address
 * view.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment

class EvmNftSendAddressInitializer(val fragment: EvmWalletNftDetailSendFragment) :
    (View) -> Unit {
    override fun invoke(view: View) {
        // A null addressInfo gives a null address here.
        val address = fragment.addressInfo?.address
        fragment.binding.run {
            etAddress.setText(address)
            // Moves the cursor to the end of the inserted address.
            etAddress.setSelection(etAddress.length())

            tvRecent.visibility = View.INVISIBLE
        }
    }
}
