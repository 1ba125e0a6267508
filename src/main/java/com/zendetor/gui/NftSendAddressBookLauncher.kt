/*
 * Click handler that opens the address book from the NFT send screen through the fragment's
 * registered result launcher, so the result is delivered to that fragment's callback.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import com.zendetor.gui.ui.setting.address_book.AddressBookActivity

class NftSendAddressBookLauncher(private val fragment: EvmWalletNftDetailSendFragment) : (View) -> Unit {
    override operator fun invoke(it: View) {
        val launcher = fragment.launcherResult
        val activity = fragment.requireActivity()
        val intent = Intent(activity, AddressBookActivity::class.java)
        intent.putExtra(RouterPath.AddressBook.toString(), true)
        launcher.launch(intent)
    }
}
