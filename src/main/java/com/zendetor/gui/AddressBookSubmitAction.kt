/*
 * Feeds each paging snapshot into the address book fragment's adapter, bound to the fragment's
 * lifecycle.
 */
package com.zendetor.gui

import androidx.paging.PagingData
import com.zendetor.api.infrastructure.db.table.AddressInfo
import com.zendetor.gui.ui.setting.address_book.fragment.AddressBookFragment

class AddressBookSubmitAction(private val fragment: AddressBookFragment) : (PagingData<AddressInfo>?) -> Unit {
    override fun invoke(data: PagingData<AddressInfo>?) {
        // The !! throws NullPointerException when invoked with null.
        fragment.addressInfoAdapter.submitData(fragment.lifecycle, data!!)
    }
}
