/*
 * Reacts to a wallet disconnect by hiding the loading dialog and, only on success, deleting the
 * wallet record in the fragment's lifecycle scope.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.connect.common.DisconnectCallback
import com.connect.common.model.ConnectError
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.launch

class DisconnectHandler(
    private val host: ChangeWalletNameFragment2,
    private val walletInfo: WalletInfo
) : DisconnectCallback {
    override fun onDisconnected() {
        LoadingDialog.hide()
        // The deletion runs as a coroutine, so it is tied to the fragment's lifecycle.
        host.lifecycleScope.launch {
            DeleteWalletCoroutine(walletInfo, host).delete()
        }
    }

    override fun onError(error: ConnectError) {
        LoadingDialog.hide()
    }
}
