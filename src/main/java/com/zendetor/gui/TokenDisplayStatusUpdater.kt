/*
 * Runs two display-status updates on the token table, then calls ensureSeparateAddress for the
 * added title and then for the not-added title.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.gui.utils.Constants
import kotlinx.coroutines.CoroutineScope

class TokenDisplayStatusUpdater(private val owner: SeparateAddressChecker) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Both updates are awaited in order before either ensureSeparateAddress call runs.
        DBService.tokenInfoDao.updateDisplayStatus1()
        DBService.tokenInfoDao.updateDisplayStatus2()
        owner.ensureSeparateAddress(Constants.separateTitleAdded)
        owner.ensureSeparateAddress(Constants.separateTitleNotAdded)
    }
}
