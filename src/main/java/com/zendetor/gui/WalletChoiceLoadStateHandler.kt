/*
 * Paging load-state callback for the token choice list that stops the pull-to-refresh spinner and
 * toggles a no-record message.
 */
package com.zendetor.gui

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.zendetor.gui.ui.token_choice.WalletChoiceTokensActivity

class WalletChoiceLoadStateHandler(private val activity: WalletChoiceTokensActivity) : (CombinedLoadStates)->Unit {
    override fun invoke(loadStates: CombinedLoadStates){
        // The refresh ends on success or on error; while loading, the spinner is left running.
        when (loadStates.refresh) {
            is LoadState.NotLoading -> activity.binding.refreshLayout.finishRefresh()
            is LoadState.Loading -> {}
            is LoadState.Error -> activity.binding.refreshLayout.finishRefresh()
        }

        // The no-record text shows only after a finished refresh, with pagination exhausted and
        // zero adapter items; tokenListAdapter must be non-null here.
        if (loadStates.refresh is LoadState.NotLoading && loadStates.append.endOfPaginationReached) {
                if (activity.tokenListAdapter!!.itemCount < 1) {
                    activity.binding.noRecordLayout.itemText.visibility = View.VISIBLE
                    activity.binding.noRecordLayout.setText(activity.getString(R.string.pn_search_no_record))
                } else {
                    activity.binding.noRecordLayout.itemText.visibility = View.GONE
                }
            } else {
                activity.binding.noRecordLayout.itemText.visibility = View.GONE
            }
        }
}
