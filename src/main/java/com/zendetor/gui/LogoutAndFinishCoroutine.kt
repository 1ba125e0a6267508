/*
 * Logs out the current wallet, then finishes the settings activity; a null wallet throws before
 * the activity finishes.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.setting.SettingActivity
import com.zendetor.gui.utils.WalletUtils

suspend fun logoutAndFinish(activity: SettingActivity) {
    ParticleWallet.getWallet()!!.let {
        WalletUtils.logout(it)
    }
    activity.finish()
}
