package com.zendetor.gui.ui.setting.manage_wallet.dialog

import com.connect.common.model.Account
import com.connect.common.model.ConnectError

/** Result of a connection made from the WalletConnect tab sheet (QR code or wallet list). */
interface WallectConnectTabCallback {
    fun onConnect(account: Account, walletName: String)
    fun onConnectError(error: ConnectError)

    /** The connected public address, reported by the wallet-list page before it closes. */
    fun onPublicKey(publicAddress: String) {}
}
