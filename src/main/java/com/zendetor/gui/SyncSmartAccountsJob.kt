/*
 * Suspending sync of smart accounts that does nothing unless AA mode is on. It first looks up the
 * smart account for the EOA address. Only when that lookup returns null does it request smart
 * accounts for every stored wallet whose public address is a hex string.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.isHexStr

suspend fun syncSmartAccounts() {
    if (!ParticleNetwork.isAAModeEnable) return
    try {
        val result = ParticleNetwork.getAAService().getSmartAccountSync(ParticleWallet.eoaPublicAddress)
        if (result != null) {
            // A non-null result ends the sync early, and an exception in this lookup also stops
            // it.
            return
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return
    }

    try {
        val wallets: List<WalletInfo> = DBService.getWalletInfoDao().getAllWallets()
        // Wallets whose address fails isHexStr are left out of the request.
        val availableAddress = wallets.filter { isHexStr(WalletAddressUtils.getWalletPublicAddress(it)) }.map { WalletAddressUtils.getWalletPublicAddress(it) }
        val result = ParticleNetwork.getAAService().getAllProvidersSmartAccounts(availableAddress)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
