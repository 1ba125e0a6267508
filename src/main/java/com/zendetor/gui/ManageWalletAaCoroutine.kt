/*
 * Moves the wallet chain to the selected wallet's chain, syncs account-abstraction mode behind a
 * loading dialog when AA is enabled, and then reloads the wallet list. Finally, if the active AA
 * service does not support the current chain id, it switches to the first registered AA service
 * that does.
 */
package com.zendetor.gui

import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.setting.manage_wallet.ManageWalletActivity
import com.zendetor.gui.ui.setting.manage_wallet.model.ManageWalletItem
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.view.LoadingDialog

class ManageWalletAaCoroutine(
    val item: ManageWalletItem,
    private val activity: ManageWalletActivity
) {
    suspend fun execute() {
        // item.walletInfo must be non-null here, because the !! throws before any dialog is shown;
        // the later call reuses it through a smart cast.
        WalletUtils.setWalletChain(item.walletInfo!!)
        if (ParticleNetwork.isAAModeEnable()) {
            LoadingDialog.show(activity)
            WalletUtils.startOrSyncAAMode(item.walletInfo)
            LoadingDialog.hide()
        }
        activity.loadWallets()

        // Switch to a registered AA service that supports the current chain
        if (ParticleNetwork.isAAModeEnable()) {
            val chainIds = ParticleNetwork.getAAService().getIAAProvider()
                .getSupportedChainIds()
            val aaServiceMap = ParticleNetwork.getRegisterAAServices()
            val aaServices = aaServiceMap.values.toList()
            if (!chainIds.contains(ParticleNetwork.getChainId())) {
                // first throws NoSuchElementException when no registered service supports the
                // chain, and then setAAService is not reached.
                val aaService = aaServices.first {
                    it.getIAAProvider()
                        .getSupportedChainIds()
                        .contains(ParticleNetwork.getChainId())
                }
                ParticleNetwork.setAAService(aaService)
            }
        }
    }

}
