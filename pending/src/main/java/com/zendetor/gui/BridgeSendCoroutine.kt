/*
 * Prepares a bridge transfer for the activity. It reads the native balance, checks and if needed
 * builds a token approval, fetches a quote, shows the expected output and fees, and encodes the
 * transactions into the activity's rawTransactions list. Data goes from the activity's fromData
 * and toData through ParticleNetwork.evm calls, then back into the activity's views and state. A
 * failed response or a thrown exception hides the loading dialog, shows an error toast and stops,
 * so rawTransactions may be left empty or holding only the approval.
 */
package com.zendetor.gui

import com.zendetor.api.evm
import com.zendetor.api.infrastructure.net.data.ServerException
import com.zendetor.api.infrastructure.net.data.resp.BridgeApproveResult
import com.zendetor.api.infrastructure.net.data.resp.BridgeGetQuoteResp
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.statusEnable
import com.zendetor.base.model.EIP1559TransactionData
import com.zendetor.base.model.EVMTransaction
import com.zendetor.base.model.LegacyTransactionData
import com.zendetor.base.utils.prefixedHexToBigInteger
import com.zendetor.base.utils.toHexStr
import com.zendetor.gui.ui.bridge.PNBridgeActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Approves the source token if needed, fetches a bridge quote and prepares the transactions to send.
 */
class BridgeSendCoroutine(private val activity: PNBridgeActivity, val amount: BigDecimal) {

