/*
 * Supplies the host activity's default creation extras, not the fragment's own, as a function.
 * requireActivity throws if the fragment is not attached when the function is called.
 */
package com.zendetor.gui

import androidx.lifecycle.viewmodel.CreationExtras
import com.zendetor.gui.ui.setting.address_book.fragment.AddressBookFragment

class AddressBookExtrasLambda(private val fragment: AddressBookFragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
}
