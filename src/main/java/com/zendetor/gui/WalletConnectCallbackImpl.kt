/*
 * Handles the result of a wallet connect attempt started from the adapter fragment. On success it
 * hides the loading dialog and runs WalletConnectConnectRoutine for the account in the fragment's
 * lifecycle scope, so the work is tied to the fragment's lifecycle. On failure it hides the
 * dialog, passes the error to the fragment's callback and sets ParticleConnect back to the chain
 * captured at construction.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.connect.common.ConnectCallback
import com.connect.common.model.Account
import com.connect.common.model.ConnectError
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectSecondAdapterFragment
import com.zendetor.gui.view.LoadingDialog
import com.wallet.connect.adapter.BaseWalletConnectAdapter
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.LogUtils
import network.particle.chains.ChainInfo

class WalletConnectCallbackImpl(private val fragment: WalletConnectSecondAdapterFragment, private val adapter: BaseWalletConnectAdapter, private val chain: ChainInfo) : ConnectCallback {

    override fun onConnected(account: Account) {
        LogUtils.d("onConnected = $account")
        LoadingDialog.hide()
        fragment.lifecycleScope.launch {
            // The routine is invoked with the launched coroutine's own scope.
            WalletConnectConnectRoutine(fragment, account, adapter)(this)
        }
    }

    override fun onError(error: ConnectError) {
        LoadingDialog.hide()
        // If the fragment has no callback, the error is only logged.
        fragment.callback?.onConnectError(error)
        ParticleConnect.setChain(chain)
        LogUtils.d("onError = $error")
    }
}
