/*
 * Lists saved search history from the key-value store and returns a search term to the calling
 * screen. initView loads the SearchHistory entries in a coroutine and feeds them to the adapter,
 * and row taps either delete an entry or pick it. Picking a row or submitting typed text stores
 * the term with the current time. It then puts the term in the SEARCH_HISTORY_RESULT_DATA extra
 * with RESULT_OK and finishes. The empty view is shown whenever the stored list turns out empty.
 */
package com.zendetor.gui.ui.browser

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.api.infrastructure.db.table.KeyValue
import com.zendetor.api.service.DBService
import com.zendetor.gui.BaseBindingActivity
import com.zendetor.gui.BrowserSearchBinding
import com.zendetor.gui.R
import com.zendetor.gui.SearchHistoryAdapter
import com.zendetor.gui.clicks
import kotlinx.coroutines.launch

internal class DeepBrowserSearchActivity: BaseBindingActivity<BrowserSearchBinding>(
    R.layout.pn_activity_browser_search
) {
    companion object

    private val searchAdapter = SearchHistoryAdapter(mutableListOf())

    override fun initView() {
        super.initView()
        binding.recyclerView.adapter = searchAdapter
        lifecycleScope.launch {
            val histories = DBService.kvDao.getAll(KVType.SearchHistory.value)
            if (histories.isEmpty()) {
                showEmptyView()
            }
            updateSearchList(histories)
        }
        searchAdapter.setOnItemChildClickListener { adapter, view, position ->
            LogUtils.d("onItemChildClick")
            val item = adapter.getItem(position) as KeyValue
            when (view.id) {
                R.id.ivDel -> {
                    LogUtils.d("setOnItemChildClickListener ivDel")
                    lifecycleScope.launch {
                        DBService.kvDao.deleteItem(KVType.SearchHistory.value, item.key)
                        // The row is found again by item, not by the clicked position, because the
                        // list can change while the delete suspends; a missing item is skipped.
                        val index = searchAdapter.data.indexOf(item)
                        if (index >= 0) {
                            searchAdapter.removeAt(index)
                        }

                        // Emptiness is judged from the store, and this path only shows the empty
                        // view, never hides it.
                        val histories = DBService.kvDao.getAll(KVType.SearchHistory.value)
                        if (histories.isEmpty()) {
                            showEmptyView()
                        }
                    }
                }
                R.id.llHistory -> {
                    LogUtils.d("setOnItemChildClickListener llHistory")
                    lifecycleScope.launch {
                        // Saving the picked term again gives it a fresh timestamp before it is
                        // returned.
                        DBService.kvDao.insert(KeyValue(KVType.SearchHistory.value, item.key, System.currentTimeMillis()))
                        val it = Intent()
                        it.putExtra("SEARCH_HISTORY_RESULT_DATA", item.key)
                        setResult(Activity.RESULT_OK, it)
                        finish()
                    }

                }
            }
        }

        binding.etSearch.requestFocus()
        KeyboardUtils.showSoftInput(binding.etSearch)
    }

    private fun showEmptyView() {
        binding.layoutEmpty.emptyView.visibility = View.VISIBLE
    }

    override fun setListeners() {
        super.setListeners()
        // Returns true for every editor action, so blank input is consumed with no effect and the
        // keyboard stays open.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            val key = binding.etSearch.text.toString()
            // Whitespace-only text is rejected, yet the untrimmed text is stored and returned, so
            // " cat " keeps its spaces.
            if (key.trim().isNotEmpty()) {
                KeyboardUtils.hideSoftInput(binding.etSearch)
                lifecycleScope.launch {
                    DBService.kvDao.insert(KeyValue(KVType.SearchHistory.value, key, System.currentTimeMillis()))
                    val it = Intent()
                    it.putExtra("SEARCH_HISTORY_RESULT_DATA", key)
                    setResult(Activity.RESULT_OK, it)
                    finish()
                }
            }
            true
        }
        binding.cancel.clicks {
            finish()
        }

        binding.clearAll.clicks {
            // Remove every stored search history entry, then show the empty state
            lifecycleScope.launch {
                val histories = DBService.kvDao.getAll(KVType.SearchHistory.value)
                histories.forEach {
                    DBService.kvDao.deleteItem(KVType.SearchHistory.value, it.key)
                }
                // Clears the adapter and shows the empty view without querying the store again.
                updateSearchList(emptyList())
            }
        }
    }

    /**
     * Replaces the adapter data; INVISIBLE rather than GONE keeps the empty view's space in the
     * layout.
     */
    private fun updateSearchList(histories: List<KeyValue>) {
        searchAdapter.setList(histories)
        if (histories.isEmpty()) {
            binding.layoutEmpty.emptyView.visibility = View.VISIBLE
        } else {
            binding.layoutEmpty.emptyView.visibility = View.INVISIBLE
        }

    }
}
