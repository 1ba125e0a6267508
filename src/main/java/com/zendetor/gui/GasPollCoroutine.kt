package com.zendetor.gui

import com.zendetor.gui.utils.ToastyUtil
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

class GasPollCoroutine(
    private val client: SendGasViewModel,
    private val requestParam: String
) {
    suspend fun run() {
       try {
            // Polls until the coroutine is cancelled or any fetch throws. Each pass publishes
            // fresh values, then waits intervalMillis.
            repeat(Int.MAX_VALUE) {
                client.lastFee = client.getNativeRate()
                client.retryCount = client.estimateGasLimit(requestParam).toInt()
                client.gasResult = GasEstimator.fetchSuggestedGasPrice()

                // LiveData.value may only be set on the main thread, so this loop must run there.
                client.gasEstimateLiveData.value = SendInitData(
                    client.lastFee,
                    client.retryCount,
                    client.gasResult!!
                )
                delay(client.intervalMillis)
           }

        } catch (e: CancellationException) {
            // cancellation stops polling without an error message
        } catch (e: Exception) {
            // Any other failure ends polling for good after showing the message.
            ToastyUtil.showError(e.message.toString())
            e.printStackTrace()
        }

    }
}
