/*
 * Receives wallet-connect results from the tab dialog: a success closes the dialog and runs wallet
 * creation for the account in connectHolder's coroutine scope, and an error closes it, logs and
 * shows a toast.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.connect.common.model.Account
import com.connect.common.model.ConnectError
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WallectConnectTabCallback
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectTabFragment
import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.LogUtils

class WalletConnectCallback5(
    private val fragment: WalletConnectTabFragment,
    private val connectHolder: AddWalletChooseFragment
) : WallectConnectTabCallback {

    override fun onConnect(account: Account, walletName: String) {
        fragment.dismissAllowingStateLoss()
        // The job is stored on connectHolder and is cancelled when that fragment's lifecycle ends.
        connectHolder.dismissJob = connectHolder.lifecycleScope.launch {
            CreateWalletCoroutine(account, walletName, connectHolder)()
        }
    }

    override fun onConnectError(error: ConnectError) {
        // Exceptions while dismissing or toasting are printed, not rethrown.
        try {
            fragment.dismissAllowingStateLoss()
            LogUtils.d("MetaMask error: $error")
            ToastyUtil.showError(error.message)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
