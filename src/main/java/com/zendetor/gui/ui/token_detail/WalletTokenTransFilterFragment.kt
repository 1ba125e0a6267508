/*
 * Shows a filtered, paged list of a token's transactions with pull-to-refresh and an empty-state
 * message. It opens WalletTokenTransDetailActivity when the view model reports a tapped item.
 * Status and token arrive as fragment arguments in initView and are passed to createTransLiveData
 * at the end of setObserver. Besides the adapter's own load states, the view model owns two
 * LiveData signals that drive the refresh header, so refreshes started inside the data pipeline
 * can show and stop the spinner.
 */
package com.zendetor.gui.ui.token_detail

import android.content.Intent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import com.zendetor.api.infrastructure.db.table.TransStatus
import com.zendetor.gui.RefreshListBinding
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.R
import com.zendetor.gui.MultiStateHolder
import com.zendetor.gui.createTransLiveData
import com.zendetor.gui.TransPagingAdapter
import com.zendetor.gui.ui.token_detail.sol.WalletTokenTransDetailActivity
import com.blankj.utilcode.util.LogUtils

class WalletTokenTransFilterFragment :
    BaseBindingFragment2<RefreshListBinding>(R.layout.pn_fragment_wallet_token_trans_filter) {

    private val viewModel by viewModels<MultiStateHolder>()

    lateinit var adapter: TransPagingAdapter
    private lateinit var status: TransStatus
    private lateinit var token: String
    /**
     * Cleared by the first load-state update that leaves the list non-empty or still loading, so
     * the scroll to position 0 happens at most once per fragment instance.
     */
    var pendingScrollToTop = true

    override fun onFirstLoad() {
    }

    override fun initView() {
        // Because the cast is non-null, a TransStatus must be present under key_trans.
        status = arguments?.getSerializable("key_trans") as TransStatus
        token = arguments?.getString("key_token").toString()
        adapter = TransPagingAdapter(viewModel)
        binding.recyclerView.adapter = adapter
    }

    override fun setListeners() {
        binding.refreshLayout.setOnRefreshListener {
            adapter.refresh()
        }
    }

    override fun setObserver() {
        // The adapter holds the same view model, so item taps posted to transInfoData lead here.
        viewModel.primaryState.observe(viewLifecycleOwner) { transInfo ->
            context?.let { ctx ->
                val intent = Intent(ctx, WalletTokenTransDetailActivity::class.java)
                    .putExtra("key", transInfo as java.io.Serializable)
                ctx.startActivity(intent)
            }
        }

        adapter.addLoadStateListener { combinedLoadStates ->
            LogUtils.d("addLoadStateListener", combinedLoadStates.refresh.toString())
            when (combinedLoadStates.refresh) {
                is LoadState.NotLoading -> {
                    binding.refreshLayout.finishRefresh()
                }
                is LoadState.Error -> {
                    binding.refreshLayout.finishRefresh()
                }
                is LoadState.Loading -> {
                    binding.emptyBinding.itemText.visibility = View.INVISIBLE
                }
            }
            // The empty view is shown whenever refresh is not Loading and there are no items. For
            // example, NotLoading or Error with itemCount 0 both show the no-record text.
            if (
                combinedLoadStates.refresh is LoadState.NotLoading
                && combinedLoadStates.append.endOfPaginationReached
                && adapter.itemCount < 1
            ) {
                binding.emptyBinding.itemText.visibility = View.VISIBLE
                binding.emptyBinding.setText(getString(R.string.pn_no_record_found))
            } else if (
                combinedLoadStates.refresh !is LoadState.Loading && adapter.itemCount < 1
            ) {
                binding.emptyBinding.itemText.visibility = View.VISIBLE
                binding.emptyBinding.setText(getString(R.string.pn_no_record_found))
            } else {
                binding.emptyBinding.itemText.visibility = View.INVISIBLE
                binding.emptyBinding.setText("")
                if (pendingScrollToTop && combinedLoadStates.refresh is LoadState.NotLoading) {
                    pendingScrollToTop = false
                    binding.recyclerView.scrollToPosition(0)
                }
            }
        }
        // Only plays the header animation; it does not call adapter.refresh, so no new load starts
        // from here.
        viewModel.secondaryState.observe(viewLifecycleOwner) {
            binding.refreshLayout.autoRefreshAnimationOnly()
        }
        viewModel.tertiaryState.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
        }
        // Passes the same autoRefreshData and finishRefreshData that are observed above, so the
        // data layer can toggle the header without touching the view.
        viewModel.createTransLiveData(status, viewModel.secondaryState, viewModel.tertiaryState, token)
            .observe(viewLifecycleOwner) {
                adapter.submitData(viewLifecycleOwner.lifecycle, it)
            }
    }
}
