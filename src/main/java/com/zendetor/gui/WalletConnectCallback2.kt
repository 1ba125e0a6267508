/*
 * Passes the result of a WalletConnect connection to the fragment's optional callback, tagging
 * success with the WalletConnect wallet name.
 */
package com.zendetor.gui

import com.connect.common.ConnectCallback
import com.connect.common.model.Account
import com.connect.common.model.ConnectError
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectTabFragment
import com.blankj.utilcode.util.LogUtils

class WalletConnectCallback2(
    private val fragment: WalletConnectTabFragment
) : ConnectCallback {

    override fun onConnected(account: Account) {
        fragment.callback?.onConnect(account, MobileWCWalletName.WalletConnect.name)
        fragment.dismissAllowingStateLoss()
    }

    override fun onError(error: ConnectError) {
        val message = "MetaMask error: $error"
        // Errors are logged at debug level before being forwarded, and the dialog is dismissed
        // after either outcome.
        LogUtils.d(message)
        fragment.callback?.onConnectError(error)
        fragment.dismissAllowingStateLoss()
    }
}
