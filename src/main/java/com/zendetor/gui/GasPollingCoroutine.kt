/*
 * Repeatedly refreshes the native rate, an NFT transfer gas-limit estimate and a suggested gas
 * price, stores each on the SendGasViewModel and publishes them together as one SendInitData. run
 * must be called from a coroutine; it loops until that coroutine is cancelled or a call throws,
 * suspending for controller.intervalMillis between passes.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.ToastyUtil
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

class GasPollingCoroutine(
    private val controller: SendGasViewModel,
    private val isErc1155: Boolean,
    private val tokenAddress: String,
    private val recipient: String,
    private val tokenId: String
) {
    suspend fun run() {
        // Cancellation ends polling silently; any other exception shows its message as an error
        // toast and also stops the loop, with no retry.
        try {
            // Each pass fetches the rate, the gas limit and a suggested gas price, publishes the
            // result, then waits intervalMillis.
            repeat(Int.MAX_VALUE) {
                val latestRate = controller.getNativeRate()
                controller.nativeRate = latestRate
                val gasLimit = controller.estimateNftTransferGas(
                    isErc1155,
                    tokenAddress,
                    recipient,
                    tokenId
                )
                controller.gasLimit = gasLimit

                val suggestedGasPrice = GasEstimator.fetchSuggestedGasPrice()
                controller.gasResult = suggestedGasPrice

                // 更新 LiveData
                controller.apply {
                    gasEstimateLiveData.value = SendInitData(
                        rate = nativeRate,
                        gasLimit = this.gasLimit,
                        evmGasResult = gasResult!!
                    )
                }

                delay(controller.intervalMillis)
            }
        } catch (_: CancellationException) {
        } catch (e: Exception) {
            ToastyUtil.showError(e.message.toString())
            e.printStackTrace()
        }
    }
}
