/*
 * Counts down ten seconds, logging each value, then hides the loading dialog if it is still
 * showing.
 */
package com.zendetor.gui.ui.swap

import com.blankj.utilcode.util.LogUtils
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.delay

suspend fun countdownCoroutine() {
    for (i in 10 downTo 1) {
        delay(1000)
        LogUtils.d("countDown $i")
        if (i == 1) {
            if (LoadingDialog.isShow()) {
                LoadingDialog.hide()
            }
        }
    }
}
