/*
 * Counts the dialog's retryIntervalSeconds down as "0:NN" in tvCountDown, one step per
 * delayMillis, until its coroutine is cancelled.
 */
package com.zendetor.gui

import android.view.View
import kotlinx.coroutines.delay

class ProgressCountdownCoroutine(private val activity: SwapConfirmDialog) {
    suspend fun execute() {
        var count = 0
        while (count < Int.MAX_VALUE) {
            activity.binding.tvCountDown.setText("0:" + String.format("%02d", activity.retryIntervalSeconds))
            activity.retryIntervalSeconds -= 1
            delay(activity.delayMillis)

            // After 0:01 is shown, the value reaches 0: it restarts at 15, refreshJob is
            // cancelled, and progressLayout is hidden while rlUpdatePrice is shown, but the loop
            // keeps running.
            if (activity.retryIntervalSeconds < 1) {
                activity.retryIntervalSeconds = 15
                activity.refreshJob?.cancel()

                activity.binding.progressLayout.visibility = View.GONE
                activity.binding.rlUpdatePrice.visibility = View.VISIBLE
            }
            count++
        }
    }
}
