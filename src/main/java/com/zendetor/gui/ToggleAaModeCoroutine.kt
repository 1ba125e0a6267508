/*
 * Flips the activity's AA-mode flag and applies it. Disabling turns the service off at once.
 * Enabling turns the service on and shows a loading dialog while it starts or syncs the wallet. On
 * an exception it rolls the flag back and disables again. Both paths then refresh the account list
 * and post an AAModeChangeEvent.
 */
package com.zendetor.gui

import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.data.event.AAModeChangeEvent
import com.zendetor.gui.ui.setting.experimental.ExperimentalActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.view.LoadingDialog
import org.greenrobot.eventbus.EventBus

class ToggleAaModeCoroutine constructor(private val activity: ExperimentalActivity) {
    suspend fun run() {
        activity.showSwitchToast = true
        val enable = !activity.aaModeEnabled
        activity.aaModeEnabled = enable
        // The disable path needs no loading dialog and returns before the try block.
        if (!enable) {
            ParticleNetwork.getAAService().disableAAMode()
            activity.updateAccountList()
            EventBus.getDefault().post(AAModeChangeEvent())
            return
        }
        try {
            ParticleNetwork.getAAService().enableAAMode()
            LoadingDialog.show(activity)
            // If no wallet is set, the !! throws NullPointerException, which the catch below turns
            // into a rollback.
            val result = WalletUtils.startOrSyncAAMode(ParticleWallet.wallet!!)
            // Only an explicit false shows the error toast. A null result passes silently, and the
            // flag stays enabled either way.
            if (result == false) {
                ToastyUtil.showError(activity.getString(R.string.pn_smart_account_unavailable))
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            try {
                // Enabling failed: roll the flag back and turn AA mode off again
                activity.aaModeEnabled = !activity.aaModeEnabled
                ParticleNetwork.getAAService().disableAAMode()
            } catch (e: Exception) {
                e.printStackTrace()
                ToastyUtil.showError(e.message ?: "Failed to enable AA mode")
            }
        } finally {
            LoadingDialog.hide()
        }
        // Reached after success, after an unavailable result, or after a rollback.
        activity.updateAccountList()
        EventBus.getDefault().post(AAModeChangeEvent())
    }
}
