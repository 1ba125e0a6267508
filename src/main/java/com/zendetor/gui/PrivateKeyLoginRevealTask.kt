package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.setting.manage_wallet.private_login.PrivateKeyLoginActivity
import kotlinx.coroutines.delay

// Makes two views of the login screen visible after a short delay
internal class PrivateKeyLoginRevealTask(private val activity: PrivateKeyLoginActivity) {
    suspend fun run() {
        // Suspends for 200 ms without blocking the main thread, then reveals both views.
        delay(200)
        activity.binding.btLogin.visibility = View.VISIBLE
        activity.binding.contentLayout.visibility = View.VISIBLE
    }
}
