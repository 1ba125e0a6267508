/*
 * Returns the address book activity's own view-model store when invoked, scoping its view models
 * to that activity.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelStore
import com.zendetor.gui.ui.setting.address_book.AddressBookActivity

class AddressBookViewModelStore(
    private val activity: AddressBookActivity,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
