/*
 * Checks whether the swap selected in the given SwapActivity can go ahead, and prepares the screen
 * for it. It converts the sell amount to a whole-unit BigInteger, fetches a quote into the view
 * model, and shows the resulting amounts and rate. Outside AA mode it also checks that the wallet
 * balance covers the gas fee, and for the native token it may shrink the amount so the fee still
 * fits. It then checks the token approval, enables or disables the swap and approve buttons, and
 * starts the countdown. Failures show a toast or an error tip and hide the loading dialog.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.api.evm
import com.zendetor.api.infrastructure.net.data.ServerException
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.prefixedHexToBigInteger
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import java.math.BigDecimal
import java.math.BigInteger
import java.util.concurrent.CancellationException
import kotlin.math.pow
import com.blankj.utilcode.util.LogUtils

/**
 * Meant to run while LoadingDialog is showing; the dialog is hidden on the success path and on
 * every error return except the missing-token ones.
 */
suspend fun swapApprovalCoroutine2(swapActivity: SwapActivity, sellAmount: Double) {
    val actionName = "检查授权结果："
    try {
        var fromToken = swapActivity.viewModel.fromToken
        var toToken = swapActivity.viewModel.toToken
        // If either token is unset, the function returns without hiding the dialog or touching the
        // UI.
        if (fromToken == null) {
            return
        }
        if (toToken == null) {
            return
        }
        // This shadows the Double parameter, converting it to a BigInteger scaled by the token's
        // decimals, and every later amount step uses it.
        val sellAmount =
            AmountUtils.toScaledBigInteger(
                sellAmount,
                fromToken.decimals
            )
        // Zero here means the amount scaled down to nothing, so no quote is requested.
        if (sellAmount.compareTo(BigInteger.valueOf(0)) == 0) {
            swapActivity.binding.tvErrorTips.text = swapActivity.getString(R.string.pn_swap_too_less)
            LoadingDialog.hide()
            return
        }

        try {
            val quote = swapActivity.viewModel.fetchQuote(
                fromToken.address,
                toToken.address,
                sellAmount
            )
            swapActivity.viewModel.quoteInfo = quote

        } catch (e: ServerException) {
            e.printStackTrace()
            // Any error data is appended to the server message, so the toast reads "message data",
            // or "message " when there is no data.
            val extMsg = e.error.data?.let { return@let "$it" } ?: ""
            val msg = "${e.error.message} $extMsg"
            ToastyUtil.showError(msg)
            LoadingDialog.hide()
            return
        } catch (e: CancellationException) {
            e.printStackTrace()
            LoadingDialog.hide()
            return
        } catch (e: Exception) {
            e.printStackTrace()
            val msg = e.message ?: ""
            ToastyUtil.showError(msg)
            LoadingDialog.hide()
            return
        }

        // fetchQuote can return null, and in that case the UI is reset instead of filled.
        if (swapActivity.viewModel.quoteInfo == null) {
            swapActivity.resetUi()
            LoadingDialog.hide()
            return
        }
        val quoteInfo = swapActivity.viewModel.quoteInfo!!

        // The quote amounts are integer strings; a malformed value throws NumberFormatException,
        // which the outer catch turns into a toast.
        swapActivity.updateToAmountText(
            BigInteger(quoteInfo.toTokenAmount)
        )
        swapActivity.updateRateLabel(
            BigInteger(quoteInfo.fromTokenAmount),
            BigInteger(quoteInfo.toTokenAmount)
        )
        /* check fees */
        var inputAmount = sellAmount
        // Outside AA mode, the wallet itself must hold enough native balance to pay for gas, so
        // the fee is checked here.
        if (!ParticleNetwork.isAAModeEnable()) {
            val balance: BigInteger = ParticleNetwork.evm.getBalance(ParticleWallet.getWalletAddress())
            val suggestGas =
                ParticleNetwork.evm.suggestedGasFees()
            // 估算的 gas 数量
            val estimatedGas = BigDecimal(swapActivity.viewModel.quoteInfo!!.estimatedGas.prefixedHexToBigInteger())
            val high = suggestGas.result!!.high

            // Scales maxFeePerGas by 10^9 and multiplies it by the estimated gas units (estimatedGas
            // holds a gas amount, not wei). For example, 2.5 × 10^9 × 21000 gives
            // 52,500,000,000,000.
            val feeNeeded = BigDecimal.valueOf(high.maxFeePerGas.toDouble())
                .multiply(BigDecimal.valueOf(10.0.pow(9))).multiply(estimatedGas)

            swapActivity.updateFeeLabel(feeNeeded.toBigInteger())

            // Here both the balance and the fee are compared in the same integer units.
            if (balance < feeNeeded.toBigInteger()) {
                swapActivity.binding.tvErrorTips.text = swapActivity.getString(R.string.pn_not_enough_fee_to_swap)
                LoadingDialog.hide()
                return
            } else {
                //钱包中的余额足够支付燃料费
                if (swapActivity.viewModel.fromToken!!.address == Constants.NATIVE) {
                    // 兑换的是原生代币
                    val totalNeeded = sellAmount.add(feeNeeded.toBigInteger())
                    // Example: with balance 100, fee 10 and sell 95, the total of 105 exceeds 100,
                    // so 60 is reserved and 40 is swapped; with balance 50 the result is -10 and
                    // the error tip is shown.
                    if (totalNeeded > balance) {
                        // 钱包中的余额不足以支付兑换金额与燃料费用
                        // 预留 6 倍的燃料费
                        val topFee =
                            feeNeeded.toBigInteger().multiply(BigInteger.valueOf(6L))
                        // 扣除燃料费后可兑换的金额
                        val leaveAmount = balance.subtract(topFee)
                        // pendingAmount is set only in this branch, and when it is non-null it
                        // overrides inputAmount for the swap quote below.
                        swapActivity.pendingAmount = leaveAmount
                        if (leaveAmount >= BigInteger.valueOf(0)) {
                            //够兑换
                            inputAmount = leaveAmount
                        } else {
                            swapActivity.binding.tvErrorTips.text =
                                swapActivity.getString(R.string.pn_not_enough_fee_to_swap)
                            LoadingDialog.hide()
                            return
                        }
                    }
                }
            }
        }
        var approved: Boolean
        // The native token is treated as already approved, so no allowance request is made.
        if (swapActivity.viewModel.fromToken!!.address == Constants.NATIVE) {
            // 原生代币无需检查授权
            approved = true
        } else {
            // check need approved
            val approveAmount = inputAmount
            val approvedInfo = swapActivity.fetchEvmApprove(
                swapActivity.viewModel.fromToken!!.address,
                approveAmount,
                swapActivity.viewModel.quoteInfo!!.provider
            )
            approved = approvedInfo.approved
            LogUtils.d("swapdebug", "$actionName$approved")
            swapActivity.approvedInfo = approvedInfo
            // In AA mode the approve button is not shown, because that branch hides it below.
            if (!approved && !ParticleNetwork.isAAModeEnable()) {
                swapActivity.updateApproveButton()
            }
        }

        // In AA mode the swap is enabled even when approval is missing, and the approval info is
        // handed to the view model for the swap to use.
        if (ParticleNetwork.isAAModeEnable()) {
            if (!approved) {
                swapActivity.viewModel.approvedInfo = swapActivity.approvedInfo
            }
            var needAmount = inputAmount
            if (null != swapActivity.pendingAmount) {
                needAmount = swapActivity.pendingAmount!!
            }
            swapActivity.fetchEvmSwapQuote(needAmount, swapActivity.viewModel.quoteInfo!!.provider)
            swapActivity.enableSwapButton()
            swapActivity.binding.btApprove.visibility = View.GONE
        } else {
            // Outside AA mode, an unapproved token leaves swapping disabled until approval is done
            // through the approve button.
            if (!approved) {
                swapActivity.disableSwapButton()
            } else {
                var needAmount = inputAmount
                if (null != swapActivity.pendingAmount) {
                    needAmount = swapActivity.pendingAmount!!
                }
                swapActivity.fetchEvmSwapQuote(needAmount, swapActivity.viewModel.quoteInfo!!.provider)
                swapActivity.enableSwapButton()
                swapActivity.binding.btApprove.visibility = View.GONE
            }
        }
        // The countdown starts only after every check has passed.
        LoadingDialog.hide()
        swapActivity.startCountdown()



    }  catch (e: ServerException) {
        // These outer handlers cover failures from the balance, gas, approval and swap-quote
        // calls, as well as amount parsing.
        e.printStackTrace()
        val extMsg = e.error.data?.let { return@let "$it" } ?: ""
        val msg = "${e.error.message} $extMsg"
        ToastyUtil.showError(msg)
        LoadingDialog.hide()
        return
    } catch (e: Exception) {
        e.printStackTrace()
        val msg = e.message ?: ""
        ToastyUtil.showError(msg)
        LoadingDialog.hide()
        return
    }
}
