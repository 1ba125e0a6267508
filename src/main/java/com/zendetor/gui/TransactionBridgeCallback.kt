/*
 * Transaction callback for the bridge screen: a returned transaction starts work on the activity's
 * lifecycle scope, and an error hides the loading dialog and shows a failure toast.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.connect.common.TransactionCallback
import com.connect.common.model.ConnectError
import com.zendetor.gui.ui.bridge.PNBridgeActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.launch

internal class TransactionBridgeCallback(
    private val activity: PNBridgeActivity,
) : TransactionCallback {
    override fun onTransaction(transaction: String?) {
        activity.lifecycleScope.launch {
            BridgeStatusCheckTask(activity, transaction)
        }
    }

    override fun onError(error: ConnectError) {
        LoadingDialog.hide()
        ToastyUtil.showError(activity.getString(R.string.pn_failed))
        // Only these two error codes also start logout work; any other code stops at the toast.
        if (error.code == 10005 || error.code == 8005) {
            activity.lifecycleScope.launch {
                LogoutLambda()
            }
        }
    }

}
