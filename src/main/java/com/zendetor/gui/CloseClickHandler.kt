/*
 * Click listener, as a (View) -> Unit, that finishes the held AddressBookActivity whatever view
 * was clicked.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.setting.address_book.AddressBookActivity

class CloseClickHandler internal constructor(private val activity: AddressBookActivity):
    (View) -> Unit {
    override fun invoke(it: View) {
        activity.finish()
    }
}
