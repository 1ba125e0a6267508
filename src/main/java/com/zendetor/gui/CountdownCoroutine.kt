/*
 * Waits ten one-second steps, logging each remaining count.
 */
package com.zendetor.gui

import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.delay
import com.blankj.utilcode.util.LogUtils

class CountdownCoroutine {
    suspend fun countDown() {
        var count = 10
        while (count > 0) {
            delay(1000)
            LogUtils.d("countDown $count")
            // Only on the last step, about ten seconds in, is the loading dialog hidden, and only
            // if still showing.
            if (count == 1) {
                if (LoadingDialog.isShow()) {
                    LoadingDialog.hide()
                }
            }
            count--
        }
    }
}
