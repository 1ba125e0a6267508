/*
 * Builds a standard-gas transfer transaction for one batch-send entry and returns it encoded. If
 * any step throws, it returns the activity's failure marker instead, so callers must compare the
 * result against that marker.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.batch_operate.BatchSendTokenInfo
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import kotlinx.coroutines.CoroutineScope
import org.p2p.solanaj.core.ITransactionData

class EncodeTransactionTask(
    private val tokenInfo: BatchSendTokenInfo,
    private val sender: String,
    private val activity: BatchSendConfirmActivity
) : suspend (CoroutineScope) -> String? {

    override suspend fun invoke(scope: CoroutineScope): String? {
        return try {
            val amount = tokenInfo.uiAmount
            val token = tokenInfo.tokenInfoJoinSplTokenRates.tokenInfo.address
            // The mapped value is used as the recipient only when
            // AmountFormatUtils.containsDecimalPoint(sender) is true and domainAddressMap has
            // sender as a key; in every other case sender itself is used.
            val recipient = if (
                AmountFormatUtils.containsDecimalPoint(sender) &&
                activity.domainAddressMap.containsKey(sender)
            ) {
                // This cast throws if the mapped value is null or not a String, and the catch
                // below turns that into the failure marker.
                activity.domainAddressMap[sender] as String
            } else {
                sender
            }
            val txData: ITransactionData = GasFeeTxBuilder.buildTransactionData(
                GasFeeMode.standard,
                token,
                recipient,
                amount.toDouble(),
                null, null, null
            )
            txData.encode()
        } catch (e: Exception) {
            e.printStackTrace()
            activity.failureMarker
        }
    }
}
