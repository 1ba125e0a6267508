/*
 * Lets the user pick a token from a paged list. The WalletChoiceTokensParamsKey extra selects one
 * of two modes: an SPL search that fills TokenPagingAdapter from getSplTokenList, or a token list
 * that fills WalletChoiceTokenAdapter from getTokenList. initView creates the only adapter, so it must run
 * before listeners attach to it and before data is submitted into it. A pick arrives through the
 * view model's tokenLiveData or splTokenLiveData and ends the screen with code 200 or 300,
 * carrying the picked address under SEARCH_ITEM_RESULT.
 */
package com.zendetor.gui.ui.token_choice

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.partice.theme.utils.PnThemeUtils
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfoRate
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinByRate
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.gui.R
import com.zendetor.gui.TokenChoiceWatcher
import com.zendetor.gui.WalletChoiceTokenAdapter
import com.zendetor.gui.TokenListViewModel2
import com.zendetor.gui.PagedTokenAdapter
import com.zendetor.gui.SearchBaseBinding
import com.zendetor.gui.TokenChoiceIntentFactory
import com.zendetor.gui.base.activity.BaseActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.blankj.utilcode.util.KeyboardUtils
import com.zendetor.gui.utils.Constants

class WalletChoiceTokensActivity :
    BaseActivity<SearchBaseBinding>(R.layout.pn_activity_wallet_choice_tokens) {

    private val viewModel by viewModels<TokenListViewModel2>()

    /**
     * Only one of these two adapters is ever set, depending on the mode. The other stays null.
     */
    var tokenListAdapter: WalletChoiceTokenAdapter? = null
    var searchAdapter: PagedTokenAdapter? = null

    private var isSearching: Boolean = false
    private var selectedMint: String? = null
    private var currentSearchData: LiveData<*>? = null

    /**
     * Each call observes a new LiveData of PagingData, tied to this activity's lifecycle, and
     * submits its pages to the adapter for the current mode.
     */
    fun searchTokens(searchKey: String) {
        currentSearchData?.removeObservers(this)
        if (isSearching) {
            // In search mode selectedMint must be present. A missing SelectedMint extra throws a
            // NullPointerException here.
            viewModel.getSplTokenList(
                searchKey,
                selectedMint!!
            ).also { currentSearchData = it }.observe(this, this::submitSearchData)
        } else {
            // In list mode a missing mint is passed as an empty string.
            viewModel.getTokenList(searchKey, selectedMint ?: "").also { currentSearchData = it }.observe(
                this, this::submitTokenListData
            )
        }
    }

    private fun submitSearchData(data: PagingData<SplTokenJoinTokenInfoRate>) {
        // The !! holds only in the matching mode, because only that mode's adapter exists.
        searchAdapter!!.submitData(lifecycle, data)
    }

    private fun submitTokenListData(data: PagingData<TokenInfoJoinByRate>) {
        tokenListAdapter!!.submitData(lifecycle, data)
    }


    override fun initView() {
        isSearching = intent.getBooleanExtra(
            "WalletChoiceTokensParamsKey", false
        )
        isSearching = intent.getBooleanExtra(
            "WalletChoiceTokensParamsKey", false
        )
        selectedMint = intent.getStringExtra(
            "SelectedMint"
        )
        // When no keyChainId extra is given, the chain id is -1.
        viewModel.chainId = intent.getLongExtra(
            "keyChainId", -1L
        )
        binding.recyclerView.adapter = if (isSearching) {
            PagedTokenAdapter(viewModel).also {
                searchAdapter = it
            }
        } else {
            WalletChoiceTokenAdapter(viewModel).also {
                tokenListAdapter = it
            }
        }

    }

    override fun setListeners() {
        binding.backButton.setOnClickListener(this::onBackClick)
        binding.refreshLayout.setOnRefreshListener(this::onRefresh)
        // The safe calls attach a load listener only to the adapter that exists in this mode.
        searchAdapter?.addLoadStateListener(this::onSearchLoadStateChanged)
        tokenListAdapter?.addLoadStateListener(this::onTokenLoadStateChanged)
        binding.clearButton.setOnClickListener(this::onClearSearch)
        binding.etSearch.setOnFocusChangeListener(this::onSearchFocusChanged)
    }

    override fun setObserver() {
        // The first load uses an empty key, so the list starts with no search filter.
        searchTokens("")
        viewModel.tokenLiveData.observe(this) { onSearchTokenSelected(it as TokenInfoJoinSplTokenRates) }
        viewModel.splTokenLiveData.observe(this) { onSearchRateSelected(it as SplTokenJoinTokenInfoRate) }
        binding.etSearch.addTextChangedListener(TokenChoiceWatcher(this))
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Refreshing reloads whichever adapter exists, and the null one is skipped.
     */
    private fun onRefresh(layout: RefreshLayout) {
        tokenListAdapter?.refresh()
        searchAdapter?.refresh()
    }

    private fun onSearchLoadStateChanged(states: CombinedLoadStates) {
        // The pull-to-refresh spinner stops once the refresh either completes or fails. While
        // loading, it keeps spinning.
        when (states.refresh) {
            is LoadState.NotLoading -> binding.refreshLayout.finishRefresh()
            is LoadState.Error -> binding.refreshLayout.finishRefresh()
            else -> {}
        }
        // The empty view shows only when the refresh is done and paging has reached its end. For
        // example, a finished refresh with 0 items and more pages still pending keeps the view
        // hidden.
        if (states.refresh is LoadState.NotLoading &&
            states.append.endOfPaginationReached
        ) {
            if (searchAdapter!!.itemCount < 1) {
                binding.noRecordLayout.itemText.visibility = View.VISIBLE
                binding.noRecordLayout.setText(this@WalletChoiceTokensActivity.getString(R.string.pn_search_no_record))
            } else {
                binding.noRecordLayout.itemText.visibility = View.GONE
            }
        } else {
            binding.noRecordLayout.itemText.visibility = View.GONE
        }
    }

    private fun onTokenLoadStateChanged(states: CombinedLoadStates) {
        when (states.refresh) {
            is LoadState.NotLoading -> binding.refreshLayout.finishRefresh()
            is LoadState.Error -> binding.refreshLayout.finishRefresh()
            else -> {}
        }
        if (states.refresh is LoadState.NotLoading &&
            states.append.endOfPaginationReached
        ) {
            if (tokenListAdapter!!.itemCount < 1) {
                binding.noRecordLayout.itemText.visibility = View.VISIBLE
                binding.noRecordLayout.setText(this@WalletChoiceTokensActivity.getString(R.string.pn_search_no_record))
            } else {
                binding.noRecordLayout.itemText.visibility = View.GONE
            }
        } else {
            binding.noRecordLayout.itemText.visibility = View.GONE
        }
    }

    private fun onClearSearch(view: View) {
        binding.etSearch.setText("")
        // Clearing the text also hides the keyboard, using the root view of the tapped button.
        KeyboardUtils.hideSoftInput(view.rootView)
    }

    private fun onSearchFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding.searchCard.strokeColor =
                PnThemeUtils.getThemeColor(
                    this,
                    network.particle.theme.R.attr.pnAccent
                )
        } else {
            // With a transparent stroke colour the card loses its accent border when focus
            // leaves.
            binding.searchCard.strokeColor = Color.TRANSPARENT
        }
    }

    private fun onSearchTokenSelected(item: TokenInfoJoinSplTokenRates) {
        val intent = Intent()
            .putExtra(
                "SEARCH_ITEM_RESULT",
                item.tokenInfo.address
            )
        // Code 200 tells the caller the pick came from the token list, while code 300 marks an SPL
        // search pick.
        setResult(Constants.SEARCH_ITEM_RESULT_OK, intent)
        finish()
    }

    private fun onSearchRateSelected(item: SplTokenJoinTokenInfoRate) {
        val intent = Intent()
            .putExtra(
                "SEARCH_ITEM_RESULT",
                item.splToken?.address
            )
        setResult(Constants.SEARCH_ITEM_SWAP_RESULT_OK, intent)
        finish()
    }

    companion object {
        var tokenListCount: Int = 0

        /**
         * Opens the token choice screen: [isSearching] lists all tokens of the chain instead of the
         * wallet's, [selectedMint] is left out of the list, [chainId] -1 means the current chain.
         */
        fun getStartIntent(context: Context, isSearching: Boolean, selectedMint: String = "", chainId: Long = -1L): Intent =
            TokenChoiceIntentFactory.createIntent(context, isSearching, selectedMint, chainId)

        fun createWalletChoiceTokensIntent(context: Context, isSearching: Boolean): Intent =
            getStartIntent(context, isSearching)
    }
}
