/*
 * Suspends for 100 ms on the calling coroutine, then makes the confirm activity's bottom layout
 * visible.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity
import kotlinx.coroutines.delay

suspend fun BatchSendConfirmActivity.`BatchSendConfirmDelayedShowCoroutine`() {
    delay(100L)
    binding.layoutBottom.visibility = View.VISIBLE
}
