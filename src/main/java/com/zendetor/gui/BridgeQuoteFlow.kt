/*
 * Prepares a cross-chain bridge transfer for the bridge screen. It records the wallet's native
 * balance, checks whether the source token needs an allowance and fetches a quote. It then shows
 * the destination amount, fiat value and fees, and queues encoded transactions on the activity.
 * The activity is the shared state: pendingTransactions, evmTransaction, nativeAmount, toData and
 * the send controls are all written here. The approval check must come before the quote: without
 * AA mode a missing approval ends the run so the user approves first, while in AA mode the
 * approval and bridge transactions are queued together.
 */
package com.zendetor.gui

import com.zendetor.api.getEvm
import com.zendetor.api.infrastructure.net.data.ServerException
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.statusEnable
import com.zendetor.base.model.EIP1559TransactionData
import com.zendetor.base.model.EVMTransaction
import com.zendetor.base.model.LegacyTransactionData
import com.zendetor.base.utils.prefixedHexToBigInteger
import com.zendetor.base.utils.toHexStr
import com.zendetor.gui.AmountFormatUtils.stripSeparators
import com.zendetor.gui.ui.bridge.PNBridgeActivity
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Checks the token approval, requests a bridge quote for [amount] and prepares the
 * transactions to send from [activity].
 */
