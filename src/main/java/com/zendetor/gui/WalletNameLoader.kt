/*
 * Fills the private-key login screen's wallet-name field with the stored name for the EVM or
 * Solana connect wallet, chosen by the activity's isEvm flag.
 */
package com.zendetor.gui

import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.gui.ui.setting.manage_wallet.private_login.PrivateKeyLoginActivity
import com.zendetor.gui.utils.WalletUtils

class WalletNameLoader(
    private val activity: PrivateKeyLoginActivity
) {
    suspend fun load() {
        val walletName = if (activity.isEvm){
            MobileWCWalletName.EVMConnect.name
        } else {
            MobileWCWalletName.SolanaConnect.name
        }

        val name = WalletUtils.getWalletName(walletName)
        activity.binding.etWalletName.setText(name)
    }
}
