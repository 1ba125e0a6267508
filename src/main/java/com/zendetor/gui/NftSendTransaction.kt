package com.zendetor.gui

import com.connect.common.IParticleConnectAdapter
import com.evm.adapter.EVMConnectAdapter
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.isSupportedERC4337
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import java.math.BigInteger

/**
 * Sends the EVM NFT of the send screen to fragment.receiver: an ERC-721 safe transfer, or an
 * ERC-1155 one of the typed amount, with the screen's gas limit and fees. With AA on a supported
 * chain the encoded transaction goes to the fee-quote choice (its result calls sendAATrans);
 * otherwise the wallet's connect adapter signs and sends it and NftSendTransactionCallback gets
 * the outcome.
 */
suspend fun sendNftTransaction(fragment: EvmWalletNftDetailSendFragment, gasFeeMode: GasFeeMode) {
    with(fragment) {
        try {
            val nft = nftInfo!!
            val gasLimitInt = if (this.gasFeeMode != GasFeeMode.none) gasParams!!.gasLimit else gasLimit
            val amount = if (nft.isSemiFungible) BigInteger(binding.etAmount.getTextOrDefault("1")) else BigInteger.ONE
            val txData = GasFeeTxBuilder.buildNftTransactionData(
                nft.isSemiFungible,
                gasFeeMode,
                nft.mint,
                ParticleWallet.getWalletAddress(),
                receiver,
                nft.tokenId,
                gasLimitInt,
                maxPriorityFee,
                maxFee,
                amount
            )
            transactionData = txData.encode()

            if (ParticleNetwork.isAAModeEnable() && ParticleNetwork.getChainInfo().isSupportedERC4337) {
                val response = ParticleNetwork.getAAService().rpcGetFeeQuotes(
                    ParticleWallet.getEOAPublicAddress(),
                    listOf(transactionData!!),
                )
                if (response.isSuccess) {
                    feeQuotesResult = response.result
                    launcherResult.launch(AAFeeChoiceIntentFactory.createIntent(requireContext(), feeQuotesResult!!, null))
                } else {
                    resetSendButton()
                    ToastyUtil.showErrorLong(response.errorDetail)
                }
            } else {
                val adapter = WalletUtils.getConnectAdapter(ParticleWallet.getWallet()!!)
                if (adapter !is IParticleConnectAdapter && adapter !is EVMConnectAdapter) {
                    resetSendButton()
                }
                ParticleConnect.setChain(ParticleNetwork.getChainInfo())
                adapter?.signAndSendTransaction(
                    ParticleWallet.getWalletAddress(),
                    txData,
                    NftSendTransactionCallback(this),
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            resetSendButton()
            ToastyUtil.showErrorLong(e.message ?: getString(R.string.pn_send_failed))
        }
    }
}
