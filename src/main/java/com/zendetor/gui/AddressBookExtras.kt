/*
 * Supplies the host activity's default view-model factory to the address-book fragment, and
 * requireActivity throws when the fragment is detached.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelProvider
import com.zendetor.gui.ui.setting.address_book.fragment.AddressBookFragment

class AddressBookExtras(private val fragment: AddressBookFragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
