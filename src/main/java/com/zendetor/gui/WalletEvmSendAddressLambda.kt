/*
 * Acts as a click handler on the EVM send screen and opens the address book through the fragment's
 * result launcher. The clicked view itself is ignored.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment
import com.zendetor.gui.ui.setting.address_book.AddressBookActivity

class WalletEvmSendAddressLambda(private val fragment: WalletEvmSendFragment) : Function1<View, Unit> {
    override fun invoke(address: View) {
        val launcher = fragment.launcherResult
        val intent = Intent(fragment.requireActivity(), AddressBookActivity::class.java).apply {
            // The boolean extra is keyed by the RouterPath.AddressBook name and is always set to
            // true here.
            putExtra(RouterPath.AddressBook.toString(), true)
        }
        launcher.launch(intent)
    }
}
