/*
 * Handles the bridge approval outcome. A result starts TokenApprovalJob, and an error closes the
 * loading dialog and shows the message.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.connect.common.TransactionCallback
import com.connect.common.model.ConnectError
import com.zendetor.gui.ui.bridge.PNBridgeActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.launch

/** Result of the bridge screen's approval transaction: a sent hash is awaited by TokenApprovalJob. */
class TransactionCallback3(private val activity: PNBridgeActivity) : TransactionCallback {
    override fun onTransaction(transaction: String?) {
        // lifecycleScope cancels the job when the activity is destroyed. A null transaction is
        // passed on as is.
        activity.lifecycleScope.launch { TokenApprovalJob(activity, transaction)() }
    }

    override fun onError(error: ConnectError) {
        LoadingDialog.hide()
        ToastyUtil.showError(error.message)
    }
}
