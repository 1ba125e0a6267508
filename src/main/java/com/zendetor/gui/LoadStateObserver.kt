/*
 * Paging load-state listener for the fragment. It stops the refresh layout's animation when a
 * refresh ends. It uses the refresh state and the adapter's item count to decide whether the
 * no-record text is shown. It also performs a pending one-time scroll to the top.
 */
package com.zendetor.gui

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.zendetor.gui.ui.token_detail.WalletTokenTransFilterFragment
import com.blankj.utilcode.util.LogUtils

class LoadStateObserver(val fragment: WalletTokenTransFilterFragment) : (CombinedLoadStates) -> Unit {
    override fun invoke(loadStates: CombinedLoadStates) {
        LogUtils.d("addLoadStateListener", loadStates.refresh.toString())
        loadStates.refresh.let {
            // NotLoading and Error both end the refresh animation; Loading only hides the empty
            // text while data is fetched.
            when (it) {
                is LoadState.NotLoading -> {
                    fragment.binding.refreshLayout.finishRefresh()
                }

                is LoadState.Error -> {
                    fragment.binding.refreshLayout.finishRefresh()
                }

                is LoadState.Loading -> {
                    fragment.binding.emptyBinding.itemText.visibility = View.INVISIBLE
                }
            }
        }
        // The first branch needs a finished refresh with pagination at its end and no items. The
        // second accepts any non-loading refresh with no items, including Error, so a failed load
        // shows the same text.
        if ((loadStates.refresh is LoadState.NotLoading) && loadStates.append.endOfPaginationReached && fragment.adapter.itemCount < 1) {
            fragment.binding.emptyBinding.itemText.visibility = View.VISIBLE
            fragment.binding.emptyBinding.setText(fragment.getString(R.string.pn_no_record_found))
        } else if ((loadStates.refresh !is LoadState.Loading) && fragment.adapter.itemCount < 1) {
            fragment.binding.emptyBinding.itemText.visibility = View.VISIBLE
            fragment.binding.emptyBinding.setText(fragment.getString(R.string.pn_no_record_found))
        } else {
            // Reached while loading or whenever items exist, so the text is hidden and emptied.
            fragment.binding.emptyBinding.itemText.visibility = View.INVISIBLE
            fragment.binding.emptyBinding.setText("")
            // Jump back to the top once after the first successful load
            if (fragment.pendingScrollToTop && loadStates.refresh is LoadState.NotLoading) {
                // Clearing the flag first stops later NotLoading updates from scrolling again.
                fragment.pendingScrollToTop = false
                fragment.binding.recyclerView.scrollToPosition(0)
            }
        }
    }
}
