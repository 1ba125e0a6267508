/*
 * Routes a transaction result back to WalletEvmSendFragment: a signature goes to onTokenSelected,
 * and an error hides loading and launches DelayedErrorToast.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.connect.common.TransactionCallback
import com.connect.common.model.ConnectError
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment
import kotlinx.coroutines.launch

internal class EvmSendTransactionCallback2(private val fragment: WalletEvmSendFragment) :
    TransactionCallback {
    override fun onTransaction(signature: String?) {
        WalletEvmSendFragment.onTokenSelected(fragment, signature)
    }

    override fun onError(error: ConnectError) {
        fragment.hideLoading()
        val message = error.message
        val code = error.code
        fragment.lifecycleScope.launch(block = DelayedErrorToast(message, code))

        // Only codes 10005 and 8005 also launch LogoutWalletLambda, after the error coroutine and
        // in the same lifecycleScope.
        if (error.code == 10005 || error.code == 8005) {
            fragment.lifecycleScope.launch(block = LogoutWalletLambda())
        }
    }
}
