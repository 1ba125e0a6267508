/*
 * Returns a callback that hands paging data to the fragment's adapter, scoped to its view
 * lifecycle; null input throws.
 */
package com.zendetor.gui

import androidx.paging.PagingData
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.gui.ui.wallet.fragment.WalletTokensFragment

fun WalletTokensPagingSubmitter(fragment: WalletTokensFragment) = {
    pagingData: PagingData<TokenInfoJoinSplTokenRates>? ->
    fragment.adapter.submitData(fragment.viewLifecycleOwner.lifecycle, pagingData!!)
    Unit
}
