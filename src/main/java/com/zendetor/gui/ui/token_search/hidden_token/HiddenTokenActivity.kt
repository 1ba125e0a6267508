/*
 * Lists the tokens the user has hidden, as paged data from HiddenTokenViewModel, and shows an
 * empty-state view when none remain. Loading starts from setListeners, after initView has created
 * the adapter. A token refresh in SplTokenPager runs in that view model's scope alongside the
 * observation of the hidden-token pages.
 */
package com.zendetor.gui.ui.token_search.hidden_token

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.zendetor.gui.TokenListAdapter
import com.zendetor.gui.HiddenTokenListBinding
import com.zendetor.gui.EmptyBottomSheet
import com.zendetor.gui.pagedHiddenTokens
import com.zendetor.gui.R
import com.zendetor.gui.SplTokenPager
import com.zendetor.gui.base.activity.BaseActivity
import kotlinx.coroutines.launch

class HiddenTokenActivity : BaseActivity<HiddenTokenListBinding>(R.layout.pn_activity_hidden_token) {

    private val hiddenTokenViewModel: EmptyBottomSheet by viewModels()
    private val searchViewModel: SplTokenPager by viewModels()

    lateinit var hiddenTokenAdapter: TokenListAdapter

    override fun initView() {
        super.initView()
        hiddenTokenAdapter = TokenListAdapter(hiddenTokenViewModel)
        binding.rvHiddenTokens.adapter = hiddenTokenAdapter
    }

    override fun setListeners() {
        super.setListeners()
        binding.ivBack.setOnClickListener { finish() }
        hiddenTokenAdapter.addLoadStateListener(this::onPagingStateChanged)
        // This must come after initView, because the observer submits data to hiddenTokenAdapter.
        loadHiddenTokens()
    }

    private fun loadHiddenTokens() {
        searchViewModel.viewModelScope.launch {
            searchViewModel.refreshTokens()
        }
        hiddenTokenViewModel.pagedHiddenTokens()
            .observe(this@HiddenTokenActivity) { pagingData ->
                hiddenTokenAdapter.submitData(lifecycle, pagingData)
            }
    }

    private fun onPagingStateChanged(loadStates: CombinedLoadStates) {
        // The empty text appears only once loading has finished with no items, and it stays hidden
        // during any load.
        if (loadStates.refresh is LoadState.NotLoading && loadStates.append.endOfPaginationReached) {
            hiddenTokenAdapter.apply {
                if (itemCount < 1) {
                    binding.searchBar.rootLayout.visibility = View.VISIBLE
                    binding.searchBar.setMessage(getString(R.string.pn_hidden_token_empty_text))
                } else {
                    // INVISIBLE rather than GONE keeps the empty view's layout space reserved.
                    binding.searchBar.rootLayout.visibility = View.INVISIBLE
                }
            }
        } else {
            binding.searchBar.rootLayout.visibility = View.INVISIBLE
        }
    }
}
