/*
 * Checks, behind a loading dialog, whether any stored wallet has a smart account once AA mode is
 * switched on, and reverts the mode when none does.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.isHexStr
import com.zendetor.gui.ui.setting.experimental.ExperimentalActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog

class EnableAAModeAction(val activity: ExperimentalActivity) {

    suspend fun enable() {
        LoadingDialog.show(activity)
        try {
            val wallets = DBService.getWalletInfoDao().getAllWallets()
            // Only hex-string addresses are queried for smart accounts.
            val activeAddresses = wallets.filter { info ->
                info.getWalletAddress().isHexStr()
            }.map { info -> info.getWalletAddress() }

            val smartAccounts =
                ParticleNetwork.getAAService().getAllProvidersSmartAccounts(activeAddresses)

            // With no smart accounts, the activity flag is flipped back, AA mode is disabled and
            // an error is shown.
            if (smartAccounts.isEmpty()) {
                // reset
                activity.aaModeEnabled = !activity.aaModeEnabled
                ParticleNetwork.getAAService().disableAAMode()

                ToastyUtil.showError("Failed to enable AA mode")
            }
        } catch (ex: Exception) {
            // Exceptions are printed and the mode is reset as above; the finally block always hides
            // the dialog and shows the network toast.
            ex.printStackTrace()
            activity.aaModeEnabled = !activity.aaModeEnabled
            ParticleNetwork.getAAService().disableAAMode()
            ToastyUtil.showError("Failed to enable AA mode")
        } finally {
            LoadingDialog.hide()

            activity.showNetworkSwitchToast()
        }
    }
}
