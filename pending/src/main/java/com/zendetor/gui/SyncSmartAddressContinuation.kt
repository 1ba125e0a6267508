/*
 * Runs the private-key login activity's syncSmartAddress as a suspending step, always passing
 * null.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.setting.manage_wallet.private_login.PrivateKeyLoginActivity

class SyncSmartAddressContinuation(
    private val activity: PrivateKeyLoginActivity
) {
    suspend fun run() = activity.syncSmartAddress(null)
}
