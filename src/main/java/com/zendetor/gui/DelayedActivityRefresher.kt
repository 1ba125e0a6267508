/*
 * Suspends for 300 ms, then refreshes the bridge token-choice activity, so it must run inside a
 * coroutine.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.bridge.token_choice.PNBridgeTokenChoiceActivity
import kotlinx.coroutines.delay

internal class DelayedActivityRefresher(private val activity: PNBridgeTokenChoiceActivity) {
    suspend fun refresh() {
        delay(300L)
        activity.refresh()
    }
}
