package com.zendetor.gui

import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.delay
import network.blankj.utilcode.util.LogUtils

private suspend fun countDown()  {
        // Ten one-second ticks, about 10 s, logged from 10 down to 1.
        for (i in 10 downTo 1) {
            delay(1000)

            LogUtils.d("countDown $i")

            // The dialog is hidden only on the last tick, and only if it is still showing.
            if (i == 1 && LoadingDialog.isShow()) {
                LoadingDialog.hide()
            }
        }
    }
