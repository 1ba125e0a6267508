/*
 * Paging load-state listener that shows the token list unless loading has finished with no items,
 * and scrolls to the top on the first load only.
 */
package com.zendetor.gui

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.zendetor.gui.ui.token_search.WalletSearchTokensActivity

class SearchTokensLoadStateListener(
    private val activity: WalletSearchTokensActivity,
) : Function1<CombinedLoadStates, Unit> {
    override fun invoke(state: CombinedLoadStates) {
        // The list is hidden only when refresh is NotLoading, append has reached the end and the
        // adapter holds no items.
        if (state.refresh !is LoadState.NotLoading || !state.append.endOfPaginationReached || activity.searchTokensAdapter.itemCount >= 1) {
            activity.binding.rvTokens.visibility = View.VISIBLE
            if (activity.isFirstLoad) {
                activity.isFirstLoad = false
                activity.binding.rvTokens.scrollToPosition(0)
            }
        } else {
            activity.binding.rvTokens.visibility = View.GONE
        }
    }
}
