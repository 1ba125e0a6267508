/*
 * Shows the wallet's tokens as a paged, pull-to-refresh list fed by a view model owned by the
 * grandparent fragment. A loadStarted emission swaps in a skeleton placeholder and raises the
 * activity-wide loading flag. A loadFinished emission restores the real adapter and clears the
 * flag, while the paged tokens derived from both states are submitted to the adapter. The list
 * also reloads when the fiat currency changes between resumes or a TokenRefreshEvent arrives.
 * Picking a token opens its transaction records.
 */
package com.zendetor.gui.ui.wallet.fragment

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.base.CurrencyEnum
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.R
import com.zendetor.gui.RefreshRecyclerBaseBinding
import com.zendetor.gui.RecyclerConfig
import com.zendetor.gui.ShimmerConfig2
import com.zendetor.gui.TokenListViewModel
import com.zendetor.gui.TokenPagingAdapter2
import com.zendetor.gui.data.event.TokenRefreshEvent
import com.zendetor.gui.router.PNRouter
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.token_detail.TokenTransactionRecordsParams
import com.zendetor.gui.ui.wallet.viewmodel.WalletMainViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WalletTokensFragment :
    BaseBindingFragment2<RefreshRecyclerBaseBinding>(R.layout.pn_fragment_wallet_tokens) {

    private val viewModel: TokenListViewModel by viewModels<TokenListViewModel>(
        ownerProducer = { requireParentFragment().requireParentFragment() },
    )
    /**
     * Activity-scoped, so the loadingStatus set here is seen by the whole activity.
     */
    private val mainViewModel: WalletMainViewModel by activityViewModels()

    internal lateinit var adapter: TokenPagingAdapter2

    /**
     * Captured when the fragment is created; onResume compares against it to detect a currency
     * switch.
     */
    private var fiatCoin : CurrencyEnum = ParticleNetwork.fiatCoin

    /**
     * Keeps the last skeleton built, so loadFinished can put the original adapter back; it stays
     * null until loadStarted first emits.
     */
    private var skeleton: RecyclerConfig? = null

    override fun initView() {
        // Only created here; it is attached to the RecyclerView in onFirstLoad, so listeners and
        // observers can use it before the list shows it.
        adapter = TokenPagingAdapter2(viewModel)
    }

    override fun onFirstLoad() {
        binding.listView.adapter = adapter
    }

    override fun setListeners() {
        binding.refreshLayout.setOnRefreshListener { adapter.refresh() }
        adapter.addLoadStateListener { loadStates ->
            when (loadStates.refresh) {
                is LoadState.NotLoading -> binding.refreshLayout.finishRefresh()
                is LoadState.Error -> binding.refreshLayout.finishRefresh()
                else -> {}
            }

            if (loadStates.refresh is LoadState.NotLoading &&
                loadStates.append.endOfPaginationReached &&
                adapter.itemCount >= 1
            ) {
                // Forces a full rebind of the visible rows once every page has loaded and the list
                // is not empty.
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Example: switching from USD to EUR elsewhere makes the two differ here, so the stored
        // value is updated and the pages reload with the new currency.
        if (fiatCoin != ParticleNetwork.fiatCoin)
        {
            fiatCoin = ParticleNetwork.fiatCoin
            adapter.refresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TokenRefreshEvent) {
        adapter.refresh()
    }

    override fun setObserver() {
        viewModel.loadStarted.observe(viewLifecycleOwner) {
            // Each loadStarted emission builds a new skeleton holder that replaces the one stored
            // before.
            mainViewModel.loadingStatus.value = true
            val builder = ShimmerConfig2(binding.listView)
            builder.adapter = adapter
            builder.shimmerDuration = 5000
            builder.itemLayoutRes = R.layout.pn_item_wallet_token_skeleton
            val holder = RecyclerConfig(builder)
            // The RecyclerView shows skeleton rows in place of the real adapter until
            // loadFinished emits.
            holder.recyclerView.adapter = holder.config
            // Freeze the layout while the skeleton is shown, unless a layout pass is running
            if (!holder.recyclerView.isComputingLayout && holder.enabled) {
                holder.recyclerView.setLayoutFrozen(true)
            }
            skeleton = holder
        }
        viewModel.loadFinished.observe(viewLifecycleOwner) {
            mainViewModel.loadingStatus.value = false
            // If no skeleton was ever built, only the loading flag is cleared.
            skeleton?.let { holder ->
                holder.recyclerView.adapter = holder.adapter
            }
        }
        viewModel.getPagedTokens(viewModel.loadStarted, viewModel.loadFinished)
            .observe(viewLifecycleOwner) {
                // Each PagingData is bound to the view's lifecycle, so submission stops when the
                // view is destroyed.
                adapter.submitData(viewLifecycleOwner.lifecycle, it)
            }
        viewModel.tokenClicked.observe(viewLifecycleOwner) {
            openTokenRecords(it as TokenInfoJoinSplTokenRates)
        }
    }

    companion object {
        /**
         * Navigates using only the token's address from the joined token record.
         */
        private fun openTokenRecords(tokenJoin: TokenInfoJoinSplTokenRates) {
            val params = TokenTransactionRecordsParams(tokenJoin.tokenInfo.address)
            PNRouter.build(RouterPath.TokenTransactionRecords, params).navigation()
        }
    }
}
