/*
 * Handles a tap on an address-book entry in one of two ways. The choice rests on the isSelectMode
 * flag, which is read through the class and not the fragment instance. In select mode the entry's
 * address goes back to the calling activity as its result, and the activity closes. Otherwise the
 * address is copied to the clipboard and a success toast is shown.
 */
package com.zendetor.gui

import android.content.Intent
import com.zendetor.api.infrastructure.db.table.AddressInfo
import com.zendetor.gui.ui.setting.address_book.fragment.AddressBookFragment
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.ToastyUtil
import com.blankj.utilcode.util.ClipboardUtils

class AddressBookItemClickHandler(private val fragment: AddressBookFragment) : Function1<AddressInfo, Unit> {

    override fun invoke(addressInfo: AddressInfo){
        if (AddressBookFragment.isSelectMode) {
            val intent = Intent()
            intent.putExtra(Constants.ADDRESS_BOOK_ITEM_RESULT, addressInfo.address)
            fragment.requireActivity().setResult(Constants.ADDRESS_BOOK_ITEM_RESULT_OK, intent)
            fragment.requireActivity().finish()
            // Returning here stops a selection from also copying the address and showing the
            // toast.
            return
        }
        ClipboardUtils.copyText(addressInfo.address)
        ToastyUtil.showSuccess(R.string.pn_copied_to_clipboard)
    }
}
