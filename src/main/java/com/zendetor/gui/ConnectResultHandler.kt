/*
 * Handles the result of a wallet connection. A connected account is passed with the adapter and
 * host fragment to handleConnection. An error only shows its message in a toast.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.connect.common.ConnectCallback
import com.connect.common.IConnectAdapter
import com.connect.common.model.Account
import com.connect.common.model.ConnectError
import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.launch

class ConnectResultHandler(
    private val host: AddWalletFragment,
    private val adapter: IConnectAdapter
) : ConnectCallback {

    override fun onConnected(account: Account) {
        // This runs in the host's lifecycle scope, so the suspending handling is cancelled if the
        // fragment is destroyed.
        host.lifecycleScope.launch {
            CreateWalletTask(account, adapter, host)(this)
        }
    }

    override fun onError(error: ConnectError) {
        ToastyUtil.showError(error.message)
    }
}
