/*
 * Shows a filtered, paged list of a token's transactions on EVM chains, with pull-to-refresh and
 * an empty-state message. The status filter and the token come from the fragment arguments in
 * initView. setObserver wires row taps to a detail activity, maps paging load states onto the
 * refresh header and the empty view, and then feeds the paged data stream into the adapter. The
 * adapter is built with the same view model whose pagingHelper is observed, which is what connects
 * taps on rows to navigation.
 */
package com.zendetor.gui.ui.token_detail

import android.content.Intent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import com.zendetor.api.infrastructure.db.table.TransStatus
import com.zendetor.gui.RefreshListBinding
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.WalletTokenTransFilterCallback
import com.zendetor.gui.R
import com.zendetor.gui.TransEvmPagingAdapter
import com.zendetor.gui.TransPagingRepository
import com.zendetor.gui.ui.token_detail.evm.WalletTokenTransDetailEvmActivity

class WalletTokenTransFilterEvmFragment :
    BaseBindingFragment2<RefreshListBinding>(R.layout.pn_fragment_wallet_token_trans_filter) {
    companion object {
        private var requestCount = 0
    }

    private val viewModel by viewModels<TransPagingRepository>()

    /**
     * Lets the list jump to the top only once, on the first load-state update that does not end in
     * the empty view.
     */
    var pendingScrollToTop = true

    lateinit var adapter: TransEvmPagingAdapter
    private lateinit var status: TransStatus
    private lateinit var token: String

    override fun onFirstLoad() {
    }

    override fun initView() {
        // The cast is non-null, so the arguments must carry a TransStatus under key_trans or this
        // line throws.
        status = arguments?.getSerializable("key_trans") as TransStatus
        // A missing key_token becomes the literal string "null" through toString.
        token = arguments?.getString("key_token").toString()
        adapter = TransEvmPagingAdapter(viewModel)
        binding.recyclerView.adapter = adapter
    }

    override fun setListeners() {
        binding.refreshLayout.setOnRefreshListener {
            adapter.refresh()
        }
    }

    override fun setObserver() {
        viewModel.pagingHelper.observe(viewLifecycleOwner) { transInfo ->
            context?.let { ctx ->
                val intent = Intent(ctx, WalletTokenTransDetailEvmActivity::class.java)
                    .putExtra("key", transInfo as java.io.Serializable)
                ctx.startActivity(intent)
            }
        }
        // Both refresh outcomes, success and error, stop the pull-to-refresh spinner, and a
        // refresh that is starting hides the empty view.
        adapter.addLoadStateListener { combinedLoadStates ->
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
            // For example, a refresh that finishes with 0 items shows the empty message, and a
            // failed refresh with 0 items shows it through the next branch. Any Loading state or a
            // non-empty list clears the message.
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
        // Each PagingData emitted is submitted against the view lifecycle, so the adapter stops
        // collecting it once the view is destroyed.
        TransPagingRepository.createTransLiveData(status, WalletTokenTransFilterCallback(this), token)
            .observe(viewLifecycleOwner) {
                adapter.submitData(viewLifecycleOwner.lifecycle, it)
            }
    }
}
