/*
 * Builds the connected-site list for ConnectedSiteActivity. It keeps active sign sessions whose
 * Eth namespace holds an account matching sessionsSource. It then drops sessions whose pairing
 * topic is stored as a DApp-approved session id. Finally it pushes the result into the activity's
 * adapter and empty state.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.base.model.Eth
import com.zendetor.gui.ui.setting.connected_site.ConnectedSiteActivity
import com.reown.sign.client.Sign
import com.reown.sign.client.SignClient
import kotlinx.coroutines.CoroutineScope
import com.blankj.utilcode.util.LogUtils

class ConnectedSiteSessionLoadJob(
    private val sessionsSource: String?,
    private val activity: ConnectedSiteActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sessions = SignClient.listOfActiveSessions
        val connectNetworkSessions: MutableList<Sign.Model.Session> = ArrayList()
        for (session in sessions) {
            val accounts = session.namespaces[Eth.chain]?.accounts
            LogUtils.d(accounts)
            // Sessions without an Eth namespace are skipped.
            if (accounts == null) continue
            val sessionAddresses: MutableList<String?> = ArrayList<String?>(accounts.size)
            for (account in accounts) {
                // Takes the third colon-separated field, e.g. "eip155:1:0xAbC" gives "0XABC" after
                // upper-casing, for case-insensitive matching. An account with fewer than three
                // parts throws.
                val item = account.split(":")[2]
                sessionAddresses.add(item.uppercase())
            }
            // A null sessionsSource never matches, because every stored entry is non-null.
            if (sessionAddresses.contains(sessionsSource?.uppercase())) {
                connectNetworkSessions.add(session)
            }
        }

        val filterList: MutableList<Sign.Model.Session> = ArrayList()
        for (session in connectNetworkSessions) {
            val topic = session.pairingTopic
            val exist: Boolean = DBService.getKvDao().isDAppApprovedSessionId(
                KVType.DappApprovedSessionId.value,
                topic
            )
            if (!exist) {
                filterList.add(session)
            }
        }
        // The adapter list is replaced wholesale and fully redrawn.
        ConnectedSiteActivity.siteCount = filterList.size
        activity.showEmptyState(filterList.size)
        val adapter = activity.siteAdapter
        adapter.sessions = filterList
        adapter.notifyDataSetChanged()
    }
}
