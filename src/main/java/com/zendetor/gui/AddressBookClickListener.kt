/*
 * Click handler that opens the address book through the send fragment's launcherResult, so the
 * chosen address comes back to that fragment's result callback.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment
import com.zendetor.gui.ui.setting.address_book.AddressBookActivity

class AddressBookClickListener(
    private val fragment: WalletSolSendFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.launcherResult.launch(
            Intent(fragment.requireActivity(), AddressBookActivity::class.java).also {
                it.putExtra(RouterPath.AddressBook.toString(), true)
            }
        )
    }
}
