/*
 * Feeds each new batch of paged EVM transactions into the fragment's adapter. Submission is tied
 * to the fragment view's lifecycle, so it stops when the view is destroyed.
 */
package com.zendetor.gui

import androidx.paging.PagingData
import com.zendetor.api.infrastructure.db.table.EvmTrans
import com.zendetor.gui.ui.token_detail.WalletTokenTransFilterEvmFragment

class TokenTransPagingObserver(private val fragment: WalletTokenTransFilterEvmFragment) : (PagingData<EvmTrans>) -> Unit {
    override fun invoke(it: PagingData<EvmTrans>) {
        fragment.adapter.submitData(fragment.viewLifecycleOwner.lifecycle, it)
    }
}
