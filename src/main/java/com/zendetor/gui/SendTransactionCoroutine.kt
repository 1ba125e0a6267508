/*
 * Builds the transfer from the fragment's gas settings, receiver and amount field, then encodes it
 * into encodedTransaction. With AA on a supported chain, it requests fee quotes for that encoded
 * data, stores them in feeQuotes and launches the selection intent through launcherResult.
 * Otherwise, it signs and sends through the wallet's connect adapter with
 * EvmSendTransactionCallback. Any exception reaching the outer catch resets the send button and
 * shows a toast.
 */
package com.zendetor.gui

import com.connect.common.IParticleConnectAdapter
import com.evm.adapter.EVMConnectAdapter
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.isSupportedERC4337
import com.zendetor.base.utils.toTronHex
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils

/**
 * 构建并发送 EVM 转账交易：AA 模式下先查询手续费报价并打开选择页，否则直接签名发送。
 */
internal suspend fun WalletEvmSendFragment.sendTransactionCoroutine() {
    try {
            // With a fee mode chosen, gasParams must be non-null or the NPE lands in the outer
            // catch; in none mode estimatedGasLimit is passed unchanged.
            val gasLimitInt =
                if (gasFeeMode != GasFeeMode.none) {
                    gasParams!!.gasLimit
                } else {
                    estimatedGasLimit
                }
            val currentMode = if (gasFeeMode != GasFeeMode.none) gasFeeMode else GasFeeMode.standard

            val receiver = receiverAddress
            // A domain name is swapped for its address only if it is already in domainAddressMap;
            // otherwise the raw text is used. A null from toTronHex throws into the outer catch.
            val receiverAddress =
                if (receiver.isDomainName() && domainAddressMap.containsKey(receiver)) {
                    domainAddressMap[receiver]!!
                } else {
                    receiver
                }.toTronHex()!!

            val txData =
                GasFeeTxBuilder.buildTransactionData(
                    gasFeeMode = currentMode,
                    tokenAddress = token,
                    toAddress = receiverAddress,
                    amount = EditTextUtils.textOrDefault(binding.etSendAmount, "").toDouble(),
                    gasLimit = gasLimitInt,
                    priorityFee = maxPriorityFee,
                    maxFee = maxFee,
                )
            encodedTransaction = txData.encode()

            // Both conditions are required; AA enabled on a chain without ERC-4337 falls through
            // to direct signing.
            if (ParticleNetwork.isAAModeEnable() && ParticleNetwork.getChainInfo().isSupportedERC4337) {
                val response =
                    ParticleNetwork.getAAService().rpcGetFeeQuotes(
                        ParticleWallet.getEOAPublicAddress(),
                        listOf(encodedTransaction!!),
                    )
                if (response.isSuccess) {
                    feeQuotes = response.result

                    val intent =
                        AAFeeChoiceIntentFactory.createIntent(
                            requireContext(),
                            feeQuotes!!,
                            null,
                        )
                    launcherResult.launch(intent)
                } else {
                    resetSendButton()
                    ToastyUtil.showErrorLong(response.errorDetail)
                }
            } else {
                val currentAdapter = WalletUtils.getConnectAdapter(ParticleWallet.getWallet()!!)
                // The button is reset for other adapter types, but execution continues to
                // signAndSendTransaction.
                if (currentAdapter is IParticleConnectAdapter == false &&
                    currentAdapter is EVMConnectAdapter == false
                ) {
                    resetSendButton()
                }
                ParticleConnect.setChain(ParticleNetwork.getChainInfo())
                // Signing failures are printed here, then the send button is reset and a toast
                // is shown.
                try {
                    currentAdapter?.signAndSendTransaction(
                        ParticleWallet.getWalletAddress(),
                        txData,
                        EvmSendTransactionCallback(this@sendTransactionCoroutine),
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    resetSendButton()
                    ToastyUtil.showErrorLong(e.message ?: getString(R.string.pn_send_failed))
                }
            }
        } catch (e: Exception) {
            resetSendButton()
            ToastyUtil.showErrorLong(e.message ?: getString(R.string.pn_send_failed))
        }
}
