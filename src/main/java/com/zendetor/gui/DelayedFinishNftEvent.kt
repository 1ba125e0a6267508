/*
 * Waits one second in the calling coroutine, then posts FinishNftDetail on the default EventBus.
 */
package com.zendetor.gui

import com.zendetor.gui.data.event.FinishNftDetail
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

class DelayedFinishNftEvent {
    // 延时1秒
    suspend fun run() {
        delay(1000)
        EventBus.getDefault().post(FinishNftDetail())
    }
}
