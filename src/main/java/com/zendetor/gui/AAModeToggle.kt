/*
 * Flips the AA mode flag held on the experimental settings activity and applies the new state
 * through the AA service. Disabling takes effect at once. Enabling runs behind a loading dialog,
 * syncs the current wallet, and flips the flag back if an exception is thrown. Both paths end by
 * refreshing the account list and posting AAModeChangeEvent.
 */
package com.zendetor.gui

import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.data.event.AAModeChangeEvent
import com.zendetor.gui.ui.setting.experimental.ExperimentalActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.view.LoadingDialog

import org.greenrobot.eventbus.EventBus

class AAModeToggle(private val activity: ExperimentalActivity) {

    suspend fun toggle() {
        activity.showSwitchToast = true
        // The flag flips before the branch, so the check below tests the new state.
        activity.aaModeEnabled = !activity.aaModeEnabled
        if (!activity.aaModeEnabled) {
            ParticleNetwork.getAAService().disableAAMode()
            activity.updateAccountList()
            EventBus.getDefault().post(AAModeChangeEvent())
            return
        }
        try {
            ParticleNetwork.getAAService().enableAAMode()
            LoadingDialog.show(activity)
            // A false sync result only shows an error toast; the flag and the service stay
            // enabled.
            if (WalletUtils.startOrSyncAAMode(ParticleWallet.getWallet()!!) == false) {
                val message =
                    activity.getString(R.string.pn_smart_account_unavailable)
                ToastyUtil.showError(message)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            // Roll the toggle back when enabling fails
            try {
                // Only the enable path reaches here, so flipping again restores false before the
                // service is disabled.
                activity.aaModeEnabled = !activity.aaModeEnabled
                ParticleNetwork.getAAService().disableAAMode()
            } catch (disableException: Exception) {
                disableException.printStackTrace()
                ToastyUtil.showError(disableException.message ?: "Failed to enable AA mode")
            }
        } finally {
            // Hides the dialog on success and on a handled failure alike.
            LoadingDialog.hide()
        }
        // Also reached after a rollback, so listeners are notified whichever state the flag ends
        // in.
        activity.updateAccountList()
        EventBus.getDefault().post(AAModeChangeEvent())
    }

}
