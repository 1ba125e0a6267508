/*
 * Logs out the current wallet, then finishes the settings activity; a null wallet throws before
 * finish.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.setting.SettingActivity
import com.zendetor.gui.utils.WalletUtils

class LogoutAndFinish(private val activity: SettingActivity) {
    suspend fun run() {
        WalletUtils.logout(ParticleWallet.wallet!!)
        activity.finish()
    }
}
