/*
 * Opens a confirmation dialog for deleting one address book entry, with an empty title and the
 * delete prompt, whose listener is an AddressBookDeleteAction bound to this fragment and entry.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.AddressInfo
import com.zendetor.gui.ui.setting.address_book.fragment.AddressBookFragment

class AddressDeleteConfirmHandler(private val fragment: AddressBookFragment) : (AddressInfo) -> Unit {
    override fun invoke(info: AddressInfo) {
        val confirmDialog = ConfirmDialogFragment().also { dialog ->
            dialog.title = ""
            dialog.message = fragment.getString(R.string.pn_delete_confirm)
            dialog.listener = AddressBookDeleteAction(fragment, info)
        }
        confirmDialog.show(fragment.childFragmentManager, "")
    }
}
