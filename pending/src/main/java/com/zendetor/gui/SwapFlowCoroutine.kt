/*
 * Runs one swap attempt for a SwapActivity. It scales the typed amount and asks the view model for
 * a quote. Outside AA mode it checks the wallet balance against an estimated gas fee, and it
 * shrinks a native-token amount when needed. It then checks token approval and either executes the
 * swap or hands off to the approval prompt. All state moves through activity.viewModel (the two
 * quotes and quoteInfo) and through activity setters.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.api.getEvm
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.prefixedHexToBigInteger
import com.zendetor.api.infrastructure.net.data.ServerException
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import java.math.BigDecimal
import java.math.BigInteger
import java.util.concurrent.CancellationException
import com.blankj.utilcode.util.LogUtils

/**
 * Holds one activity and the raw user amount; each invoke call reruns the whole flow from the
 * current view model state.
 */
internal class SwapFlowCoroutine(
    private val activity: SwapActivity,
    private val inputAmount: Double,
) {

    suspend operator fun invoke() {
        try {
            val vm = activity.viewModel

            // Without both quotes there is nothing to price, so the flow stops here with no
            // message.
            if (vm.primaryQuote == null) return
            if (vm.secondaryQuote == null) return

            // 计算swap
            val decimals = vm.primaryQuote!!.decimals
            val fromTokenAmount = AmountUtils.toScaledBigInteger(inputAmount, decimals)
            // A scaled amount of zero shows a hint instead of requesting a quote.
            if (fromTokenAmount.compareTo(BigInteger.valueOf(0)) == 0) {
                activity.binding.tvSwapHint.text = activity.getString(R.string.pn_swap_too_less)
                LoadingDialog.hide()
                return
            }
            try {
                val fromToken = vm.primaryQuote!!.address
                val toToken = vm.secondaryQuote!!.address
                vm.quoteInfo = vm.quoteAll(
                    fromToken,
                    toToken,
                    fromTokenAmount
                )
            } catch (e: ServerException) {
                e.printStackTrace()
                ToastyUtil.showError(e.error.message + " " + (e.error.data ?: ""))
                LoadingDialog.hide()
                return
            } catch (e: CancellationException) {
                e.printStackTrace()
                LoadingDialog.hide()
                return
            } catch (e: Exception) {
                e.printStackTrace()
                ToastyUtil.showError(e.message ?: "")
                LoadingDialog.hide()
                return
            }

            // A null quoteInfo after a successful call is treated as no available route rather
            // than as an error.
            if (vm.quoteInfo == null) {
                activity.onNoQuote()
                LoadingDialog.hide()
                return
            }
            // Amounts arrive as decimal strings; a malformed one throws NumberFormatException,
            // which the outer catch turns into an error toast.
            activity.setToAmount(BigInteger(vm.quoteInfo!!.toTokenAmount))
            activity.setAmounts(BigInteger(vm.quoteInfo!!.fromTokenAmount), BigInteger(vm.quoteInfo!!.toTokenAmount))

            // Check that the balance covers the gas fee (EOA only)
            var swapAmount = fromTokenAmount
            if (!ParticleNetwork.isAAModeEnable()) {
                val wallet = ParticleWallet.getWalletAddress()
                val freeze = ParticleNetwork.getEvm().getBalance(wallet)
                val suggestions = ParticleNetwork.getEvm().suggestedGasFees()
                val gasPrice = suggestions.result.high
                val txGas = BigDecimal(vm.quoteInfo!!.estimatedGas.prefixedHexToBigInteger())
                // The fee is maxFeePerGas × 10^9 × estimatedGas: a maxFeePerGas of 2.5 with
                // estimatedGas 0x5208 (21000) gives 2.5 × 10^9 × 21000 = 5.25 × 10^13.
                val gasFee = BigDecimal.valueOf(gasPrice.maxFeePerGas.toDouble())
                    .multiply(BigDecimal.valueOf(Math.pow(10.0, 9.0)))
                    .multiply(txGas)
                activity.setGasFee(gasFee.toBigInteger())
                // Alert if the balance is less than the fee
                if (freeze < gasFee.toBigInteger()) {
                    activity.binding.tvSwapHint.text = activity.getString(R.string.pn_not_enough_fee_to_swap)
                    LoadingDialog.hide()
                    return
                }
                // Native token: reduce the amount to leave room for the fee
                if (vm.primaryQuote!!.address == Constants.NATIVE && fromTokenAmount.add(gasFee.toBigInteger())
                        .compareTo(freeze) > 0
                ) {
                    // When amount plus fee exceeds the balance, six times the fee is held back: a
                    // balance of 10^18 and a fee of 10^15 give 10^18 − 6 × 10^15 = 9.94 × 10^17.
                    // setSwapFee receives this value before it is checked for being negative.
                    var amountNew = freeze.subtract(gasFee.toBigInteger().multiply(BigInteger.valueOf(6)))
                    activity.setSwapFee(amountNew)
                    if (amountNew < BigInteger.valueOf(0)) {
                        activity.binding.tvSwapHint.text = activity.getString(R.string.pn_not_enough_fee_to_swap)
                        LoadingDialog.hide()
                        return
                    } else {
                        swapAmount = amountNew
                    }
                }
            }

            // Native token needs no approval
            val approved: Boolean = if (vm.primaryQuote!!.address == Constants.NATIVE) {
                true
            } else {
                // Only non-native tokens reach this check; its result is pushed to the activity
                // before any branching on it.
                val approvedInfo = activity.fetchApproval(
                    vm.primaryQuote!!.address,
                    swapAmount,
                    vm.quoteInfo!!.provider,
                )
                LogUtils.d("jdoe", "检查授权结果：" + approvedInfo.approved)
                activity.applyApprovedInfo(approvedInfo)
                approvedInfo.approved.also {
                    if (!it && !ParticleNetwork.isAAModeEnable()) {
                        // EOA has not approved yet
                        activity.showApproveFlow()
                    }
                }
            }

            activity.binding.apply {
                // In AA mode the swap runs whether or not approval exists; an unapproved state
                // first triggers fetchRate for the activity's fromAddress.
                if (ParticleNetwork.isAAModeEnable()) {
                    // Refresh when not approved yet
                    if (approved == false) {
                        vm.fetchRate(activity.fromAddress)
                    }
                    // A non-null amountOverride replaces the computed swapAmount.
                    val resultAmount = activity.amountOverride ?: swapAmount
                    // Execute the swap directly in AA mode
                    activity.executeSwap(resultAmount, vm.quoteInfo!!.provider)
                    activity.clearQuote()
                    layoutSwapAction.visibility = View.GONE
                } else {
                    // In EOA mode an unapproved token stops at the approval prompt, and
                    // showApproveFlow has already run above.
                    if (!approved) {
                        activity.promptApproval()
                    } else {
                        val resultAmount = activity.amountOverride ?: swapAmount
                        // Approval is done, execute the swap
                        activity.executeSwap(resultAmount, vm.quoteInfo!!.provider)
                        activity.clearQuote()
                        layoutSwapAction.visibility = View.GONE
                    }
                }

            }

            // Reached on every path that did not return early, including the EOA approval prompt,
            // so onSwapFinished does not by itself mean a swap was executed.
            LoadingDialog.hide()
            activity.onSwapFinished()

        } catch (e: ServerException) {
            e.printStackTrace()
            ToastyUtil.showError(e.error.message + " " + e.error.data)
            LoadingDialog.hide()
        } catch (e: CancellationException) {
            LoadingDialog.hide()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            ToastyUtil.showError(e.message ?: "")
            LoadingDialog.hide()
        }
    }
}
