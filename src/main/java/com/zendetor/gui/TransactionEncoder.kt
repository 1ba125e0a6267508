/*
 * Builds and encodes the transaction that sends one NFT from a batch send to walletAddress. It
 * uses the standard gas fee mode and the NFT's mint as the contract address, with the current
 * wallet as sender. Any exception is printed and replaced by the activity's failureMarker, so
 * callers always get a string and must compare it with that marker.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.batch_operate.BatchSendNftInfo
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import java.math.BigInteger

class TransactionEncoder(
    private val info: BatchSendNftInfo,
    private val walletAddress: String,
    private val activity: BatchSendConfirmActivity,
) {

    suspend fun encode(): String {
        return try {
            // A null semi-fungible flag is treated as false.
            val isSemiFungible = info.nftInfo.isSemiFungible ?: false
            val feeMode = GasFeeMode.standard
            val factoryAddress = info.nftInfo.mint
            val fromAddress = ParticleWallet.getWalletAddress()
            val tokenId = info.nftInfo.tokenId
            val amount = BigInteger.valueOf(info.uiAmount.toLong())
            
            // 使用GasFeeTxBuilder构建交易数据
            GasFeeTxBuilder.buildNftTransactionData(
                isSemiFungible,
                feeMode,
                factoryAddress,
                fromAddress,
                walletAddress,
                tokenId,
                null,
                null,
                null,
                amount
            ).encode()
        } catch (e: Exception) {
            e.printStackTrace()
            // Returned in place of encoded data so the caller can detect that building failed.
            activity.failureMarker
        }
    }
}
