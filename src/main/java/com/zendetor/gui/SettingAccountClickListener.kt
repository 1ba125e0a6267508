/*
 * Handles a tap on the settings account entry. It opens the account and security page through the
 * connect adapter and hides the security dot. For Particle wallets it also runs a wallet check in
 * the activity's lifecycle scope.
 */
package com.zendetor.gui

import android.view.View
import androidx.core.view.isInvisible
import androidx.lifecycle.lifecycleScope
import com.connect.common.IParticleConnectAdapter
import com.zendetor.gui.ui.setting.SettingActivity
import com.zendetor.gui.utils.WalletUtils
import kotlinx.coroutines.launch

class SettingAccountClickListener(private val activity: SettingActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        // Throws if no wallet is set, or with ClassCastException if the adapter does not implement
        // IParticleConnectAdapter.
        val connectAdapter =
            WalletUtils.getConnectAdapter(ParticleWallet.wallet!!) as IParticleConnectAdapter
        connectAdapter.openAccountAndSecurity(SettingWebServiceCallback(activity))
        activity.binding.securityDot.isInvisible = true
        if (WalletAddressUtils.isParticleWallet(ParticleWallet.wallet)) {
            activity.lifecycleScope.launch {
                WalletCheckCoroutine().run()
            }
        }

    }
}
