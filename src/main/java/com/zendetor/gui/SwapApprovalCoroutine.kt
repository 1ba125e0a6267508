/*
 * After an approval transaction, polls for its confirmation. It then requests a fresh EVM swap
 * quote for the entered amount, hides the approve button and enables swapping. The loading dialog
 * is hidden in finally, whatever the outcome, including cancellation.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.base.data.SignOutput
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import java.util.concurrent.CancellationException

class SwapApprovalCoroutine(private val activity: SwapActivity, private val output: SignOutput) {

    suspend fun run() {
        try {
            // approve, retrying up to three more times
            var count = 0
            var success: Boolean
            // count is raised before each check, so the loop makes at most four confirmation
            // calls; after the fourth, count is 4 and 4 <= 3 fails.
            do {
                count++
                success = activity.waitForTransactionConfirmed(output.signature!!)
            } while (!success && count <= 3)

            if (!success) {
                ToastyUtil.showError(activity.getString(R.string.pn_approve_failed))
            } else {
                // execute transaction
                val editView = activity.binding.etAmount
                val amount = TextInputUtils.getTextOrDefault(editView, "0").toDouble()
                val decimals = activity.viewModel.fromToken!!.decimals
                // The double amount is converted with the source token's decimals before the quote
                // is requested; a missing token or quote throws on !!.
                val bi = AmountUtils.toScaledBigInteger(amount, decimals)
                val provider = activity.viewModel.quoteInfo!!.provider
                activity.fetchEvmSwapQuote(bi, provider)
                activity.binding.btApprove.visibility = View.GONE
                activity.enableSwapButton()
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
            ToastyUtil.showError(e.message ?: activity.getString(R.string.pn_failed))
        } finally {
            LoadingDialog.hide()
        }
    }
}
