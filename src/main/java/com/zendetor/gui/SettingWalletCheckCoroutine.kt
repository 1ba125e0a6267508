/*
 * Shows securityDot only when isParticleWallet holds for ParticleWallet.wallet and
 * hasBothPasswordsSet returns false; in every other case it hides the dot.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.setting.SettingActivity

class SettingWalletCheckCoroutine(private val activity: SettingActivity) {
    suspend fun execute() {
        if (!WalletAddressUtils.isParticleWallet(ParticleWallet.wallet)) {
            activity.binding.securityDot.visibility = View.INVISIBLE
            return
        }

        // This is checked only after the wallet test, so other wallets never query the store.
        val isBothPasswordsSet = PasswordStatusStore.hasBothPasswordsSet()
        if (!isBothPasswordsSet) {
            activity.binding.securityDot.visibility = View.VISIBLE
        } else {
            activity.binding.securityDot.visibility = View.INVISIBLE
        }
    }
}
