/*
 * Requests an EVM swap order for the selected token pair, stores the order's approval parameters,
 * fetches the provider's quote to record whether the token is approved, then shows the quoted
 * amounts and hides the loading dialog. Every caught exception clears swapSubmitted and resets
 * swap state. The finally block then refreshes the UI whenever swapSubmitted is false.
 */
package com.zendetor.gui

import com.google.gson.JsonObject
import com.zendetor.api.infrastructure.net.data.ServerException
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import java.math.BigInteger
import java.util.concurrent.CancellationException

suspend fun swapOrderTask(activity: SwapActivity, amount: BigInteger) {
    try {
        // The !! on fromToken and toToken throws NullPointerException if either is unset, and the
        // generic Exception branch handles it.
        val order = activity.viewModelState.value.run {
            createEvmOrder(fromToken!!.address, toToken!!.address, amount)
        }
        // Returning here skips LoadingDialog.hide, but finally still refreshes the UI because
        // swapSubmitted is now false.
        if (!order.isSuccess()) {
            activity.viewModelState.value.swapSubmitted = false
            activity.resetSwapState()
            return
        }
        activity.viewModelState.value.approveParams = (order.result as JsonObject).getAsJsonObject("order")
        // Amounts are decimal strings, and the BigInteger parsing below throws
        // NumberFormatException on bad input.
        var from = (order.result as JsonObject).get("fromTokenAmount").asString
        var to = (order.result as JsonObject).get("toTokenAmount").asString
        var provider = (order.result as JsonObject).get("provider").asString
        val info = activity.fetchQuoteForProvider(activity.viewModelState.value.fromToken!!.address, amount, provider)
        val approved = info.approved
        activity.approvedInfo = info
        if (!approved) {
            activity.onTokenNotApproved()
        } else {
            activity.onTokenApproved()
        }
        activity.showQuote(BigInteger(from), BigInteger(to))
        activity.showAmount(BigInteger(to))
        LoadingDialog.hide()
    } catch (e: ServerException) {
        activity.viewModelState.value.swapSubmitted = false
        activity.resetSwapState()
        e.printStackTrace()
        ToastyUtil.showError("${e.error.message} ${e.error.data ?: ""}")
        LoadingDialog.hide()
    } catch (e: CancellationException) {
        activity.viewModelState.value.swapSubmitted = false
        activity.resetSwapState()
        e.printStackTrace()
        LoadingDialog.hide()
    } catch (e: Exception) {
        activity.viewModelState.value.swapSubmitted = false
        activity.resetSwapState()
        e.printStackTrace()
        ToastyUtil.showError(e.message ?: "")
        LoadingDialog.hide()
    } finally {
        if (!activity.viewModelState.value.swapSubmitted) {
            activity.shouldNotifyActivity = true
            activity.updateUi()
        }
    }
}
