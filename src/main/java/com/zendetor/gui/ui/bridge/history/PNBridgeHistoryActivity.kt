/*
 * Lists bridge history records for a chain and opens a detail screen for a tapped record. initData
 * reads the chain ID, shows a loading dialog and runs a BridgeHistoryLoader block in
 * lifecycleScope with this activity. showEmptyState and showHistoryList switch between the list
 * and the no-record panel.
 */
package com.zendetor.gui.ui.bridge.history

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.api.infrastructure.net.data.resp.BridgeHistory
import com.zendetor.gui.BridgeHistoryAdapter
import com.zendetor.gui.BridgeHistoryLoadLambda
import com.zendetor.gui.R
import com.zendetor.gui.ToolbarRecyclerBinding
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.launch

class PNBridgeHistoryActivity : BaseActivity<ToolbarRecyclerBinding>(R.layout.pn_activity_bridge_history) {

    val historyAdapter = BridgeHistoryAdapter()

    override fun initData() {
        super.initData()

        // 获取传递的链ID
        val chainId = intent.getLongExtra("chainId", 1L)

        // chainId falls back to 1 when the intent has no such extra.
        LoadingDialog.show(this)
        lifecycleScope.launch { BridgeHistoryLoadLambda(chainId, this@PNBridgeHistoryActivity).load() }
    }

    override fun setListeners() {
        super.setListeners()
        binding.closeImage.setOnClickListener { onBackClick() }
        // Items must be BridgeHistory, and the detail screen reads each one back under the
        // historyItem key.
        historyAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as BridgeHistory
            startActivity(
                Intent(this, PNBridgeHistoryDetailActivity::class.java)
                    .putExtra("historyItem", item)
            )
        }
    }

    /**
     * Hides the list and fills the no-record panel with a title and a hint.
     */
    fun showEmptyState() {
        binding.recyclerView.visibility = View.GONE
        binding.noRecordCenterBinding.rootLayout.visibility = View.VISIBLE
        binding.noRecordCenterBinding.message = getString(R.string.pn_no_record)
        binding.noRecordCenterBinding.subtitle =
            getString(R.string.pn_bridge_history_empty_tips)
    }

    fun showHistoryList() {
        binding.recyclerView.visibility = View.VISIBLE
        binding.noRecordCenterBinding.rootLayout.visibility = View.GONE
    }

    private fun onBackClick() {
        finish()
    }
}
