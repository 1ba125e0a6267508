/*
 * Counts the activity's n down once every o milliseconds, showing it as "0:NN" in binding.z, and
 * loops until its coroutine is cancelled.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.swap.SwapActivity
import kotlinx.coroutines.delay

class SwapCountdownCoroutine(private val activity: SwapActivity) {
    suspend fun execute() {
        var count = 0
        while (count < Int.MAX_VALUE) {
            val binding = activity.binding.z

            binding.setText("0:" + String.format("%02d", activity.n))
            activity.n -= 1
            delay(activity.o)

            // After 0:01 is shown, n reaches 0 and restarts at 15.
            if (activity.n < 1) {
                activity.n = 15
                activity.p?.cancel()
                activity.d()
            }
            count++
        }
    }
}
