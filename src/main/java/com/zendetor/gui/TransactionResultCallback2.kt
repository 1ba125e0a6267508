/*
 * Handles the outcome of a wallet transaction started from SwapConfirmDialog. Both paths hide the
 * loading dialog. An error shows a failure toast and restarts the dialog's refresh job, while a
 * response closes the dialog and opens a signature sheet with that response.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.connect.common.TransactionCallback
import com.connect.common.model.ConnectError
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.launch

class TransactionResultCallback2(private val fragment: SwapConfirmDialog) : TransactionCallback {

    override fun onError(error: ConnectError) {
        LoadingDialog.hide()
        ToastyUtil.showError(fragment.getString(R.string.pn_failed))
        fragment.restartRefreshJob()
        // These connect error codes start a follow-up coroutine.
        if (error.code == 10005 || error.code == 8005) {
            fragment.lifecycleScope.launch {
                logoutWalletJob()
            }
        }
    }

    override fun onTransaction(response: String?) {
        LoadingDialog.hide()
        fragment.notifyOnDismiss = false
        fragment.dismissAllowingStateLoss()
        // A null response throws here.
        SignatureSheetLauncher.showSignatures(fragment.parentFragmentManager, listOf(response!!))
    }
}
