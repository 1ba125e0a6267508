/*
 * Builds the four localized tab titles for the wallet main screen: token, collection, activity and
 * tool, in that order.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment

class WalletMainTabNamesLambda(private val fragment: WalletMainFragment) : Function0<Array<String>> {
    /**
     * Fragment.getString needs an attached fragment and throws IllegalStateException otherwise.
     */
    override fun invoke(): Array<String> {
        return arrayOf(
            fragment.getString(R.string.pn_token),
            fragment.getString(R.string.pn_collection),
            fragment.getString(R.string.pn_activity),
            fragment.getString(R.string.pn_tool)
        )
    }
}
