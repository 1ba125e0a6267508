/*
 * Saves the changed wallet record through the DAO and only then reloads the activity's wallet
 * list, so the list reflects the update.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.api.service.DBService
import com.zendetor.gui.ui.setting.manage_wallet.ManageWalletActivity

class WalletUpdateAndRefresh(val info: WalletInfo, val activity: ManageWalletActivity) {
    suspend fun run() {
        DBService.walletInfoDao.updateWallet(info)
        this@WalletUpdateAndRefresh.activity.loadWallets()
    }
}
