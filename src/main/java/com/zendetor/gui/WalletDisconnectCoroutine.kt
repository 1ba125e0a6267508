/*
 * Removes one connected wallet and decides what the wallet sheet does next. It reads the connected
 * wallets whose names match MobileWCWalletName entries, deletes the given one and clears the
 * key-value store. With none left, it clears the selection, starts the all-wallet exit action and
 * posts WalletExitEvent. If the removed wallet was not selected, it reports it and dismisses.
 * Otherwise it selects a replacement and makes it the active wallet.
 */
package com.zendetor.gui

import android.content.Intent
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.gui.utils.WalletUtils
import org.greenrobot.eventbus.EventBus

internal class WalletDisconnectCoroutine(
    private val walletInfo: WalletInfo,
    private val sheet: ChangeWalletNameFragment2,
) {
    suspend fun run() {
        val walletNames = MobileWCWalletName.values().map { it.name }
        val wallets = DBService.getWalletInfoDao().getConnectWallet(walletNames)

        val idx = wallets.indexOf(walletInfo)
        DBService.getWalletInfoDao().deleteWallet(walletInfo.address, walletInfo.walletName)

        val remaining = wallets.toMutableList()
        remaining.removeAt(idx)
        DBService.getKvDao().cleanAll()

        if (remaining.isEmpty()) {
            WalletUtils.cleanSelectedWallet()

            try {
                val intent = Intent()
                intent.setAction("network.particle.action.allwallet_exit")
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                sheet.requireContext().startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            EventBus.getDefault().post(WalletExitEvent())
            return
        }

        if (walletInfo.isSelected != 1) {
            sheet.viewModel.startState.value = walletInfo
            sheet.dismissAllowingStateLoss()
            return
        }

        // The replacement is the wallet that moved into the removed one's position: removing index
        // 1 of [A, B, C] picks C, and removing the last entry falls back to the first.
        val next = if (remaining.size > idx) {
            remaining[idx]
        } else {
            remaining.first()
        }

        next.isSelected = 1
        DBService.getWalletInfoDao().updateWallet(next)

        if ((next.walletName == "SolanaConnect" || next.walletName == "Phantom") &&
            ParticleNetwork.getAAService().isAAModeEnable()
        ) {
            ParticleNetwork.getAAService().disableAAMode()
        }

        ParticleWallet.setWallet(next)

        sheet.viewModel.startState.value = walletInfo
        sheet.dismissAllowingStateLoss()
    }
}
