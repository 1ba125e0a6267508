/*
 * Click handler that opens the address book activity for a result through the fragment's launcher,
 * adding an extra keyed by the AddressBook router path and set to true.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment
import com.zendetor.gui.ui.setting.address_book.AddressBookActivity

class AddressBookLauncher(private val fragment: SolWalletNftDetailSendFragment) : (View) -> Unit {
  override fun invoke(view: View) {
    fragment.launcherResult.launch(
      Intent(
        fragment.requireActivity(),
        AddressBookActivity::class.java
      ).putExtra(RouterPath.AddressBook.toString(), true)
    )
  }
}
