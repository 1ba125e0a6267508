/*
 * Waits 500 ms and then finishes the batch send confirm activity; if the coroutine is cancelled
 * during the wait, the finish is skipped.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity
import kotlinx.coroutines.delay

class FinishActivityDelayed(
    private val activity: BatchSendConfirmActivity
) {
    suspend fun finishAfterDelay() {
        delay(500L)
        activity.finish()
    }
}
