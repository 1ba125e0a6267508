/*
 * Records a DApp link as search history, storing a SearchHistory key-value row with the item's
 * link and the current time in milliseconds.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.api.infrastructure.db.table.KeyValue
import com.zendetor.api.service.DBService
import com.zendetor.gui.api.data.DAppsItem

class SaveSearchHistoryCoroutine(private val item: DAppsItem) {
    suspend fun run() {
        val kvDao = DBService.getKvDao()
        kvDao.insert(KeyValue(KVType.SearchHistory.value, item.link, System.currentTimeMillis()))
    }
}
