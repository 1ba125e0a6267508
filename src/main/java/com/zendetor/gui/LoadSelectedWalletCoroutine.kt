/*
 * Loads the selected wallet from the database and, if there is one, passes it to the fragment to
 * show its address.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment

class LoadSelectedWalletCoroutine(private val fragment: WalletMainFragment) {
    suspend fun load() {
        val walletInfo = DBService.walletInfoDao.getSelectedWallet()
        walletInfo?.let {
            fragment.updateWalletAddress(it)
        }
    }

}
