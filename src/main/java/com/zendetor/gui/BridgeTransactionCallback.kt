/*
 * Handles bridge transaction results for the bridge activity: a returned hash starts a status
 * check, and an error hides the loading dialog and shows the message.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.connect.common.TransactionCallback
import com.connect.common.model.ConnectError
import com.zendetor.gui.ui.bridge.PNBridgeActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.launch

class BridgeTransactionCallback(private val activity: PNBridgeActivity) : TransactionCallback {
    override fun onTransaction(txHash: String?) {
        // The check runs in the activity's lifecycle scope, so it is cancelled with the activity;
        // the hash passed on may be null.
        activity.lifecycleScope.launch { BridgeStatusCheckTask(activity, txHash).check() }
    }

    override fun onError(error: ConnectError) {
        LoadingDialog.hide()
        ToastyUtil.showError(error.message)
        // Only error codes 10005 and 8005 also launch a logout.
        if (error.code == 10005 || error.code == 8005) {
            activity.lifecycleScope.launch { LogoutLambda()() }
        }
    }
}