class BridgeQuoteFlow(
    private val activity: PNBridgeActivity,
    private val amount: BigDecimal
) {
    suspend fun run() {
        try {
            // The queue is cleared first so a repeated quote never appends to transactions left by
            // an earlier run.
            activity.pendingTransactions.clear()
            //设置余额转换,当前是native token的金额
            val tokenInfo = DBService.getTokenInfoDao()
                .getTokenInfoJoinByAddress(
                    ParticleWallet.walletAddress, activity.fromData.chainInfo?.name?.lowercase()!!, activity.fromData.chainInfo?.id!!, Constants.NATIVE
                )
            // The native balance is looked up on the source chain's name and id, whatever token is
            // being bridged.
            activity.nativeAmount = tokenInfo.tokenInfo.amount
            //先检查授权
            if(activity.fromData.tokenInfoJoinSplTokenRates?.tokenInfo != null && !activity.fromData.tokenInfoJoinSplTokenRates?.tokenInfo?.isNative!!){
                // Only non-native tokens are checked. The amount checked is the UI amount scaled
                // to base units, so 1.5 with 6 decimals gives 1500000.
                val result = getEvm(ParticleNetwork).particleBridgeCheckApprove(
                    ParticleWallet.walletAddress, activity.fromData.chainInfo!!.id, activity.fromData.tokenInfoJoinSplTokenRates!!.tokenInfo.address, BigDecimal(
                    activity.fromData.uiAmount.stripSeparators()
                ).multiply(
                    BigDecimal.valueOf(10).pow(activity.fromData.tokenInfoJoinSplTokenRates!!.tokenInfo.decimals.toInt())
                ).toBigInteger()
                )
                // A failed check hides the loading dialog and ends the run before any quote is
                // requested.
                if (!result.isSuccess) {
                    ToastyUtil.showError(result.error.toString())
                    LoadingDialog.hide()
                    return
                }
                val approveResult = result.result
                if (!approveResult.approved) {
                    // An unapproved result is expected to carry the approval transaction.
                    val approveTx = approveResult.tx!!
                    val approveTransaction = TxDataBuilder.buildTransaction(
                        approveTx.data,
                        approveTx.to,
                        approveTx.value,
                        null,
                        activity.fromData.chainInfo
                    )
                    // The approval is kept on the activity so that either the approve action or
                    // the AA batch can use it.
                    activity.evmTransaction = approveTransaction
                    // Without AA mode the flow stops here, and the approval must be sent before a
                    // quote is requested.
                    if (!activity.aaModeEnabled) {
                        activity.showApprove()
                        LoadingDialog.hide()
                        return
                    }
                    // In AA mode the approval is queued first, so the bridge call runs after the
                    // allowance is in place.
                    activity.pendingTransactions.add(activity.evmTransaction!!.encode())
                }
            }
            // check quote result
            val quoteResp = getEvm(ParticleNetwork).particleBridgeGetQuote(
                ParticleWallet.walletAddress, activity.fromData.chainInfo!!.id, activity.fromData.tokenInfoJoinSplTokenRates!!.tokenInfo.address, activity.toData!!.chainInfo!!.id, activity.toData!!.splToken!!.address, amount.toBigInteger(), activity.binding.tvSlippage.text.toString().toFloat()
            )
            if (!quoteResp.isSuccess) {
                ToastyUtil.showError(quoteResp.error.toString())
                LoadingDialog.hide()
                return
            }
            // A successful response is expected to hold the quote with its destination token,
            // amount and transaction.
            val quoteData = quoteResp.result

            // The quoted amount is a decimal string in base units and is rounded half-up to an
            // integer. For example, "1234.5" becomes 1235, which is then formatted with the
            // token's decimals.
            activity.toData!!.uiAmount =
                AmountFormatter.formatTokenAmount(
                    BigDecimal(quoteData.toTokenAmount).setScale(0, RoundingMode.HALF_UP).toBigInteger(),
                    quoteData.toToken.decimals,
                    precision = quoteData.toToken.decimals)
            activity.toData!!.uiAmountUsd = activity.viewModel.formatFiatValue(quoteData.toToken.chainId, quoteData.toToken, BigDecimal(quoteData.toTokenAmount).setScale(0, RoundingMode.HALF_UP).toBigInteger())

            // The formatted destination values are pushed to the screen before the fee fields are
            // filled.
            activity.setToData(activity.toData!!)
            //estimated fee
            activity.binding.tvNetworkFeeValue.text =
                activity.viewModel.estimateGasFee(quoteData)
            activity.networkCostAmount = activity.viewModel.calculateGasDelta(quoteData)
            //build bridge transaction
            var evmTransaction: EVMTransaction? = null
            // In AA mode a plain transaction is built from the EOA address with the source chain's
            // id as hex, either EIP-1559 or legacy by its support. Otherwise the builder receives the
            // quote's hex gas estimate, so "0x5208" gives 21000.
            if (activity.aaModeEnabled){
                if (activity.fromData.chainInfo!!.isEIP1559Supported){
                    evmTransaction = EIP1559TransactionData(
                        toHexStr(activity.fromData.chainInfo!!.id.toString()),
                        ParticleWallet.eoaPublicAddress,
                        quoteData.tx.to,
                        quoteData.tx.value,
                        quoteData.tx.data
                    )
                }else{
                    evmTransaction = LegacyTransactionData(
                        toHexStr(activity.fromData.chainInfo!!.id.toString()),
                        ParticleWallet.eoaPublicAddress,
                        quoteData.tx.to,
                        quoteData.tx.value,
                        quoteData.tx.data
                    )
                }
            }else{
                evmTransaction = TxDataBuilder.buildTransaction(
                    quoteData.tx.data,
                    quoteData.tx.to,
                    quoteData.tx.value,
                    quoteData.estimatedGas.prefixedHexToBigInteger().toInt(),
                    activity.fromData.chainInfo
                )
            }
            // The bridge transaction is appended after any approval, giving the order approval
            // then bridge.
            activity.pendingTransactions.add(evmTransaction!!.encode())

            //点亮send
            activity.binding.tvSend.statusEnable()
            // The send controls are enabled only once the bridge transaction is queued.
            activity.binding.mcvSend.statusEnable()
            LoadingDialog.hide()
        } catch (e: ServerException) {
            // A server exception shows its error payload, while any other exception shows its own
            // text.
            e.printStackTrace()
            LoadingDialog.hide()
            ToastyUtil.showError(e.error.toString()?:activity.getString(R.string.pn_failed))
        } catch (e: Exception) {
            e.printStackTrace()
            LoadingDialog.hide()
            ToastyUtil.showError(e.toString()?:activity.getString(R.string.pn_failed))
        }
    }
}
