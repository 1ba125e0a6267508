/*
 * Fetches the active WalletConnect sessions without using the returned list, then asks the
 * activity to load its smart address.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.setting.connected_site.ConnectedSiteActivity
import com.walletconnect.sign.client.SignClient

class ConnectedSitesLoader(private val activity: ConnectedSiteActivity) {
    @Suppress("UNCHECKED_CAST")
    suspend fun load() {
        SignClient.getListOfActiveSessions()
        activity.loadSmartAddress()
    }
}
