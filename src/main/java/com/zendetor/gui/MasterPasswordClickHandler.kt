/*
 * Settings click handler: a disconnected auth adapter logs out and finishes the activity;
 * otherwise the master password is changed if one is set, or set up if not.
 */
package com.zendetor.gui

import android.view.View
import androidx.lifecycle.lifecycleScope
import auth.core.adapter.AuthCoreAdapter
import com.zendetor.gui.ui.setting.SettingActivity
import com.zendetor.gui.utils.WalletUtils
import kotlinx.coroutines.launch

internal class MasterPasswordClickHandler(
    val activity: SettingActivity,
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The !! and the cast throw if there is no wallet or its adapter is not an
        // AuthCoreAdapter.
        val connectAdapter = WalletUtils.getConnectAdapter(
            ParticleWallet.wallet!!
        ) as AuthCoreAdapter
        if (!connectAdapter.isConnected) {
            activity.lifecycleScope.launch {
                LogoutAndFinish(activity).run()
            }
            return
        }
        if (connectAdapter.userInfo?.securityAccount?.hasSetMasterPassword == true) {
            connectAdapter.changeMasterPassword(SettingErrorCallback(activity))
        } else {
            connectAdapter.setMasterPassword(ResultToastCallback(), true)
        }
    }
}
