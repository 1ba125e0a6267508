/*
 * Stops the pull-to-refresh animation when a paging refresh finishes or fails. It redraws the
 * token list once all pages are loaded.
 */
package com.zendetor.gui

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.zendetor.gui.ui.wallet.fragment.WalletTokensFragment

internal class TokensLoadStateListener(
    private val fragment: WalletTokensFragment,
) : (CombinedLoadStates) -> Unit {

    override fun invoke(loadStates: CombinedLoadStates) {
        // While the refresh is loading, the refresh indicator keeps running.
        when (loadStates.refresh) {
            is LoadState.NotLoading -> {
                fragment.binding.refreshLayout.finishRefresh()
            }
            is LoadState.Error -> {
                fragment.binding.refreshLayout.finishRefresh()
            }
            else -> {
                // no-op
            }
        }
        // The redraw needs a finished refresh, the end of appended pages and at least one item, so
        // an empty list is never redrawn here.
        if (loadStates.refresh is LoadState.NotLoading
            && loadStates.append.endOfPaginationReached
            && fragment.adapter.itemCount >= 1) {
            fragment.adapter.notifyDataSetChanged()
        }
    }
}
