/*
 * Paging load-state listener for the NFT list. It stops the pull-to-refresh spinner once a refresh
 * finishes or fails. It shows the empty-record view with the no-NFT message only when the refresh
 * has finished, no more pages remain and the adapter holds no items.
 */
package com.zendetor.gui

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.zendetor.gui.ui.wallet.fragment.WalletNFTSFragment

class NftLoadStateObserver(private val fragment: WalletNFTSFragment) : (CombinedLoadStates) -> Unit {

    override fun invoke(loadStates: CombinedLoadStates) {
        val refreshLoadState = loadStates.refresh
        when (refreshLoadState) {
            is LoadState.NotLoading -> fragment.binding.smartRefresh.finishRefresh()
            is LoadState.Error -> fragment.binding.smartRefresh.finishRefresh()
            else -> {}
        }
        if (loadStates.refresh is LoadState.NotLoading &&
            loadStates.append.endOfPaginationReached &&
            fragment.adapter.itemCount < 1
        ) {
            fragment.binding.noRecordBinding.root.setVisibility(View.VISIBLE)
            fragment.binding.noRecordBinding.setText(
                fragment.requireActivity().getString(R.string.pn_no_nft_record)
            )
        } else {
            // INVISIBLE keeps the empty view's layout space while hiding it, including during
            // loading.
            fragment.binding.noRecordBinding.root.setVisibility(View.INVISIBLE)
        }
    }
}
