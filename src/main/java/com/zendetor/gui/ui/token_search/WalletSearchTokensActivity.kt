/*
 * A screen for searching tokens, which shows paged results in a RecyclerView and links to the
 * custom-token and hidden-token screens. initView must run first: it builds the adapter that
 * setListeners then attaches a load-state listener to. Typed text goes to SearchTextWatcher, and
 * search feeds paging data from the SplTokenPager view model into that adapter.
 * onPagingStateChanged hides the list when a finished load has no items. The hide-suspicious
 * switch writes to the shared ParticleWalletSetting and posts a TokenRefreshEvent so that other
 * listeners reload.
 */
package com.zendetor.gui.ui.token_search

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.partice.theme.utils.PnThemeUtils
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.gui.R
import com.zendetor.gui.TokenSearchWatcher2
import com.zendetor.gui.SplTokenPager
import com.zendetor.gui.TokenListAdapter2
import com.zendetor.gui.TokenSearchBindingBase
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.data.event.TokenRefreshEvent
import com.zendetor.gui.ui.add_custom_token.AddCustomTokenActivity
import com.zendetor.gui.ui.token_search.hidden_token.HiddenTokenActivity
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.KeyboardUtils
import network.particle.theme.R.attr
import org.greenrobot.eventbus.EventBus

class WalletSearchTokensActivity :
    BaseActivity<TokenSearchBindingBase>(R.layout.pn_activity_wallet_search_tokens) {

    val viewModel: SplTokenPager by viewModels()

    lateinit var searchTokensAdapter: TokenListAdapter2
    lateinit var launcherResult: ActivityResultLauncher<Intent>
    /**
     * Cleared on the first paging-state callback, so the list jumps to the top only once for each
     * activity instance.
     */
    var isFirstLoad = true

    private var currentSplTokens: LiveData<*>? = null

    override fun initView() {
        searchTokensAdapter = TokenListAdapter2(viewModel)
        binding.rvTokens.adapter = searchTokensAdapter
        binding.ivHiddenSuspiciousToken.setSwitchState(ParticleWalletSetting.isHideSuspiciousToken)
    }

    override fun setListeners() {
        binding.ivBack.setOnClickListener { finish() }
        searchTokensAdapter.addLoadStateListener(this::onPagingStateChanged)
        binding.ivClearSearch.setOnClickListener { v ->
            binding.etSearch.setText("")
            // Hides the keyboard from the root view because the clear icon itself never held the
            // focus.
            KeyboardUtils.hideSoftInput(v.rootView)
        }
        binding.rlAddCustom.setSafeOnClickListener {
            // add custom token
            val intent = Intent(
                this@WalletSearchTokensActivity,
                AddCustomTokenActivity::class.java
            )
            // launcherResult is only assigned in setObserver, so that must have run before this
            // click can happen.
            launcherResult.launch(intent)
        }
        binding.rlHiddenToken.setSafeOnClickListener {
            // hidden token
            val intent = Intent(
                this@WalletSearchTokensActivity,
                HiddenTokenActivity::class.java
            )
            startActivity(intent)
        }
        binding.ivHiddenSuspiciousToken.setSafeOnClickListener {
            // Flips the stored setting, then mirrors it on the switch so the view matches the
            // setting.
            ParticleWalletSetting.isHideSuspiciousToken =
                !ParticleWalletSetting.isHideSuspiciousToken
            binding.ivHiddenSuspiciousToken.setSwitchState(ParticleWalletSetting.isHideSuspiciousToken)
            // Subscribers elsewhere learn from this event that the token list must be rebuilt with
            // the new filter.
            EventBus.getDefault().post(TokenRefreshEvent())
        }
        binding.etSearch.onFocusChangeListener =
            View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
                onFocusChangeListener(
                    v,
                    hasFocus
                )
            }

    }

    override fun setObserver() {
        lifecycleScope.launch {
            // Runs inside lifecycleScope, so the observation is cancelled when the activity is
            // destroyed.
            search("")
        }
        binding.etSearch.addTextChangedListener(TokenSearchWatcher2(this))
        launcherResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onActivityResult(result)
        }
    }

    override fun onResume() {
        super.onResume()
        // The two launches are separate coroutines in the view model's scope, so the refresh does
        // not wait for the resume to finish and both can outlive this activity.
        viewModel.viewModelScope.launch {
            viewModel.resumeTokens()
        }
        viewModel.viewModelScope.launch {
            viewModel.refreshTokens()
        }
    }

    fun search(keyword: String) {
        // Each call observes a new LiveData for the keyword and pushes its pages into the same
        // adapter.
        currentSplTokens?.removeObservers(this)
        val splTokens = viewModel.liveSplTokens(keyword)
        currentSplTokens = splTokens
        splTokens
            .observe(this) { pagingData ->
                searchTokensAdapter.submitData(lifecycle, pagingData)
            }
    }

    private fun onPagingStateChanged(loadStates: CombinedLoadStates) {
        // The list counts as empty only when the refresh has settled and no more pages can be
        // appended. An in-progress load with zero items still shows the list.
        if (loadStates.refresh is LoadState.NotLoading && loadStates.append.endOfPaginationReached) {
            searchTokensAdapter.apply {
                if (itemCount < 1) {
                    // no search result
                    binding.rvTokens.visibility = View.GONE
                    return
                }
            }
        }
        binding.rvTokens.visibility = View.VISIBLE

        if (isFirstLoad) {
            isFirstLoad = false
            binding.rvTokens.scrollToPosition(0)
        }
    }

    private fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            // If the custom-token screen returns RESULT_OK, this screen also closes, and any other
            // result leaves it open.
            finish()
        }
    }

    private fun onFocusChangeListener(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            // Shows an accent-coloured outline while the search field has focus and a transparent
            // one otherwise.
            binding.cvSearch.setStrokeColor(PnThemeUtils.getThemeColor(this, attr.pnAccent))
        } else {
            binding.cvSearch.setStrokeColor(Color.TRANSPARENT)
        }
    }

    companion object {
        var instanceCount = 0
    }
}
