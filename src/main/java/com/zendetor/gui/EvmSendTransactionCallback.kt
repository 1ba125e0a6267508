/*
 * Receives the outcome of an EVM send started from WalletEvmSendFragment. An error resets the send
 * screen, shows a delayed toast and, for two specific codes, logs out. A success passes the result
 * to the fragment, which records the receiver as a recent address once a hash comes back.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.connect.common.TransactionCallback
import com.connect.common.model.ConnectError
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment
import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EvmSendTransactionCallback(private val fragment: WalletEvmSendFragment) :
    TransactionCallback {
    override fun onError(error: ConnectError) {
        fragment.resetSendButton()
        val message = error.message
        val code = error.code
        // The toast waits one second on the fragment's lifecycleScope, so it is dropped if the
        // fragment is destroyed first. Message and code are read before launching.
        fragment.lifecycleScope.launch {
            delay(1000)
            ToastyUtil.showErrorLong("$message $code")
        }

        if (error.code == 10005 || error.code == 8005) {
            fragment.lifecycleScope.launch {
                logoutWalletJob()
            }
        }
    }

    override fun onTransaction(s: String?) {
        fragment.onSendResult(s)
    }
}
