/*
 * Deletes one search-history entry from the key-value store, removes its row from the adapter, and
 * shows the no-record view once no history is stored.
 */
package com.zendetor.gui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.api.infrastructure.db.table.KeyValue
import com.zendetor.api.service.DBService
import com.zendetor.gui.ui.browser.DAppBrowserSearchActivity

internal class RemoveSearchHistoryCoroutine(
    private val keyValue: KeyValue,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
    private val activity: DAppBrowserSearchActivity,
) {
    /**
     * The row is looked up again by its entry, since position may be stale by the time this runs.
     */
    suspend operator fun invoke() {
        DBService.kvDao.deleteItem(KVType.SearchHistory.value, keyValue.key)

        // Matched by equality with keyValue; if the row is already gone, index is -1 and the
        // adapter is left unchanged.
        val index = adapter.data.indexOfFirst { it == keyValue }
        if (index >= 0) {
            adapter.removeAt(index)
        }

        // Emptiness is read back from the store, not from the adapter, so the no-record view
        // follows what is actually saved.
        val itemCount = DBService.kvDao.getAll(KVType.SearchHistory.value)
        if (itemCount.isEmpty()) {
            activity.binding.noRecord.root.visibility = View.VISIBLE
        }
    }
}
