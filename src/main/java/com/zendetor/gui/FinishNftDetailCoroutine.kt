/*
 * A suspend block for a coroutine scope that waits one second, then posts a FinishNftDetail event
 * on the default EventBus.
 */
package com.zendetor.gui

import com.zendetor.gui.data.event.FinishNftDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

class FinishNftDetailCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // delay can be cancelled, so if the scope is cancelled during the wait the event is never
        // posted.
        delay(1000L)
        EventBus.getDefault().post(FinishNftDetail())
    }
}
