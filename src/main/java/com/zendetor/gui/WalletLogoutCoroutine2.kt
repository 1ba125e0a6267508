/*
 * Logs out every stored wallet whose connection is gone, then posts one ChainChangeEvent so
 * listeners refresh; any exception stops the loop and skips the event.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.api.service.DBService
import com.zendetor.auth.AuthCore
import com.zendetor.gui.data.event.ChainChangeEvent
import com.zendetor.gui.utils.WalletUtils
import org.greenrobot.eventbus.EventBus

suspend fun logoutNonConnectedWallets() {
    try {
        val walletInfoList = DBService.walletInfoDao.getAllWallets()
        val logoutList = walletInfoList
            .filter { info: WalletInfo ->
                if (info.walletName == "AuthCore") {
                    !AuthCore.isConnected()
                } else {
                    // Only an explicit false counts as disconnected; with no adapter the
                    // comparison is false and the wallet stays.
                    WalletUtils.getConnectAdapter(info)?.connected(info.address) == false
                }
            }

        // 删除没有连接的 login 登录态
        logoutList.forEach {
            WalletUtils.logout(it)
        }
        EventBus.getDefault().post(ChainChangeEvent())
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
