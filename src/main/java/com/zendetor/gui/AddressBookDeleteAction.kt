/*
 * Deletes one address-book entry when its action fires. deleteAddressInfoCoroutine is launched in
 * the fragment's lifecycleScope, so the work is cancelled once that lifecycle is destroyed.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.zendetor.api.infrastructure.db.table.AddressInfo
import com.zendetor.gui.ui.setting.address_book.fragment.AddressBookFragment
import kotlinx.coroutines.launch

class AddressBookDeleteAction(private val fragment: AddressBookFragment, private val info: AddressInfo) : OnActionListener {
    override fun onAction() {
        fragment.lifecycleScope.launch { deleteAddressInfoCoroutine(info) }
    }
}
