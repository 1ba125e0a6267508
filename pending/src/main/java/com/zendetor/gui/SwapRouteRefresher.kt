/*
 * Runs as a coroutine body that quotes a swap for the view model's from and to tokens. It asks for
 * routes, shows the first route's amounts, fee and price impact, and then checks the SOL balance
 * against that route's fees. The route is stored and shown only if the balance covers them. A
 * native-SOL input that would leave too little is shrunk instead, and routes are reloaded.
 */
package com.zendetor.gui

import com.google.gson.JsonObject
import com.zendetor.api.solana
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import com.blankj.utilcode.util.LogUtils
import java.math.BigDecimal
import java.math.BigInteger
import java.util.concurrent.CancellationException

/**
 * Fetches a route for the selected token pair and checks the SOL balance
 * against the route's fees before showing it.
 */
class SwapRouteRefresher(
    private val activity: SwapActivity,
    private val amount: BigInteger?,
    private val inputAmount: Double
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (activity.viewModel.fromToken == null) {
                return
            }
            if (activity.viewModel.toToken == null) {
                return
            }
            // An explicit amount wins over inputAmount, and the typed value is converted using the
            // from token's decimals.
            val tokenAmount = amount ?: parseTokenAmount(inputAmount, activity.viewModel.fromToken!!.decimals)
            if (tokenAmount.compareTo(BigInteger.valueOf(0L)) == 0) {
                activity.binding.tvTips.text = activity.getString(R.string.pn_swap_too_less)
                LoadingDialog.hide()
                return
            }
            val viewModel = activity.viewModel
            val routes = viewModel.getRoutes(
                activity.viewModel.fromToken!!.address,
                activity.viewModel.toToken!!.address,
                tokenAmount
            )
            if (routes.isEmpty()) {
                activity.clearRoutes()
                LoadingDialog.hide()
                return
            }
            // Only the first route is used. A non-object element makes this cast throw, and the
            // generic catch below absorbs it.
            val route = routes[0] as JsonObject
            if (!route.isJsonObject) {
                return
            }
            val outAmount = BigInteger(route.get("outAmount").asString)
            val inAmount = BigInteger(route.get("inAmount").asString)
            val priceImpact = BigDecimal(route.get("priceImpactPct").asString)
            if (outAmount.compareTo(BigInteger.valueOf(0L)) == 0) {
                activity.binding.tvTips.text = activity.getString(R.string.pn_swap_too_less)
                LoadingDialog.hide()
                return
            }
            val balance = ParticleNetwork.solana.getBalance(ParticleWallet.getWalletAddress()).value
            val fees = route.get("fees").asJsonObject
            val totalFee = fees.get("totalFeeAndDeposits").asBigInteger
            // A route without minimumSOLForTransaction counts it as zero, so required equals
            // totalFee alone.
            val minimumSol = fees.get("minimumSOLForTransaction")?.asBigInteger ?: BigInteger.ZERO
            // These values are shown even when the balance check below rejects the route.
            activity.setOutAmount(outAmount)
            activity.updateRate(inAmount, outAmount)
            activity.setFee(totalFee)
            activity.setPriceImpact(priceImpact.toDouble())
            // 1.5 times the minimum SOL plus all fees and deposits
            val required = minimumSol.add(minimumSol.divide(BigInteger.valueOf(2L))).add(totalFee)
            // Integer division halves the minimum, e.g. a minimum of 5000 and a totalFee of 10000
            // give 5000 + 2500 + 10000 = 17500.
            if (balance < required) {
                LoadingDialog.hide()
                activity.binding.tvTips.text = activity.getString(R.string.pn_not_enough_balance)
                return
            }
            if (activity.viewModel.fromToken!!.address == Constants.NATIVE) {
                val total = tokenAmount.add(required)
                // The balance is at least required here, so the adjusted amount is never negative,
                // e.g. balance 1000000, required 17500 and tokenAmount 1000000 give a reload with
                // 982500.
                if (total > balance) {
                    // Swapping native SOL: leave enough for the fees and fetch the route again
                    val adjustedAmount = balance.subtract(required)
                    activity.inTokenAmount = adjustedAmount
                    activity.loadRoutes(adjustedAmount)
                    LogUtils.d("swapdebug", "\u91cd\u65b0\u83b7\u53d6\u8def\u5f84 inTokenAmount:$adjustedAmount")
                    return
                }
            }
            // selectedRoute is set only on this path, after every check has passed.
            activity.viewModel.selectedRoute = route
            activity.showRouteInfo()
            LoadingDialog.hide()
            activity.updateSwapState()
        } catch (e: CancellationException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
            activity.clearRoutes()
            LoadingDialog.hide()
            ToastyUtil.showError(e.message ?: "")
        }
    }
}
