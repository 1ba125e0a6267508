/*
 * Builds and sends a replacement for a pending EVM transaction when the gas editor on a
 * transaction detail screen is confirmed. Edit mode 1 (speed up) resends the same transfer with
 * new fees. Edit mode 2 (cancel) sends a zero-value transaction to the wallet's own address. Any
 * other mode does nothing. Both paths reuse the nonce of the activity's stored transaction, choose
 * an EIP-1559 or legacy payload from the current chain, and pass it to the resolved connect
 * adapter with a callback bound to the activity.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.TransInfoEvm
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.EIP1559TransactionData
import com.zendetor.base.model.LegacyTransactionData
import com.zendetor.base.model.TxAction
import com.zendetor.base.utils.gweiToHexStr
import com.zendetor.base.utils.toHexStr
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import com.zendetor.gui.ui.token_detail.evm.WalletTokenTransDetailEvmActivity
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.viewmodel.EvmGasParams
import org.p2p.solanaj.core.ITransactionData

class EvmGasConfirmLambda(private val activity: WalletTokenTransDetailEvmActivity) :
    Function1<EvmGasParams, Unit> {
    /**
     * Both handled modes need params.evmGasInfo and activity.transInfo.data to be non-null. If
     * either is null, the !! operators throw a NullPointerException before any payload is built or
     * sent.
     */
    override fun invoke(params: EvmGasParams) {
        if (params.editMode == 1) {
            // Speed up
            val mode = params.mode
            val transInfo: TransInfoEvm = activity.transInfo
            val evmGasInfo = params.evmGasInfo!!
            // Only the current chain's EIP-1559 flag decides the payload shape; the type of the
            // transaction being replaced is not consulted.
            val evmTransactionData: ITransactionData = if (ParticleNetwork.chainInfo.isEIP1559Supported) {
                // Speed up copies to, value, data and nonce from the stored transaction, so only
                // the gas fields and txAction differ from the pending one.
                EIP1559TransactionData(
                    chainId = ParticleNetwork.chainId.toString().toHexStr(),
                    from = ParticleWallet.walletAddress,
                    to = transInfo.to,
                    value = transInfo.value,
                    data = transInfo.data!!,
                    nonce = transInfo.nonce,
                    gasLimit = evmGasInfo.gasLimit.toString().toHexStr(),
                    type = "0x2",
                    maxPriorityFeePerGas = evmGasInfo.maxPriorityFeePerGas.gweiToHexStr(),
                    maxFeePerGas = evmGasInfo.maxFeePerGas.gweiToHexStr(),
                    txAction = TxAction.speedup.toString(),
                    txFeeMode =
                    when (mode) {
                        // Maps the chosen preset to the fee-mode label sent with the transaction;
                        // for example GasFeeMode.standard becomes "medium", and any mode other
                        // than these three is sent as "custom".
                        GasFeeMode.slow -> "low"
                        GasFeeMode.standard -> "medium"
                        GasFeeMode.fastest -> "high"
                        else -> "custom"
                    }
                )
            } else {
                // A legacy payload has a single gas price, so the edited maxFeePerGas is used as
                // gasPrice and maxPriorityFeePerGas is not sent.
                LegacyTransactionData(
                    chainId = ParticleNetwork.chainId.toString().toHexStr(),
                    from = ParticleWallet.walletAddress,
                    to = transInfo.to,
                    value = transInfo.value,
                    data = transInfo.data!!,
                    nonce = transInfo.nonce,
                    gasPrice = evmGasInfo.maxFeePerGas.gweiToHexStr(),
                    gasLimit = evmGasInfo.gasLimit.toString().toHexStr(),
                    txAction = TxAction.speedup.toString(),
                    txFeeMode =
                    when (mode) {
                        GasFeeMode.slow -> "low"
                        GasFeeMode.standard -> "medium"
                        GasFeeMode.fastest -> "high"
                        else -> "custom"
                    },
                )
            }
            val adapter =
                WalletConnectAdapterResolver.resolveConnectAdapter(
                    ParticleWallet,
                    WalletUtils
                )
            // If no adapter resolves, the safe call skips sending and no callback is invoked.
            adapter?.signAndSendTransaction(
                ParticleWallet.walletAddress,
                evmTransactionData,
                SpeedUpTransactionCallback(activity)
            )
        } else if (params.editMode == 2) {
            // Cancel
            val mode = params.mode
            val transInfo: TransInfoEvm = activity.transInfo
            val evmGasInfo = params.evmGasInfo!!
            // The fee strings are converted once and shared by both payload shapes; the legacy
            // branch again uses maxFeePerGas as its gasPrice.
            val maxPriorityFeePerGas = evmGasInfo.maxPriorityFeePerGas.gweiToHexStr()
            val maxFeePerGas = evmGasInfo.maxFeePerGas.gweiToHexStr()
            // Reusing the pending transaction's nonce is what lets this transaction take its place
            // once mined. Sending value 0 to the wallet's own address moves no funds beyond the
            // fee.
            val evmTransactionData: ITransactionData = if (ParticleNetwork.chainInfo.isEIP1559Supported) {
                EIP1559TransactionData(
                    chainId = ParticleNetwork.chainId.toString().toHexStr(),
                    from = ParticleWallet.walletAddress,
                    to = ParticleWallet.walletAddress,
                    value = "0x0",
                    data = transInfo.data!!,
                    nonce = transInfo.nonce,
                    gasLimit = evmGasInfo.gasLimit.toString().toHexStr(),
                    type = "0x2",
                    maxPriorityFeePerGas = maxPriorityFeePerGas,
                    maxFeePerGas = maxFeePerGas,
                    txAction = TxAction.cancel.toString(),
                    txFeeMode =
                    when (mode) {
                        GasFeeMode.slow -> "low"
                        GasFeeMode.standard -> "medium"
                        GasFeeMode.fastest -> "high"
                        else -> "custom"
                    },
                )
            } else {
                LegacyTransactionData(
                    chainId = ParticleNetwork.chainId.toString().toHexStr(),
                    from = ParticleWallet.walletAddress,
                    to = ParticleWallet.walletAddress,
                    value = "0x0",
                    data = transInfo.data!!,
                    nonce = transInfo.nonce,
                    gasPrice = maxFeePerGas,
                    gasLimit = evmGasInfo.gasLimit.toString().toHexStr(),
                    txAction = TxAction.cancel.toString(),
                    txFeeMode =
                    when (mode) {
                        GasFeeMode.slow -> "low"
                        GasFeeMode.standard -> "medium"
                        GasFeeMode.fastest -> "high"
                        else -> "custom"
                    },
                )
            }
            val adapter =
                WalletConnectAdapterResolver.resolveConnectAdapter(
                    ParticleWallet,
                    WalletUtils
                )
            // Apart from target, value and txAction, this call differs from the speed-up path only
            // in passing TokenTransCancelCallback.
            adapter?.signAndSendTransaction(
                ParticleWallet.walletAddress,
                evmTransactionData,
                TokenTransCancelCallback(activity)
            )
        }
    }
}
