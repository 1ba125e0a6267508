/*
 * Returns the host activity's ViewModelStore, so view models are shared at activity scope;
 * requireActivity throws when the fragment is detached.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelStore
import com.zendetor.gui.ui.setting.address_book.fragment.AddressBookFragment

internal class AddressBookStoreLambda(
    private val fragment: AddressBookFragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
