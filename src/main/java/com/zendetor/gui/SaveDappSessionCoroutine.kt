/*
 * Stores an approved session's pairing topic and the current time in the key-value table, only
 * while DAppBrowserActivity is in the foreground.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.api.infrastructure.db.table.KeyValue
import com.zendetor.api.service.DBService
import com.zendetor.gui.ui.browser.DAppBrowserActivity
import kotlinx.coroutines.CoroutineScope

internal class SaveDappSessionCoroutine(
    private val fragment: WalletConnectApproveFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (DAppBrowserActivity.isForeground) {
            try {
                // The null assertion on sessionProposal throws inside the try, so a missing
                // proposal is swallowed like a failed insert.
                DBService.kvDao.insert(KeyValue(KVType.DappApprovedSessionId.value, fragment.sessionProposal!!.pairingTopic, System.currentTimeMillis()))
            } catch (e: Exception) {
                // A failed write of the approved session is ignored
            }
        }
    }
}
