/*
 * Creates a fresh WalletListAdapter for the given activity on every invocation.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.setting.manage_wallet.ManageWalletActivity

internal class ManageWalletViewModelFactory(private val activity: ManageWalletActivity) :
    Function0<WalletListAdapter?> {
    override fun invoke(): WalletListAdapter {
        return WalletListAdapter(activity)
    }
}
