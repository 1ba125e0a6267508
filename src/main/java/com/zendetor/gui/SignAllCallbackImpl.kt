/*
 * Handles the result of signing all swap transactions. On error it hides the loading dialog, shows
 * the message and restarts the dialog's refresh job. On success it sends the signatures.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.connect.common.SignAllCallback
import com.connect.common.model.ConnectError
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.launch

class SignAllCallbackImpl(private val presenter: SwapConfirmDialog) : SignAllCallback {

    override fun onError(error: ConnectError) {
        LoadingDialog.hide()
        ToastyUtil.showError(error.message)
        presenter.restartRefreshJob()
    }

    override fun onSigned(signatures: List<String>) {
        // Launching in the dialog's lifecycleScope cancels the send if that lifecycle is
        // destroyed.
        presenter.lifecycleScope.launch { solSendTransactions(signatures, presenter) }
    }
}
