/*
 * Runs the browser search screen, which shows saved search history in a list and lets the user
 * open or delete an entry, clear all entries, or submit a new query. Every history operation runs
 * as a block launched in lifecycleScope, so each one is cancelled if the activity is destroyed.
 * The list's child-click listener picks the block from the id of the tapped view. The input gets
 * focus and the soft keyboard shortly after the view is set up.
 */
package com.zendetor.gui.ui.browser

import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.partice.theme.utils.PnThemeUtils
import com.zendetor.api.infrastructure.db.table.KeyValue
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.gui.DAppSearchBinding
import com.zendetor.gui.RemoveSearchHistoryCoroutine
import com.zendetor.gui.SaveSearchHistoryTask
import com.zendetor.gui.dAppSearchHistoryCoroutine
import com.zendetor.gui.R
import com.zendetor.gui.saveSearchHistory
import com.zendetor.gui.SearchHistoryAdapter
import com.zendetor.gui.SearchHistoryLoader
import com.zendetor.gui.base.activity.BaseActivity
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import network.particle.theme.R.attr
import java.util.ArrayList

class DAppBrowserSearchActivity : BaseActivity<DAppSearchBinding>(R.layout.pn_activity_browser_search) {

    /**
     * Starts with an empty list and is attached to historyList in initView before any history
     * block is launched.
     */
    @JvmField
    val searchAdapter = SearchHistoryAdapter(ArrayList());

    override fun initView() {
        super.initView()
        binding.historyList.adapter = searchAdapter
        lifecycleScope.launch { SearchHistoryLoader(this@DAppBrowserSearchActivity).load() }
        searchAdapter.setOnItemChildClickListener { adapter, view, position ->
            LogUtils.d("onItemChildClick")
            val item = adapter.getItem(position) as KeyValue
            // Only ivDel and llHistory taps do anything, and taps on other child ids are ignored.
            // The delete block gets the adapter and position along with the entry.
            if(view.id == R.id.ivDel) {
                LogUtils.d("setOnItemChildClickListener ivDel")
                lifecycleScope.launch { RemoveSearchHistoryCoroutine(item, adapter, position, this@DAppBrowserSearchActivity)() }
            } else if(view.id == R.id.llHistory) {
                LogUtils.d("setOnItemChildClickListener llHistory")
                lifecycleScope.launch { SaveSearchHistoryTask(item, this@DAppBrowserSearchActivity).run() }
            }
        }
        // The 200 ms delay means the keyboard is requested after initView returns, not during
        // setup.
        Handler().postDelayed({
            KeyboardUtils.showSoftInput(binding.searchInput)
            binding.searchInput.requestFocus()
        }, 200)
    }

    override fun setListeners(){
        super.setListeners()
        binding.searchInput.setOnEditorActionListener { v, actionId, event ->
            val content = binding.searchInput.text.toString()
            // Whitespace-only input such as "  " trims to length 0 and is ignored. Any other
            // content is saved untrimmed.
            if(content.trim().length > 0){
                KeyboardUtils.hideSoftInput(binding.searchInput)
                lifecycleScope.launch { saveSearchHistory(content) }
            }
            // Always returns true, so the editor action is consumed even when nothing was saved.
            true
        }
        binding.cancel.setSafeOnClickListener {
            KeyboardUtils.hideSoftInput(binding.searchInput)
            finish()
        }
        binding.clearAll.setSafeOnClickListener {
            lifecycleScope.launch { dAppSearchHistoryCoroutine(this@DAppBrowserSearchActivity) }
        }
        binding.searchInput.setOnFocusChangeListener{ view, hasFocus ->
            if(hasFocus){
                binding.searchBox.setStrokeColor(PnThemeUtils.getThemeColor(this, attr.pnAccent))
            }else{
                // A color value of 0 is fully transparent, which hides the outline while the field
                // is unfocused.
                binding.searchBox.setStrokeColor(0)
            }
        }
    }
}
