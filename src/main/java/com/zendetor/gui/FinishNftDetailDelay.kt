/*
 * Waits one second, then posts an event asking the NFT detail screen to finish.
 */
package com.zendetor.gui

import com.zendetor.gui.data.event.FinishNftDetail
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

suspend fun finishNftDetailDelay() {
    delay(1000)
    EventBus.getDefault().post(FinishNftDetail())
}
