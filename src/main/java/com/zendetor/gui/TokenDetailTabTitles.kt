/*
 * Builds the four tab titles of the token detail screen from string resources, in the order all,
 * outgoing, incoming and failed.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.token_detail.sol.WalletTokenDetailSolFragment

class TokenDetailTabTitles(private val fragment: WalletTokenDetailSolFragment) : () -> Array<String> {
    override fun invoke() = arrayOf(
        fragment.getString(R.string.pn_all),
        fragment.getString(R.string.pn_out),
        fragment.getString(R.string.pn_txt_in),
        fragment.getString(R.string.pn_txt_failed),
    )
}
