/*
 * Turns one token entry of a batch send into encoded transaction data. run resolves the recipient
 * through the confirm screen's domain map, passes mint, address and amount to
 * GasFeeTransactionBuilder, and encodes the result. Any exception becomes the screen's failure
 * marker, so callers compare the returned string with that marker instead of catching.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.batch_operate.BatchSendTokenInfo
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode

/**
 * Builds the transfer transaction for one token of a batch send and encodes it.
 *
 * @param info The token to send, including its amount.
 * @param toAddress The recipient, either a plain address or a domain name.
 * @param activity The batch send screen that holds the resolved domain addresses.
 */
class BatchSendEncodeCoroutine(
    val info: BatchSendTokenInfo,
    val toAddress: String,
    val activity: BatchSendConfirmActivity,
) {
    /**
     * Resolves the recipient address, builds the transaction data with the standard
     * gas fee mode and encodes it.
     *
     * A recipient containing a dot is looked up in the activity's domain map and
     * used as is when it is not found there.
     *
     * @return The encoded transaction data, or the activity's failure marker if anything fails.
     */
    suspend fun run(): String {
        return try {
            val amount = info.uiAmount
            val mint = info.tokenInfoJoinSplTokenRates.tokenInfo.address
            var address: String
            // Only dotted recipients are checked in the map. A dotted name with no map entry
            // passes through unchanged, just like a plain address.
            if (toAddress.contains(".")) {
                if (activity.domainAddressMap.containsKey(toAddress)) {
                    address = activity.domainAddressMap[toAddress] as String
                } else {
                    address = toAddress
                }
            } else {
                address = toAddress
            }
            val transactionData =
                GasFeeTransactionBuilder.buildTransactionData(
                    GasFeeMode.standard,
                    mint,
                    address,
                    normalizeAmount(amount).toDouble(),
                    null,
                    null,
                    null,
                )
            // Encoding runs inside the try, so a failure here also yields the marker.
            transactionData.encode()
        } catch (err: Exception) {
            // return failure mark
            err.printStackTrace()
            // The error is printed and returned as a value, not rethrown.
            activity.failureMarker
        }
    }
}
