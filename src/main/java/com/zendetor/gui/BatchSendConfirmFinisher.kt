/*
 * Finishes BatchSendConfirmActivity after a 500 ms pause that suspends the caller's coroutine
 * rather than blocking its thread.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity
import kotlinx.coroutines.delay

internal class BatchSendConfirmFinisher(private val activity: BatchSendConfirmActivity) {
    suspend fun finish() {
        delay(500)
        activity.finish()
    }
}
