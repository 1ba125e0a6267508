/*
 * Paging load-state callback that shows an empty-list message for hidden tokens once loading has
 * fully finished.
 */
package com.zendetor.gui

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.zendetor.gui.ui.token_search.hidden_token.HiddenTokenActivity

class HiddenTokenLoadStateHandler(private val activity: HiddenTokenActivity) : (CombinedLoadStates)->Unit {
    override fun invoke(loadStates: CombinedLoadStates){
        // The message appears only when refresh is idle, appending has reached the end, and the
        // adapter has no items; every other state hides it.
        if (loadStates.refresh is LoadState.NotLoading && loadStates.append.endOfPaginationReached) {
                if (activity.hiddenTokenAdapter.itemCount < 1) {
                    activity.binding.searchBar.rootLayout.visibility = View.VISIBLE
                    activity.binding.searchBar.setMessage(activity.getString(R.string.pn_hidden_token_empty_text))
                } else {
                    // INVISIBLE hides the bar but keeps its layout space.
                    activity.binding.searchBar.rootLayout.visibility = View.INVISIBLE
                }

            } else {
                activity.binding.searchBar.rootLayout.visibility = View.INVISIBLE
            }
        }
}
