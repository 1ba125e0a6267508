/*
 * Logs out each stored wallet whose session is no longer live, then posts a ChainChangeEvent so
 * subscribers can refresh. Wallets named AuthCore are checked against AuthCore's connection state,
 * and all others ask their own connect adapter. Any exception is printed and swallowed, and in
 * that case no event is posted.
 */
package com.zendetor.gui

import com.connect.common.IConnectAdapter
import com.zendetor.api.service.DBService
import com.zendetor.auth.AuthCore
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.gui.data.event.ChainChangeEvent
import com.zendetor.gui.utils.WalletUtils
import org.greenrobot.eventbus.EventBus

class LogoutUnconnectedWalletsJob() {

    suspend fun run() {
        // logout all wallets, if they are not connected;
        try {
            val allWallets = DBService.getWalletInfoDao().getAllWallets()
            val unconnectedWallets = allWallets.filter { info ->
                if (info.walletName != MobileWCWalletName.AuthCore.name) {
                    val connectAdapter: IConnectAdapter? = WalletUtils.getConnectAdapter(info)
                    // A wallet that has no adapter counts as connected, so it is kept.
                    connectAdapter != null && !connectAdapter.connected(info.address)
                } else {
                    !AuthCore.isConnected()
                }
            }
            unconnectedWallets.forEach { WalletUtils.logout(it) }
            // This event is posted even when the filter matched no wallet.
            EventBus.getDefault().post(ChainChangeEvent())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
