/*
 * Shows the wallet's NFTs in a two-column paged grid with pull-to-refresh and an empty-state
 * message. Paged data flows from a view model owned by the grandparent fragment, through
 * pagingObserver, into NftAdapter, whose load states end the refresh spinner and toggle the empty
 * view. Selecting an NFT in the view model opens its detail page through the router. An
 * NFTRefreshEvent rebuilds the adapter so it picks up the current hide-suspicious setting.
 */
package com.zendetor.gui.ui.wallet.fragment

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.NftPagingAdapter
import com.zendetor.gui.PagingRepository
import com.zendetor.gui.R
import com.zendetor.gui.RecordListBaseBinding
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.data.event.NFTRefreshEvent
import com.zendetor.gui.router.PNRouter
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.nft_detail.NftDetailParams
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WalletNFTSFragment :
    BaseBindingFragment2<RecordListBaseBinding>(R.layout.pn_fragment_wallet_nfts) {

    private val viewModel: PagingRepository by viewModels<PagingRepository>(
        ownerProducer = { requireParentFragment().requireParentFragment() },
    )
    internal lateinit var adapter: NftPagingAdapter

    override fun initView() {
        val layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.layoutManager = layoutManager

        adapter = NftPagingAdapter(viewModel)
        binding.noRecordBinding.root.isInvisible = true

        // The setting is read only here and in the refresh event handler, so later changes reach
        // the list only when that event arrives.
        adapter.showScamMark = ParticleWalletSetting.isHideSuspiciousNFT
        binding.recyclerView.adapter = adapter

        bindRefreshAndLoadState()
    }

    override fun onFirstLoad() {
    }

    override fun setObserver() {
        viewModel.repository.observe(viewLifecycleOwner) {
            it as NftInfo
            // Navigation is skipped once the fragment is no longer attached to a context.
            if (context != null) {
                val params = NftDetailParams(it.mint, it.tokenId)
                PNRouter.build(RouterPath.NftDetails, params).navigation()
            }
        }
        viewModel.pagingLiveData().observe(viewLifecycleOwner, pagingObserver)
    }

    /**
     * Runs on the main thread, as EventBus's MAIN mode requires, because it touches views and the
     * adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NFTRefreshEvent) {
        // A new adapter carries none of the old one's listeners, so bindRefreshAndLoadState must
        // run again for it.
        adapter = NftPagingAdapter(viewModel)
        binding.recyclerView.adapter = adapter
        bindRefreshAndLoadState()
        adapter.showScamMark = ParticleWalletSetting.isHideSuspiciousNFT
        // Observing delivers paging data at once while the view is started, so it comes after the
        // new adapter is in place.
        viewModel.pagingLiveData().removeObserver(pagingObserver)
        viewModel.pagingLiveData().observe(viewLifecycleOwner, pagingObserver)
        adapter.refresh()
    }


    /**
     * Binds to whichever adapter the property holds at call time; the refresh listener reads the
     * property again each time it fires.
     */
    private fun bindRefreshAndLoadState() {
        binding.smartRefresh.setOnRefreshListener { adapter.refresh() }
        adapter.addLoadStateListener { loadStates ->
            when (loadStates.refresh) {
                is LoadState.NotLoading -> binding.smartRefresh.finishRefresh()
                is LoadState.Error -> binding.smartRefresh.finishRefresh()
                else -> {}
            }


            // Example: an empty first page with no further pages gives NotLoading,
            // endOfPaginationReached and itemCount 0, so the message shows. Any item, or a page
            // still pending, hides it.
            if (loadStates.refresh is LoadState.NotLoading &&
                loadStates.append.endOfPaginationReached &&
                adapter.itemCount < 1
            ) {
                binding.noRecordBinding.root.isVisible = true
                binding.noRecordBinding.setText(requireActivity().getString(R.string.pn_no_nft_record))
            } else {
                binding.noRecordBinding.root.isInvisible = true
            }
        }
    }


    /**
     * Reads the adapter property on every emission, so each PagingData goes to the adapter current
     * at that moment, bound to the view's lifecycle.
     */
    private val pagingObserver = Observer<PagingData<NftInfo>> { pagingData ->
        adapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
    }
}
