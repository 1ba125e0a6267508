/*
 * Returns the address book activity's own default creation extras, used together with its
 * view-model store.
 */
package com.zendetor.gui

import androidx.lifecycle.viewmodel.CreationExtras
import com.zendetor.gui.ui.setting.address_book.AddressBookActivity

class AddressBookCreationExtras(
    private val activity: AddressBookActivity,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
