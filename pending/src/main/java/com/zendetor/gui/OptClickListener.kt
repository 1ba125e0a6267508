/*
 * Click handler that opens a TokenSettingsSheet for the fragment's token, passing the address
 * under the "tokenAddress" argument and a TokenDetailSolCallback wrapping the same fragment as the
 * sheet's options callback.
 */
package com.zendetor.gui

import android.os.Bundle
import android.view.View
import com.zendetor.gui.ui.token_detail.sol.WalletTokenDetailSolFragment

class OptClickListener(private val fragment: WalletTokenDetailSolFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val tokenAddress = fragment.tokenAddress

        val settingsSheet = TokenSettingsSheet().apply {
            this.arguments = Bundle().apply {
                this.putString("tokenAddress", tokenAddress)
            }
            this.tokenOptions = TokenDetailSolCallback(fragment)
        }
        settingsSheet.show(fragment.requireActivity().supportFragmentManager, "")
    }
}
