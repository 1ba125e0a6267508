/*
 * Polls the bridge view model for confirmation of an approval transaction. On success it hides the
 * approve step, re-enables the send controls and requests a new quote. When no confirmation
 * arrives, it shows an approval error and hides the loading dialog.
 */
package com.zendetor.gui

import com.zendetor.base.ext.statusEnable
import com.zendetor.gui.ui.bridge.PNBridgeActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import java.util.concurrent.CancellationException

class TokenApprovalJob(private val activity: PNBridgeActivity, private val address: String?) {

    suspend operator fun invoke() {
        var isTxConfirmed = false
        try {
            var retries = 0
            // Makes at most three calls and stops at the first confirmed result. A null address
            // throws at the !! and ends in the generic catch.
            do { // handle the case for the tx confirmation
                retries++
                isTxConfirmed = activity.viewModel.awaitTransactionConfirmation(address!!)
            } while (retries < 3 && !isTxConfirmed)
            if (isTxConfirmed) {
                activity.hideApprove()
                activity.binding.tvSend.statusEnable()
                activity.binding.mcvSend.statusEnable()
                activity.requestQuote()
            } else {
                ToastyUtil.showError(activity.getString(R.string.pn_approve_failed))
                LoadingDialog.hide()
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            LoadingDialog.hide()
        } catch (e: Exception) {
            e.printStackTrace()
            ToastyUtil.showError(e.message ?: activity.getString(R.string.pn_failed))
            LoadingDialog.hide()
        }
    }
}
