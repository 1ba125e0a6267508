package com.zendetor.gui

import android.view.View

import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.api.service.DBService
import com.zendetor.gui.ui.browser.DAppBrowserSearchActivity

// Clears the stored search history, reloads it and shows the empty state when nothing is left
suspend fun dAppSearchHistoryCoroutine(activity: DAppBrowserSearchActivity) {
    DBService.getKvDao().deleteAll(KVType.SearchHistory.value)
    // Re-reads after deleting, so the list shown matches what is stored.
    val list = DBService.getKvDao().getAll(KVType.SearchHistory.value)

    if (list.isEmpty()) {
        activity.binding.noRecord.root.visibility = View.VISIBLE
    }
    activity.searchAdapter.setList(list)
    // The second check also hides the empty state when rows remain; the first only shows it.
    if (list.isEmpty()) {
        activity.binding.noRecord.root.visibility = View.VISIBLE
    } else {
        activity.binding.noRecord.root.visibility = View.INVISIBLE
    }
}
