/*
 * After a 100 ms pause, clears the activity's keyboard flag, shows the request mask, then asks for
 * a quote.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.bridge.PNBridgeActivity
import kotlinx.coroutines.delay

internal class DelayedBridgeUpdate(private val activity: PNBridgeActivity) {
    suspend fun update() {
        delay(100)
        activity.keyboardShown = false
        activity.binding.requestMask.visibility = View.VISIBLE
        activity.requestQuote()
    }
}
