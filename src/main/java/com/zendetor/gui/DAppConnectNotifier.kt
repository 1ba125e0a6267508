/*
 * Checks whether the page's host was approved for the current wallet and, if so, tells the page's
 * injected provider that it is connected, passing the wallet address. Approvals are looked up
 * under the same key prefix that is used when they are stored.
 */
package com.zendetor.gui

import com.google.gson.Gson
import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.browser.DAppBrowserFragment
import java.net.URL
import kotlin.collections.arrayListOf

suspend fun DAppBrowserFragment.dAppConnectNotifier(url: String) {
    // In AA mode the key carries the chain id, so approvals are kept per chain.
    val prefix = if (ParticleNetwork.isAAModeEnable()) {
        KVType.DeepBrowserApprovedAddress.value + ParticleNetwork.getChainId()
    } else {
        KVType.DeepBrowserApprovedAddress.value
    }

    val kvDao = DBService.getKvDao()
    // A URL that fails to parse is logged rather than thrown.
    val host: String = try {
        URL(url).host
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    val approved = kvDao.isWebsiteApproved(prefix, host)

    if (approved) {
        val accountsJson = Gson().toJson(arrayListOf(ParticleWallet.getWalletAddress()))

        // EVM chains get the ethereum provider callback and all other chains the solana one; the
        // address list is passed as a JSON array string.
        if (ParticleNetwork.getChainInfo().isEvmChain) {
            binding.browser.evaluateJavascript("window.ethereum.onConnect('$accountsJson')", null)
        } else {
            binding.browser.evaluateJavascript("window.solana.onConnect('$accountsJson')", null)
        }
    }
}
