/*
 * Encodes an NFT transfer from the current wallet to relationAddress, using standard gas and
 * uiAmount as the quantity; a null semi-fungible flag counts as false.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.batch_operate.BatchSendNftInfo
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import java.math.BigInteger

suspend fun transactionEncodeCoroutine(batchNftInfo: BatchSendNftInfo, relationAddress: String,context: BatchSendConfirmActivity): String {
    return try {
        val transactionData = GasFeeTransactionBuilder.buildNftTransferData(
            batchNftInfo.nftInfo.isSemiFungible ?: false,
            GasFeeMode.standard,
            batchNftInfo.nftInfo.mint,
            ParticleWallet.getWalletAddress(),
            relationAddress,
            batchNftInfo.nftInfo.tokenId,
            null,
            null,
            null,
            BigInteger.valueOf(batchNftInfo.uiAmount.toLong())
        )
        transactionData.encode()
    }catch (e: Exception) {
        e.printStackTrace()
        // Any failure while building or encoding returns the activity's failureMarker instead of
        // throwing, so callers must compare the result against it.
        return context.failureMarker
    }
}
