/*
 * Logs out the current wallet through WalletUtils and then closes the settings activity; the !!
 * throws if no wallet is returned.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.setting.SettingActivity
import com.zendetor.gui.utils.WalletUtils

class LogoutAndFinishCoroutine2(private val activity: SettingActivity) {

    suspend operator fun invoke() {
        val walletInfo = ParticleWallet.getWallet()!!
        WalletUtils.logout(walletInfo)
        activity.finish()
    }

}
