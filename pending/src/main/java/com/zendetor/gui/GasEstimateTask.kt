/*
 * Polls gas data in a loop: each pass stores the gas value, the token decimals and the GasFetcher
 * result on the view model, publishes them together as a GasEstimateResult, then waits
 * delayMillis.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.ToastyUtil
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

class GasEstimateTask(
    private val persenter: EvmGasViewModel,
    private val isMainNet: Boolean,
    private val aawalletAddress: String,
    private val fromaddress: String,
    private val toaddress: String
) {
    suspend fun run() {
        // Any exception ends the polling, and a cancellation thrown from delay when the scope is
        // cancelled ends it without a message.
        try {
            // Int.MAX_VALUE passes make the loop run until the coroutine is cancelled or a fetch
            // throws.
            repeat(Int.MAX_VALUE) {
                persenter.gasValue = persenter.fetchGasValue().toDouble()
                persenter.gasDecimals = persenter.fetchTokenDecimals(
                    isMainNet,
                    aawalletAddress,
                    fromaddress,
                    toaddress
                ).toInt()
                persenter.gasResult = GasFetcher.fetchGasResult()
                // All three fields are written before publishing, so observers and the view model
                // hold the same values.
                persenter.gasLiveData.setValue(
                    GasEstimateResult(
                        persenter.gasValue,
                        persenter.gasDecimals,
                        persenter.gasResult!!
                    )
                )
                delay(persenter.delayMillis)
            }
        } catch (e: CancellationException) {
            // Cancellation exception, do nothing
        } catch (e: Exception) {
            // Other exceptions: show the error and print the stack trace
            ToastyUtil.showError(e.message.toString())
            e.printStackTrace()
        }
    }
}
