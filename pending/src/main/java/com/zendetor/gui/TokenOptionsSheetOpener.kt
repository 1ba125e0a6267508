/*
 * On click, opens a token settings sheet for the fragment's token address. The address goes in as
 * the "tokenAddress" argument, and a refresher bound to the fragment is set as the options
 * callback.
 */
package com.zendetor.gui

import android.os.Bundle
import android.view.View
import com.zendetor.gui.ui.token_detail.evm.WalletTokenDetailEvmFragment

class TokenOptionsSheetOpener(private val fragment: WalletTokenDetailEvmFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        val address = fragment.tokenAddress
        val sheet = TokenSettingsSheet()
        val args = Bundle().apply {
            putString("tokenAddress", address)
        }
        sheet.arguments = args
        sheet.setTokenOptions(TokenDetailRefresher(fragment))
        // The sheet is shown through the activity's fragment manager with an empty tag.
        sheet.show(fragment.requireActivity().supportFragmentManager, "")
    }
}
