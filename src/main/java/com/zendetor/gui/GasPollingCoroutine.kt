package com.zendetor.gui

import com.zendetor.gui.utils.ToastyUtil
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

class GasPollingCoroutine(
    private val controller: SendGasViewModel,
    private val forceRefresh: Boolean,
    private val chainName: String,
    private val walletAddress: String,
    private val requestId: String
) {
    suspend fun run() {
        // The loop only ends by cancellation or by an exception. Cancellation is swallowed
        // silently. Any other failure shows a toast and stops polling for good; there is no retry.
        try {
            // Each pass fetches the rate, sends, fetches a suggested gas price, publishes the
            // result, then waits intervalMillis.
            repeat(Int.MAX_VALUE) {
                val latestFee = controller.getNativeRate()
                controller.lastFee = latestFee
                val retryCount = controller.sendNft(
                    forceRefresh,
                    chainName,
                    walletAddress,
                    requestId
                )
                controller.retryCount = retryCount

                val suggestedGasPrice = GasEstimator.fetchSuggestedGasPrice()
                controller.gasResult = suggestedGasPrice

                // 更新 LiveData
                controller.apply {
                    gasEstimateLiveData.value = SendInitData(
                        rate = lastFee,
                        gasLimit = this.retryCount,
                        evmGasResult = gasResult!!
                    )
                }

                // The loop is cancelled at this suspension point; the next pass never starts.
                delay(controller.intervalMillis)
            }
        } catch (_: CancellationException) {
        } catch (e: Exception) {
            ToastyUtil.showError(e.message.toString())
            e.printStackTrace()
        }
    }
}
