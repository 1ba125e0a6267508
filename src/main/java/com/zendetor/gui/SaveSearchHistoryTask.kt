/*
 * Stores a chosen search term in the key-value table under the SearchHistory type, stamped with
 * the current time. It then hands the term back to whoever started DAppBrowserSearchActivity with
 * RESULT_OK and closes the activity.
 */
package com.zendetor.gui

import android.app.Activity
import android.content.Intent
import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.api.infrastructure.db.table.KeyValue
import com.zendetor.api.service.DBService
import com.zendetor.gui.ui.browser.DAppBrowserSearchActivity
import com.zendetor.gui.utils.Constants

class SaveSearchHistoryTask(
    private val keyValue: KeyValue,
    private val activity: DAppBrowserSearchActivity
) {
    /**
     * Must be called from a coroutine; the result is set only after the insert returns.
     */
    suspend fun run() {
        DBService.kvDao.insert(
            KeyValue(
                KVType.SearchHistory.value,
                keyValue.key,
                System.currentTimeMillis()
            )
        )
        val intent = Intent()
        intent.putExtra(
            Constants.SEARCH_HISTORY_RESULT_DATA,
            keyValue.key
        )
        activity.setResult(Activity.RESULT_OK, intent)
        // setResult runs before finish so the caller receives the term.
        activity.finish()
    }
}
