/*
 * Deletes one connected wallet, then either exits or moves the selection. delete() removes the
 * wallet from the database and from a copy of the connected list, and clears the key-value cache.
 * If no wallet remains, it launches the exit action. Otherwise it publishes the deleted wallet to
 * the sheet's view model and dismisses the sheet, first promoting a neighbour if the deleted
 * wallet was selected.
 */
package com.zendetor.gui

import android.content.Intent
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.gui.utils.WalletUtils
import org.greenrobot.eventbus.EventBus

class DeleteWalletCoroutine(
    private val walletInfo: WalletInfo,
    private val sheet: ChangeWalletNameFragment2
) {
    suspend fun delete() {
        val connectWallet =
            DBService.walletInfoDao.getConnectWallet(MobileWCWalletName.values()
                .map { it.name })
        // The position is read before deletion so a successor can take the same slot; it depends
        // on WalletInfo equality.
        val index = connectWallet.indexOf(walletInfo)
        // 1. delete from db
        DBService.walletInfoDao.deleteWallet(
            walletInfo.address,
            walletInfo.walletName
        )
        // 2. remove the wallet from the list
        val results = connectWallet.toMutableList().apply {
            removeAt(index)
        }
        // clean caches
        DBService.kvDao.cleanAll()

        // 3. if no wallet is left, send the exit action
        if (results.isEmpty()) {
            WalletUtils.cleanSelectedWallet()
            // Failures to start the exit activity are only printed, so the event below is still
            // posted.
            try {
                val intent = Intent().apply {
                    setAction("network.particle.action.allwallet_exit")
                    setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                sheet.requireContext().startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This path posts UiConstants and returns without dismissing the sheet.
            EventBus.getDefault().post(UiConstants())
            return
        } else if (walletInfo.isSelected == 1) {
            // Example: deleting index 1 of three wallets leaves two; 2 > 1 picks results[1], the
            // former next wallet. Deleting index 2 leaves two; 2 > 2 fails, so the first wallet is
            // chosen.
            val newSelectedWallet = if (results.size > index) {
                results[index]
            } else {
                results.first()
            }
            newSelectedWallet.isSelected = 1
            DBService.walletInfoDao.updateWallet(newSelectedWallet)

            // Turns AA mode off when the new wallet is SolanaConnect or Phantom and AA mode is on.
            if ((newSelectedWallet.walletName == MobileWCWalletName.SolanaConnect.name || newSelectedWallet.walletName == MobileWCWalletName.Phantom.name) && ParticleNetwork.getAAService().isAAModeEnable()) {
                ParticleNetwork.getAAService().disableAAMode()
            }
            ParticleWallet.setWallet(newSelectedWallet)
            // Both values get the deleted wallet, not the newly selected one.
            sheet.viewModel.walletInfoLiveData.value = walletInfo
            sheet.viewModel.walletInfoSignal.value = walletInfo
            sheet.dismissAllowingStateLoss()
        } else {
            // if wallet is not selected, no need to mark new select wallet
            sheet.viewModel.walletInfoLiveData.value = walletInfo
            sheet.viewModel.walletInfoSignal.value = walletInfo
            sheet.dismissAllowingStateLoss()
        }
    }
    }
