/*
 * Coroutine body that lowers the view model's countdown once per interval and publishes each value
 * to its LiveData.
 */
package com.zendetor.gui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CountdownCoroutine2(
    private val viewModel: SendGasViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs until the scope is cancelled; from 0 it drops to -1, then resets to 10 after the
        // delay, so observers see 10, never -1.
        repeat(Int.MAX_VALUE) {
            viewModel.countdown--
            delay(viewModel.countdownInterval)
            // restart the countdown once it has run out
            if (viewModel.countdown < 0) {
                viewModel.countdown = 10
            }
            viewModel.countdownLiveData.setValue(viewModel.countdown)
        }
    }
}
