/*
 * Transaction callback for swaps. Errors hide the loader and toast the message, and codes 10005 or
 * 8005 also start a wallet logout. A sent transaction continues the approve-and-swap flow with its
 * hash.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.connect.common.TransactionCallback
import com.connect.common.model.ConnectError
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.launch

internal class SwapTransactionCallback(private val activity: SwapActivity) : TransactionCallback {
    override fun onError(error: ConnectError) {
        LoadingDialog.hide()
        ToastyUtil.showError(error.message)
        if (error.code == 10005 || error.code == 8005) {
            activity.lifecycleScope.launch { logoutWalletJob() }
        }
    }

    override fun onTransaction(hash: String?) {
        activity.lifecycleScope.launch {
            // The hash may be null and is passed on unchanged.
            ApproveAndSwapCoroutine(activity, hash).run()
        }
    }
}
