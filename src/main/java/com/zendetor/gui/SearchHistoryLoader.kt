/*
 * Fetches every stored search history entry from the key-value table, gives the list to the
 * activity's search adapter, and shows the empty layout only when the list is empty.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.api.service.DBService
import com.zendetor.gui.ui.browser.DAppBrowserSearchActivity

// Loads the browser search history into the search list
class SearchHistoryLoader(private val activity: DAppBrowserSearchActivity) {

    suspend fun load() {
        DBService.getKvDao().getAll(KVType.SearchHistory.value)
            .apply {
                if (isEmpty()) {
                    activity.binding.noRecord.root.visibility = View.VISIBLE
                }

                activity.searchAdapter.setList(this)

                // Visibility is set again after setList, so the empty layout is hidden whenever
                // entries exist.
                if (isEmpty()) {
                    activity.binding.noRecord.root.visibility = View.VISIBLE
                } else {
                    activity.binding.noRecord.root.visibility = View.INVISIBLE
                }
            }
    }
}
