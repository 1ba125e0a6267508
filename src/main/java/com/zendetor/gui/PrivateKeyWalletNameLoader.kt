/*
 * Chooses the EVM or Solana connect key from the activity's chain mode, turns it into a display
 * name through WalletUtils, and shows it in the wallet-name field.
 */
package com.zendetor.gui

import android.widget.TextView
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.gui.ui.setting.manage_wallet.private_login.PrivateKeyLoginActivity
import com.zendetor.gui.utils.WalletUtils

class PrivateKeyWalletNameLoader(private val activity: PrivateKeyLoginActivity) {
    suspend fun loadWalletName() {
        val walletName = if (activity.isEvm) {
            MobileWCWalletName.EVMConnect.name
        } else {
            MobileWCWalletName.SolanaConnect.name
        }
        activity.binding.etWalletName.setText(WalletUtils.getWalletName(walletName))
    }
}
