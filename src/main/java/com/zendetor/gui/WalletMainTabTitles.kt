/*
 * Builds the wallet main screen's three tab titles, token, collection and activity, in that order,
 * from string resources.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment

class WalletMainTabTitles(
    val fragment: WalletMainFragment
) : Function0<Array<String>> {

    override fun invoke(): Array<String> {
        return arrayOf(
            fragment.getString(R.string.pn_token),
            fragment.getString(R.string.pn_collection),
            fragment.getString(R.string.pn_activity)
        )
    }

}
