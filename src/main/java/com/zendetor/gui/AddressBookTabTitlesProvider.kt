/*
 * Builds the address book screen's two tab titles from string resources, the address book tab
 * first and the own-wallets tab second.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.setting.address_book.AddressBookActivity

class AddressBookTabTitlesProvider(val activity: AddressBookActivity) : () -> Array<String> {
    override fun invoke(): Array<String> {
        return arrayOf(
            activity.getString(R.string.pn_address_book),
            activity.getString(R.string.pn_my_wallets)
        )
    }
}
