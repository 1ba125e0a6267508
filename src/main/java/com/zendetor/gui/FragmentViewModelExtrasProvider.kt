/*
 * Lazily gives an address book fragment's view-model factory the host activity's default creation
 * extras; requireActivity throws if the fragment is detached at that moment.
 */
package com.zendetor.gui

import androidx.lifecycle.viewmodel.CreationExtras
import com.zendetor.gui.ui.setting.address_book.fragment.AddressBookWalletFragment

class FragmentViewModelExtrasProvider(val fragment: AddressBookWalletFragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