    suspend fun send() {
        try {
            // Cleared first so that a repeated call does not add to transactions encoded by an
            // earlier attempt.
            activity.rawTransactions.clear()
            val tokenInfoDao = DBService.getTokenInfoDao()
            val address = ParticleWallet.getWalletAddress()
            val chainName = activity.fromData.chainInfo!!.name!!.lowercase()
            val fromChainId = activity.fromData.chainInfo!!.id
            val fromTokenInfo = tokenInfoDao.getTokenInfoJoinByAddress(
                address, chainName, fromChainId, "native"
            )
            // Stores the wallet's native balance on the source chain, read from the local token
            // database rather than the network.
            activity.setNativeAmount(fromTokenInfo.tokenInfo.amount)

            // Only a known non-native token needs an allowance check. A null token info also skips
            // it, because null is not equal to false.
            if (activity.fromData.tokenInfoJoinSplTokenRates?.tokenInfo?.isNative == false) {
                val tokenInfo =
                    activity.fromData.tokenInfoJoinSplTokenRates!!.tokenInfo

                // Converts the displayed amount to the token's smallest unit. For example, "1.5"
                // with 6 decimals gives 1500000, and any digits beyond the token's decimals are
                // truncated by toBigInteger.
                val fromAmount = BigDecimal(AmountFormatUtils.stripSeparators(activity.fromData.uiAmount))
                    .multiply(BigDecimal.valueOf(10).pow(tokenInfo.decimals)).toBigInteger()
                val allowanceRespNullable = ParticleNetwork.evm.particleBridgeCheckApprove(
                    ParticleWallet.getWalletAddress(),
                    activity.fromData.chainInfo!!.id,
                    tokenInfo.address,
                    fromAmount
                )
                if (!allowanceRespNullable.isSuccess) {
                    ToastyUtil.showError(allowanceRespNullable.error.toString())
                    LoadingDialog.hide()
                    return
                }
                val allowanceResp: BridgeApproveResult = allowanceRespNullable.result
                // When the allowance is not enough, the response carries the approval transaction,
                // so tx is expected to be present here.
                if (!allowanceResp.approved) {
                    val tx = allowanceResp.tx!!
                    val approveTransaction: EVMTransaction = ChainRatesLoader.buildTransaction(
                        tx.data, tx.to,
                        tx.value, null, activity.fromData.chainInfo
                    )
                    activity.setPendingTransaction(approveTransaction)

                    // Outside AA mode the user must send the approval separately through the
                    // approve button, so no quote is fetched on this pass.
                    if (!activity.isAAMode) {
                        PNBridgeActivity.showApproveButton(activity)
                        LoadingDialog.hide()
                        return
                    }
                    // In AA mode the approval is encoded into the batch ahead of the bridge
                    // transaction that is added later.
                    activity.rawTransactions.add(activity.pendingTransaction!!.encode())
                }
            }

            val fromTokenAddress: String =
                activity.fromData.tokenInfoJoinSplTokenRates!!.tokenInfo.address
            val toData = activity.toData

            // The slippage text is parsed with toFloat, which throws on empty or non-numeric
            // input. That case ends in the generic exception handler below.
            val quoteRespNullable = ParticleNetwork.evm.particleBridgeGetQuote(
                ParticleWallet.getWalletAddress(),
                activity.fromData.chainInfo!!.id,
                fromTokenAddress,
                toData!!.chainInfo!!.id,
                toData.splToken!!.address,
                amount.toBigInteger(),
                (activity.binding as BridgeActivityBinding).etSlippage.getText().toString().toFloat()
            )
            val quoteResp: BridgeGetQuoteResp
            if (!quoteRespNullable.isSuccess) {
                ToastyUtil.showError(quoteRespNullable.error.toString())
                LoadingDialog.hide()
                return
            }
            quoteResp = quoteRespNullable.result

            // The quoted output is rounded half-up to a whole number of smallest units before
            // formatting. For example, "1234.6" becomes 1235.
            activity.toData!!.uiAmount = AmountFormatter.formatTokenAmountWithDefaults(
                BigDecimal(quoteResp.toTokenAmount).setScale(0, RoundingMode.HALF_UP)
                    .toBigInteger(), quoteResp.toToken.decimals,
                maxDecimals = quoteResp.toToken.decimals
            )
            activity.toData!!.uiAmountUsd =
                (activity.viewModel.value as BridgeQuoteHelper).formatFiatValue(
                    quoteResp.toToken.chainId,
                    quoteResp.toToken,
                    BigDecimal(quoteResp.toTokenAmount).setScale(0, RoundingMode.HALF_UP)
                        .toBigInteger()
                )
            activity.updateToDataView(activity.toData!!)
            (activity.binding as BridgeActivityBinding).tvGasFee.text = (activity.viewModel
                .value as BridgeQuoteHelper).formatGasFeeText(quoteResp)
            activity.setNetworkCostAmount(
                (activity.viewModel
                    .value as BridgeQuoteHelper).estimateRemainingCost(quoteResp)
            )

            val ethTx: EVMTransaction
            // In AA mode the transaction is built from the EOA address and the hex chain id, with
            // its type chosen by EIP-1559 support. Otherwise buildTransaction receives the quote's
            // estimated gas, parsed from prefixed hex to an Int.
            if (activity.isAAMode) {
                if (activity.fromData.chainInfo!!.isEIP1559Supported) {
                    ethTx = EIP1559TransactionData(
                        fromChainId.toString().toHexStr(),
                        ParticleWallet.getEOAPublicAddress(),
                        quoteResp.tx.to, quoteResp.tx.value, quoteResp.tx.data
                    )
                } else {
                    ethTx = LegacyTransactionData(
                        fromChainId.toString().toHexStr(),
                        ParticleWallet.getEOAPublicAddress(),
                        quoteResp.tx.to,
                        quoteResp.tx.value, quoteResp.tx.data
                    )
                }
            } else {
                ethTx = ChainRatesLoader.buildTransaction(
                    quoteResp.tx.data, quoteResp.tx.to, quoteResp.tx.value,
                    quoteResp.estimatedGas.prefixedHexToBigInteger().toInt(),
                    activity.fromData.chainInfo
                )
            }
            // The bridge transaction is always the last entry, after any approval.
            activity.rawTransactions.add(ethTx.encode())

            // The send controls are enabled only after every transaction has been encoded.
            run {
                val binding = activity.binding as BridgeActivityBinding
                binding.tvSend.statusEnable()
                binding.mcvSend.statusEnable()
            }
            LoadingDialog.hide()
        } catch (serverException: ServerException) {
            serverException.printStackTrace()
            LoadingDialog.hide()
            ToastyUtil.showError(
                serverException.error.toString() ?: activity.getString(
                    R.string.pn_failed
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            LoadingDialog.hide()

            ToastyUtil.showError(e.toString() ?: activity.getString(R.string.pn_failed))
        }
    }
}
