/*
 * Creates a swap order for the activity's two selected quotes and amount, then updates the screen
 * from the reply. It stores the order JSON on the view model, requests approval info for the
 * returned provider, shows the approved or not-approved state, and writes the returned amounts. A
 * failed result or any exception clears hasApproval and resets the swap. The finally block then
 * marks the activity as processing and refreshes its UI whenever hasApproval is false.
 */
package com.zendetor.gui

import com.google.gson.JsonObject
import com.zendetor.api.infrastructure.net.data.ServerException
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import java.math.BigInteger
import java.util.concurrent.CancellationException

class SwapOrderCoroutine(
    private val activity: SwapActivity,
    private val amountWei: BigInteger,
) {
    suspend fun run() {
        val viewModel = activity.viewModel.value
        try {
            // A missing quote throws here and ends in the generic Exception branch, which resets
            // the swap.
            val quote1 = viewModel.primaryQuote!!
            val quote2 = viewModel.secondaryQuote!!
            val createOrderRet =
            viewModel.createSwapOrder(
                quote1.address,
                quote2.address,
                amountWei,
                )
            if (createOrderRet.isSuccess) {
                val orderCreateJson = createOrderRet.result as JsonObject
                viewModel.quoteJson = orderCreateJson.getAsJsonObject("order")
                // The amounts arrive as decimal strings and are parsed into BigInteger below. A
                // non-numeric value throws NumberFormatException, which is handled like any other
                // error.
                val fromAmount = orderCreateJson["fromTokenAmount"].asString
                val toAmount = orderCreateJson["toTokenAmount"].asString
                val provider = orderCreateJson["provider"].asString

                val approvedInfo = activity.requestSwapQuote(viewModel.primaryQuote!!.address, amountWei, provider)
                activity.approvedInfo = approvedInfo

                if (!approvedInfo.approved) {
                    activity.showNotApproved()
                } else {
                    activity.showApproved()
                }

                activity.updateAmounts(BigInteger(fromAmount), BigInteger(toAmount))
                activity.updateToAmount(BigInteger(toAmount))
                LoadingDialog.hide()
            } else {
                viewModel.hasApproval = false
                activity.resetSwap()
            }
        } catch (ex: ServerException) {
            viewModel.hasApproval = false
            activity.resetSwap()
            ex.printStackTrace()
            ToastyUtil.showError("${ex.error.message} ${ex.error.data ?: ""}")
            LoadingDialog.hide()
        } catch (ce: CancellationException) {
            viewModel.hasApproval = false
            activity.resetSwap()
            ce.printStackTrace()
            LoadingDialog.hide()
        } catch (ex: Exception) {
            viewModel.hasApproval = false
            activity.resetSwap()
            ex.printStackTrace()
            ToastyUtil.showError("${ex.message ?: ""}")
            LoadingDialog.hide()
        } finally {
            if (!viewModel.hasApproval) {
                activity.isProcessing = true
                activity.refreshUi()
            }
        }
    }
}
