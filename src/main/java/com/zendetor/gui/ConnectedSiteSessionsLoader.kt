/*
 * Loads the active sign sessions and keeps those whose Eth-namespace accounts contain the filter
 * value, ignoring case. It then drops sessions whose pairing topic is stored as approved in the
 * key-value table. The remaining list goes to the activity, both for its empty state and for the
 * adapter, which is redrawn in full.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.api.service.DBService
import com.zendetor.base.model.Eth
import com.zendetor.gui.ui.setting.connected_site.ConnectedSiteActivity
import com.reown.sign.client.SignClient
import com.blankj.utilcode.util.LogUtils

internal class ConnectedSiteSessionsLoader(
    private val chainFilter: String?,
    private val activity: ConnectedSiteActivity,
) {

    suspend fun load() {
        val authenticatedSessions = SignClient.getListOfActiveSessions()

        // A session with no Eth namespace or no accounts is rejected outright.
        val sessions = authenticatedSessions.filter { session ->
            LogUtils.d(session.namespaces[Eth.chain]?.accounts)
            // Account ids look like "namespace:reference:address"; compare the address part.
            val sessionChain = session.namespaces[Eth.chain]?.accounts
                ?.map { it.split(":")[2].uppercase() }
                ?: return@filter false
            // A null filter never matches, so every session is dropped.
            sessionChain.contains(chainFilter?.uppercase())
        }

        // The lookup is by pairingTopic under the DappApprovedSessionId key type.
        val notConnected =
            sessions.filter { !DBService.kvDao.isDAppApprovedSessionId(KVType.DappApprovedSessionId.value, it.pairingTopic) }

        activity.showEmptyState(notConnected.size)

        activity.siteAdapter.apply {
            this.sessions = notConnected
            // The whole list is replaced, so every row is redrawn.
            notifyDataSetChanged()
        }
    }

}
