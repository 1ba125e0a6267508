/*
 * Saves a browser search term to the key-value table under the search-history type, with the
 * current time as timestamp. It then returns the term to the caller through the activity result
 * and closes the activity. The insert finishes before the result is set, because the function
 * suspends until it is done.
 */
package com.zendetor.gui

import android.app.Activity
import android.content.Intent
import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.api.infrastructure.db.table.KeyValue
import com.zendetor.api.service.DBService
import com.zendetor.gui.ui.browser.DAppBrowserSearchActivity
import com.zendetor.gui.utils.Constants

suspend fun DAppBrowserSearchActivity.`SearchHistorySaveCoroutine`(it: String) {
    DBService.kvDao.insert(
        KeyValue(
            KVType.SearchHistory.value,
            it,
            System.currentTimeMillis()
        )
    )

    val returnIntent = Intent()
    returnIntent.putExtra(Constants.SEARCH_HISTORY_RESULT_DATA, it)
    setResult(Activity.RESULT_OK, returnIntent)
    finish()
}
