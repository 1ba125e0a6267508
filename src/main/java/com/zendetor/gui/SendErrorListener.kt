package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.launch

/**
 * Result of the swap sent through the AA service from the confirm sheet: the sheet closes and shows
 * the submitted hash; a failure keeps it open and restarts its price timer.
 */
class SendErrorListener(private val dialog: SwapConfirmDialog) : WebServiceCallback<SignOutput> {

    override fun success(output: SignOutput) {
        LoadingDialog.hide()
        dialog.notifyOnDismiss = false
        dialog.dismissAllowingStateLoss()
        SignatureSheetLauncher.showSignatures(dialog.parentFragmentManager, listOf(output.signature))
    }

    override fun failure(errMsg: ErrorInfo) {
        LoadingDialog.hide()
        ToastyUtil.showError(errMsg.message)
        dialog.restartRefreshJob()
        if (errMsg.code == 10005 || errMsg.code == 8005) {
            dialog.lifecycleScope.launch { logoutWalletJob() }
        }
    }
}
