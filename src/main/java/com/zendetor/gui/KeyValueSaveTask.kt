/*
 * Inserts one key-value row that holds the request's origin under key, stamped with the current
 * time in milliseconds.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.KeyValue
import com.zendetor.api.service.DBService
import com.web3.browser.data.RequestData

// Saves the request origin under the given key
class KeyValueSaveTask(private val key: String, private val data: RequestData) {

    suspend fun save() {
        DBService.getKvDao().insert(KeyValue(key, data.origin, System.currentTimeMillis()))
    }

}
