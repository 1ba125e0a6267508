/*
 * Builds and submits a token send from the values held by a WalletEvmSendFragment. Fee mode, gas
 * limit, receiver, token and amount are read from the fragment and turned into transaction data by
 * GasFeeTxBuilder, and the encoded form is stored on the fragment. On ERC-4337 chains with AA mode
 * enabled, fee quotes are requested and a fee-choice screen is launched. Otherwise the wallet's
 * connect adapter signs and sends the transaction, and the result arrives through a callback.
 * Failures hide the loading state and show an error toast.
 */
package com.zendetor.gui

import com.connect.common.IParticleConnectAdapter
import com.evm.adapter.EVMConnectAdapter
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.base.isSupportedERC4337
import com.zendetor.base.utils.toTronHex
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils

suspend fun sendTransactionTask(fragment: WalletEvmSendFragment){
    try {
        // GasFeeMode.none is sent as standard mode, but with customGasLimit instead of gasParams.
        val finalGasFeeMode =
            if (fragment.gasFeeMode == GasFeeMode.none) GasFeeMode.standard else fragment.gasFeeMode
        // When the mode is not none, gasParams must be set, or the !! throws into the outer catch.
        val finalGasLimit =
            if (fragment.gasFeeMode == GasFeeMode.none) fragment.customGasLimit else fragment.gasParams!!.gasLimit
        // Names containing a dot are resolved through the address book when an entry exists.
        val toAddress = normalizeAddress(
            if (containsDecimalPoint(fragment.getReceiverAddress())) {
                if (fragment.addressBook.containsKey(fragment.getReceiverAddress())) {
                    fragment.addressBook[fragment.getReceiverAddress()]!!
                } else {
                    fragment.getReceiverAddress()
                }
            } else {
                fragment.getReceiverAddress()
            }
        ).toTronHex()!!
        val builder = fragment.getToken()
        val transactionData = GasFeeTxBuilder.buildTransactionData(
            finalGasFeeMode,
            builder,
            toAddress,
            getTextOrDefault(fragment.binding.etSendAmount, "").toDouble(),
            finalGasLimit,
            fragment.customMaxFee,
            fragment.customPriorityFee
        )

        // Stored before branching, because the fee-quote request reads it back from the fragment.
        fragment.transactionTarget = transactionData.encode()

        // On ERC-4337 chains in AA mode, fee quotes open a fee-choice screen and direct signing is
        // skipped.
        if (ParticleNetwork.isAAModeEnable() && ParticleNetwork.chainInfo.isSupportedERC4337()) {

            val feeQuotesRes = ParticleNetwork.getAAService().rpcGetFeeQuotes(
                ParticleWallet.getEOAPublicAddress(),
                listOf(fragment.transactionTarget!!)
            )
            if (feeQuotesRes.isSuccess()) {
                // A result of another type throws ClassCastException here, which the outer catch
                // handles.
                fragment.feeQuotes = feeQuotesRes.result as FeeQuotesResult
                fragment.launcherResult.launch(
                    AAFeeChoiceIntentFactory.createIntent(
                        fragment.requireContext(),
                        fragment.feeQuotes!!, null
                    )
                )
                // The success path leaves the loading shown while the fee-choice screen is open.
                return
            }
            fragment.hideLoading()
            ToastyUtil.showErrorLong(feeQuotesRes.errorDetail)
            return
        }

        // A null adapter sends nothing, and only non-matching adapters hide the loading here.
        val connectAdapter = WalletUtils.getConnectAdapter(ParticleWallet.getWallet()!!)
        when (connectAdapter) {
            is IParticleConnectAdapter -> {

            }
            is EVMConnectAdapter -> {

            }

            else -> {
                fragment.hideLoading()
            }
        }
        // The chain is set for every adapter, including null, before signing.
        ParticleConnect.setChain(ParticleNetwork.chainInfo)



        // Exceptions from signing are printed here and never reach the outer handler.
        try {
            // The outcome is delivered later through EvmSendTransactionCallback2, which holds the
            // fragment.
            connectAdapter?.signAndSendTransaction(
                ParticleWallet.getWalletAddress(),
                transactionData,
                EvmSendTransactionCallback2(fragment)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            fragment.hideLoading()
            ToastyUtil.showErrorLong(e.message?:fragment.getString(R.string.pn_send_failed))
        }



    }  catch (e: Exception) {
        fragment.hideLoading()
        ToastyUtil.showErrorLong(e.message?:fragment.getString(R.string.pn_send_failed))
    }
}
