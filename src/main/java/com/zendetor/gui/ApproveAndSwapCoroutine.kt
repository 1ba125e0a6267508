package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import java.util.concurrent.CancellationException

internal class ApproveAndSwapCoroutine(
    private val activity: SwapActivity,
    private val hash: String?,
) {

    /**
     * Checks the approval for [hash] up to four times. Once it is approved, the swap is sent with
     * the entered amount and the provider of the current quote. The loading dialog is hidden in
     * every case.
     */
    suspend fun run() {
        try {
            var attempts = 0
            var approved: Boolean
            // Checks run back to back with no wait in this loop; it ends at the first approval or
            // after the fourth check.
            do {
                attempts++
                approved = activity.waitForTransactionConfirmed(hash!!)
            } while (attempts <= 3 && !approved)

            if (!approved) {
                ToastyUtil.showError(
                    activity.getString(R.string.pn_approve_failed)
                )
                return
            }

            val amount = TextInputUtils.getTextOrDefault(
                activity.binding.etAmount, "0"
            ).toDouble()
            // Scaled by the source token's decimals.
            val sellAmount = AmountUtils.toScaledBigInteger(
                amount,
                activity.viewModel.fromToken!!.decimals
            )
            activity.fetchEvmSwapQuote(
                sellAmount,
                activity.viewModel.quoteInfo!!.provider
            )

            activity.binding.btApprove.visibility = View.GONE
            activity.enableSwapButton()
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
