/*
 * Suspend wrapper that runs the token info DAO's hidden status update.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService

internal class HideTokenUpdateCoroutine {
    suspend fun update(
    ) {
        DBService.tokenInfoDao.updateHiddenStatus()
    }
}
