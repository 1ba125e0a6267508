/*
 * Handles the result of a Solana send started from the send fragment. Both outcomes first reset
 * the send button.
 */
package com.zendetor.gui

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.connect.common.TransactionCallback
import com.connect.common.model.ConnectError
import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment
import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.launch

class SolSendTransactionCallback(@JvmField val fragment: WalletSolSendFragment) :
    TransactionCallback {
    override fun onError(error: ConnectError) {
        fragment.resetSendButton()
        ToastyUtil.showError("${error.message} ${error.code}")

        // Only these two error codes launch the follow-up coroutine; every other error just shows
        // the toast.
        if (error.code == 10005 || error.code == 8005) {
            fragment.lifecycleScope.launch { logoutWalletJob() }
        }
    }

    override fun onTransaction(result: String?) {
        fragment.resetSendButton()
        // A null or empty result counts as a failure. Only a non-empty result saves the entered
        // address as recent and launches the coroutine that finishes the activity.
        if (!TextUtils.isEmpty(result)) {
            ToastyUtil.showSuccess(fragment.getString(R.string.pn_send_success))
            fragment.viewModel.saveRecentAddress(EditTextUtils.textOrDefault(fragment.binding.etAddress, ""))
            fragment.lifecycleScope.launch(block = SolSendReloadLambda(fragment))
        } else {
            ToastyUtil.showError(fragment.getString(R.string.pn_send_failed))
        }
    }
}
