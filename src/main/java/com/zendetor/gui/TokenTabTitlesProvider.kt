package com.zendetor.gui

import com.zendetor.gui.ui.token_detail.evm.WalletTokenDetailEvmFragment

class TokenTabTitlesProvider(private val fragment: WalletTokenDetailEvmFragment) :
    Function0<Array<String>> {

    /**
     * Titles come back in the order all, out, in, failed, one per tab index.
     */
    override fun invoke(): Array<String> {
        val string = fragment.getString(R.string.pn_all)
        val string2 = fragment.getString(R.string.pn_out)
        val string3 = fragment.getString(R.string.pn_txt_in)
        val string4 = fragment.getString(R.string.pn_txt_failed)
        return arrayOf(string, string2, string3, string4)
    }
}
