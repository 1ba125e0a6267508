/*
 * Checks an AA-mode switch by asking the AA service for smart accounts across all providers, for
 * every stored wallet whose public address is hex. A loading dialog stays up while this runs. The
 * finally block hides the dialog and shows the network-switch toast whether the check succeeds,
 * finds nothing or throws.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.isHexStr
import com.zendetor.gui.ui.setting.experimental.ExperimentalActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog

suspend fun enableAaModeCoroutine(activity: ExperimentalActivity) {
    LoadingDialog.show(activity)
    try {
        val walletInfos = DBService.walletInfoDao.getAllWallets()
        val allHexWallets = mutableListOf<WalletInfo>()
        // Non-hex addresses are filtered out here, so they never reach the smart-account query.
        walletInfos.filterTo(allHexWallets) { WalletAddressUtils.getWalletPublicAddress(it).isHexStr() }

        val allHexWalletsAddrs = allHexWallets.map {
            WalletAddressUtils.getWalletPublicAddress(it)
        }
        val result =
            ParticleNetwork.getAAService().getAllProvidersSmartAccounts(allHexWalletsAddrs)
        // An empty result or an exception flips the toggle back and turns AA mode off.
        if (result.isEmpty()) {
            // No smart account found: revert the toggle and leave AA mode
            activity.aaModeEnabled = !activity.aaModeEnabled
            ParticleNetwork.getAAService().disableAAMode()
            ToastyUtil.showError("Failed to enable AA mode")
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Applies the same rollback as the empty-result branch, so a failed query also leaves AA
        // mode off and the toggle inverted back.
        activity.aaModeEnabled = !activity.aaModeEnabled
        ParticleNetwork.getAAService().disableAAMode()
        ToastyUtil.showError("Failed to enable AA mode")
    } finally {
        LoadingDialog.hide()
        activity.showNetworkSwitchToast()
    }
}
