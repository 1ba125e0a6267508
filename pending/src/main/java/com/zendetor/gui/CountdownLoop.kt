/*
 * Runs a repeating countdown on EvmGasViewModel state, publishing each tick to its remainingState.
 */
package com.zendetor.gui

import kotlinx.coroutines.delay

class CountdownLoop(private val owner: EvmGasViewModel) {
    // Counts down once per interval and restarts at 10 after passing zero.
    suspend fun countdown() {
        // Int.MAX_VALUE iterations make the loop run until its coroutine is cancelled.
        repeat(Int.MAX_VALUE) {
            owner.remaining = owner.remaining - 1
            delay(owner.intervalMillis)
            // From 0 the value drops to -1, then after the delay it is reset to 10, so 10 is
            // published instead of -1.
            if (owner.remaining < 0) {
                owner.remaining = 10
            }
            owner.remainingState.value = owner.remaining
        }
    }
}
