/*
 * Suspends for 100 ms without blocking the thread, then makes the fragment's bottom layout
 * visible.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.batch_operate.choice.BatchSendTokenChoiceFragment
import kotlinx.coroutines.delay

class BatchSendTokenDelayedShow(private val fragment: BatchSendTokenChoiceFragment) {
    suspend fun invoke() {
        delay(100)
        fragment.binding.bottomLayout.visibility = View.VISIBLE
    }
}
