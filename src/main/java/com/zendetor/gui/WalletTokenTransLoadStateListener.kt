/*
 * Reacts to paging load states for the EVM token transaction list. It ends the pull-to-refresh
 * once a refresh finishes and decides whether to show the no-record text. It also scrolls back to
 * the top after a completed refresh when the fragment asks for it.
 */
package com.zendetor.gui

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.zendetor.gui.ui.token_detail.WalletTokenTransFilterEvmFragment

internal class WalletTokenTransLoadStateListener(
    private val fragment: WalletTokenTransFilterEvmFragment
) :
    Function1<CombinedLoadStates, Unit> {
    override fun invoke(it: CombinedLoadStates) {
        val binding = fragment.binding
        when (it.refresh) {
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

        // loading 将 noRecordView 隐藏
        if (it.refresh is LoadState.NotLoading && it.append.endOfPaginationReached && fragment.adapter.itemCount < 1) {
            binding.emptyBinding.itemText.visibility = View.VISIBLE
            binding.emptyBinding.setText(fragment.getString(R.string.pn_no_record_found))
        } else if (it.refresh !is LoadState.Loading && fragment.adapter.itemCount < 1) {
            binding.emptyBinding.itemText.visibility = View.VISIBLE
            binding.emptyBinding.setText(fragment.getString(R.string.pn_no_record_found))
        } else {
            binding.emptyBinding.itemText.visibility = View.INVISIBLE
            binding.emptyBinding.setText("")

            // Scroll to top once, on the first finished load that reaches this branch; firstLoad
            // then stays false.
            if (fragment.pendingScrollToTop && it.refresh is LoadState.NotLoading) {
                // The flag is cleared before scrolling, so later loads leave the scroll position
                // alone until the fragment sets the flag again.
                fragment.pendingScrollToTop = false
                binding.recyclerView.scrollToPosition(0)
            }
        }
    }

}
