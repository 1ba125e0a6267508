/*
 * Reacts to a wallet connection on the manage wallet screen by starting ManageWalletAccountTask in
 * the activity's lifecycle scope and CheckWalletCoroutine in the view model's scope, while
 * connection errors only show a toast.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.connect.common.ConnectCallback
import com.connect.common.IConnectAdapter
import com.connect.common.model.Account
import com.connect.common.model.ConnectError
import com.zendetor.gui.ui.setting.manage_wallet.ManageWalletActivity
import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.launch

// Connect callback for the manage wallet screen
class ManageWalletConnectCallback(
    private val activity: ManageWalletActivity, private val adapter: IConnectAdapter
) : ConnectCallback {

    override fun onConnected(account: Account) {
        activity.lifecycleScope.launch {
            account.createWalletJob(adapter, activity)
        }

        (activity.viewModel as WalletStateViewModel).viewModelScope.launch {
            CheckWalletCoroutine().run()
        }
    }

    override fun onError(error: ConnectError) {
        ToastyUtil.showError(error.message)
    }

}
