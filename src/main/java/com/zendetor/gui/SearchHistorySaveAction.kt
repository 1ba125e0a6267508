/*
 * Stores a dApp link as a search-history key-value row stamped with the current epoch
 * milliseconds; suspends for the insert.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.api.infrastructure.db.table.KeyValue
import com.zendetor.api.service.DBService
import com.zendetor.gui.api.data.DAppsItem

class SearchHistorySaveAction(private val item: DAppsItem) {
    suspend fun save() {
        DBService.kvDao.insert(KeyValue(KVType.SearchHistory.value, item.link, System.currentTimeMillis()))
    }
}
