/*
 * Stores the request's origin in the key-value table under the given key, stamped with the current
 * time in milliseconds.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.KeyValue
import com.zendetor.api.service.DBService
import com.web3.browser.data.RequestData

internal class SaveRequestOriginLambda(private val key: String, private val data: RequestData) {
    suspend fun invoke() {
        val keyValue = KeyValue(key, data.origin, System.currentTimeMillis())
        DBService.getKvDao().insert(keyValue)
    }
}
