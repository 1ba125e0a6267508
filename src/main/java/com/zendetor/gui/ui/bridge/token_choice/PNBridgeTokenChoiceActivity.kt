/*
 * Runs the bridge token picker. BaseActivity calls initView before initData, so the extras are
 * read and the list is set up before any load starts. initData shows a loading dialog and hands
 * the activity to DelayedActivityRefresher. refresh then picks one of two loaders by showAllToken.
 * The loaders and the search watcher receive the whole activity, so these public fields are what
 * they can read or set.
 */
package com.zendetor.gui.ui.bridge.token_choice

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.infrastructure.net.data.resp.BridgeSupportedToken
import com.zendetor.gui.BridgeTokenAdapter
import com.zendetor.gui.BridgeTokenAdapter2
import com.zendetor.gui.DelayedActivityRefresher
import com.zendetor.gui.FinishActivityAction
import com.zendetor.gui.R
import com.zendetor.gui.SearchLayoutBinding
import com.zendetor.gui.TokenSearchWatcher
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.launch

/**
 * Token picker of the bridge screen. Extras: "chainId" (Long) and "showAllToken" (Boolean): false
 * lists the held tokens the bridge supports, true lists every bridge token of the chain. The
 * picked address goes back under "SEARCH_ITEM_RESULT".
 */
class PNBridgeTokenChoiceActivity :
    BaseActivity<SearchLayoutBinding>(R.layout.pn_activity_bridge_token_choice) {

    /**
     * 0 when the "chainId" extra is missing.
     */
    var chainId: Long = 0
    var showAllToken = false
    /**
     * Both lists start empty, so tokenList and bridgeTokenList never return null before a load.
     */
    var tokens: List<TokenInfoJoinSplTokenRates> = emptyList()
    var bridgeTokens: List<BridgeSupportedToken> = emptyList()
    var tokenAdapter: BridgeTokenAdapter? = null
    var bridgeTokenAdapter: BridgeTokenAdapter2? = null
    val tokenList: List<TokenInfoJoinSplTokenRates> get() = tokens
    val bridgeTokenList: List<BridgeSupportedToken> get() = bridgeTokens

    override fun initView() {
        chainId = intent.getLongExtra("chainId", 0)
        showAllToken = intent.getBooleanExtra("showAllToken", false)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun initData() {
        LoadingDialog.show(this)
        // lifecycleScope cancels this coroutine if the activity is destroyed before the refresher
        // finishes.
        lifecycleScope.launch { DelayedActivityRefresher(this@PNBridgeTokenChoiceActivity).refresh() }
    }

    override fun setListeners() {
        val finishAction = FinishActivityAction(this)
        binding.closeButton.setOnClickListener { finishAction() }
        // setText fires the TokenSearchWatcher added below, as any text change does, so clearing
        // the field also re-filters the list.
        binding.clearIcon.setOnClickListener { binding.searchEditText.setText("") }
        binding.searchEditText.addTextChangedListener(TokenSearchWatcher(this))
    }

    /**
     * Each call launches a new coroutine, and overlapping calls are not merged.
     */
    fun refresh() {
        lifecycleScope.launch {
            // true loads every bridge token of the chain; false loads only held tokens the bridge
            // supports.
            if (showAllToken) {
                BridgeTokenRatesLoader(this@PNBridgeTokenChoiceActivity).load()
            } else {
                TokenChoiceLoader(this@PNBridgeTokenChoiceActivity).load()
            }
        }
    }
}
