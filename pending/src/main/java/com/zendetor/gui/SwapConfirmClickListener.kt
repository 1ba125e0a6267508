/*
 * Handles a tap on the swap confirm control, and the chain check picks one of two paths. On an EVM
 * chain where SwapActivity.isConnectRequired() returns false, it starts a wallet connection and
 * may show the WalletConnect tab. On the other path it copies the entered amount and the values
 * shown on screen into the swap view model. It then cancels any running poll job and opens
 * SwapConfirmDialog, which reaches the activity through a SwapActivityHolder.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectTabFragment
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.utils.WalletUtils
import com.wallet.connect.adapter.WalletConnectAdapter

internal class SwapConfirmClickListener (private val activity: SwapActivity):(View) -> Unit {

    override fun invoke(view: View) {
        val counter = SwapActivity.counter

        // This path connects the wallet and does not touch the view model or open the confirm
        // dialog.
        if (ParticleNetwork.isEvmChain() && !SwapActivity.isConnectRequired()) {
            val connectAdapter =
                WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)!!
            connectAdapter.connect(null, WalletConnectCallback3())
            if (connectAdapter is WalletConnectAdapter) {
                // The tab fragment is shown only when the adapter is a WalletConnectAdapter; other
                // adapters get only the connect call above.
                WalletConnectTabFragment().apply { setConnectCallback(WalletConnectCallback4()) }
                    .show(activity.supportFragmentManager, "WalletConnectTabFragment")
            }
        } else {
            val binding = activity.binding
            val viewModel = activity.viewModel.value!!
            // A preset inputAmount wins; otherwise the amount field is read, with an empty field
            // read as "0", and converted with the from-token decimals, so a missing fromToken
            // throws here.
            val amount = activity.inputAmount ?: run {
                val doubleValue = TextInputUtils.getTextOrDefault(binding.etAmount, "0").toDouble()
                AmountUtils2.toScaledBigInteger(
                    doubleValue,
                    activity.viewModel.value!!.fromToken!!.decimals
                )
            }
            viewModel.amount = amount
            val amountFormat = AmountFormatter.amountFormat
            // The stored inputValue is the amount just saved, formatted back into text with the
            // from-token decimals.
            activity.viewModel.value!!.inputValue =
                AmountFormatter.formatTokenAmountWithDefaults(
                    activity.viewModel.value!!.amount,
                    activity.viewModel.value!!.fromToken!!.decimals,
                    null as String?,
                    null as String?,
                    activity.viewModel.value!!.fromToken!!.decimals,
                    12
                )
            activity.viewModel.value!!.outputValue = binding.tvOutputValue.getText().toString()
            activity.viewModel.value!!.gasFee = binding.tvGasFee.getText().toString()
            // The slippage label must hold plain numeric text, or toFloat throws a
            // NumberFormatException.
            activity.viewModel.value!!.slippageRate =
                binding.tvSlippage.getText().toString().toFloat()
            val pollJob = activity.pollJob
            // The poll job is cancelled before the dialog opens; a null job means nothing is
            // cancelled.
            pollJob?.cancel()
            val requestCode = SwapConfirmDialog.pendingRequestCode
            val supportFragmentManager = activity.getSupportFragmentManager()
            val swapConfirmDialog = SwapConfirmDialog()
            swapConfirmDialog.swapActivity = SwapActivityHolder(activity)
            swapConfirmDialog.show(supportFragmentManager, "")
        }
    }

}
