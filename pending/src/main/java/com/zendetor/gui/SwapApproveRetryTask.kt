/*
 * Waits for a swap's token approval and, once it holds, submits the swap using the screen's
 * current amount and quote. run polls the activity's approval check, reports a failure with a
 * toast, and always hides the loading dialog when it finishes.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import java.util.concurrent.CancellationException

internal class SwapApproveRetryTask(
    private val activity: SwapActivity,
    private val address: String?,
)  {

    suspend fun run() {
        try {
            var count = 0
            var approved = false;
            // Check the approval up to four times before giving up
            do {
                count++
                approved = activity.checkApprove(address!!)
            } while (count <= 3 && !approved)
            if (!approved) {
                ToastyUtil.showError(activity.getString(R.string.pn_approve_failed))
                return
            }
            SwapActivity.submitSwap(
                activity,
                AmountUtils.toScaledBigInteger(
                    EditTextUtils.textOrDefault(activity.binding.etAmount, "0").toDouble(),
                    activity.viewModel.value.primaryQuote!!.decimals
                ),
                activity.viewModel.value.quoteInfo!!.provider
            )
            activity.binding.approveProgress.visibility =  View.GONE
            SwapActivity.onApproved(activity)
        } catch (e: CancellationException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
            ToastyUtil.showError(e.message ?: activity.getString(R.string.pn_failed))
        }
        finally {
            LoadingDialog.hide()
        }
    }
}
