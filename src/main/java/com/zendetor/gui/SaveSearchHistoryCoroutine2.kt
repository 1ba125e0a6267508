/*
 * Stores a browser search query with the current time in the key-value table, then returns the
 * query to the calling activity as an OK result and closes the search screen.
 */
package com.zendetor.gui

import android.app.Activity
import android.content.Intent
import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.api.infrastructure.db.table.KeyValue
import com.zendetor.api.service.DBService
import com.zendetor.gui.ui.browser.DAppBrowserSearchActivity
import com.zendetor.gui.utils.Constants

suspend fun DAppBrowserSearchActivity.saveSearchHistory(query: String) {
    val kv = KeyValue(
        KVType.SearchHistory.getValue(), query, System.currentTimeMillis()
    )
    DBService.getKvDao().insert(kv)
    val intent = Intent()
    intent.putExtra(Constants.SEARCH_HISTORY_RESULT_DATA, query)
    setResult(Activity.RESULT_OK, intent)
    finish()
}
