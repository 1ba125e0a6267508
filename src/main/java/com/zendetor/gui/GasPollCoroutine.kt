/*
 * Polls gas data in a loop. Each round refreshes the view model's native rate, gas limit and
 * suggested gas price, publishes all three together as one SendInitData, then waits for the view
 * model's interval.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.ToastyUtil
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

class GasPollCoroutine(
    private val viewModel: SendGasViewModel,
    private val recipient: String
) {
    suspend fun run() {
       try {
            repeat(Int.MAX_VALUE) {
                viewModel.nativeRate = viewModel.getNativeRate()
                viewModel.gasLimit = viewModel.estimateGasLimit(recipient)
                viewModel.gasResult = GasEstimator.fetchSuggestedGasPrice()

                // Assigning value directly needs the main thread; a null gasResult throws here and
                // ends polling through the catch below.
                viewModel.gasEstimateLiveData.value = SendInitData(
                    viewModel.nativeRate,
                    viewModel.gasLimit,
                    viewModel.gasResult!!
                )
                delay(viewModel.intervalMillis)
           }

        } catch (e: CancellationException) {
            // cancellation stops polling without an error message
        } catch (e: Exception) {
            ToastyUtil.showError(e.message.toString())
            e.printStackTrace()
        }

    }
}
