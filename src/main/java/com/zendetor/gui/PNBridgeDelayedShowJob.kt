/*
 * After a 100 ms pause, marks the keyboard hidden, shows the loading view and requests a quote.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.bridge.PNBridgeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PNBridgeDelayedShowJob(private val activity: PNBridgeActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Cancelling the scope here skips every later step.
        delay(100L)
        activity.keyboardShown = false
        activity.binding.requestMask.visibility = View.VISIBLE
        activity.requestQuote()
    }
}
