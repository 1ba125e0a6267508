/*
 * Supplies the four transaction-tab titles for the token detail screen as localized strings.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.token_detail.evm.WalletTokenDetailEvmFragment

class TokenTabTitlesProvider(private val fragment: WalletTokenDetailEvmFragment) :
    Function0<Array<String>> {

    override fun invoke(): Array<String> {
        val allTitle = fragment.getString(R.string.pn_all)
        val outTitle = fragment.getString(R.string.pn_out)
        val inTitle = fragment.getString(R.string.pn_txt_in)
        val failedTitle = fragment.getString(R.string.pn_txt_failed)
        // Array order fixes the index of each title: 0 all, 1 out, 2 in, 3 failed.
        return arrayOf(allTitle, outTitle, inTitle, failedTitle)
    }
}
