/*
 * Hands each PagingData emission to the fragment's adapter, bound to the view's lifecycle so
 * submission stops once that view is destroyed.
 */
package com.zendetor.gui

import androidx.paging.PagingData
import com.zendetor.api.infrastructure.db.table.TransInfo
import com.zendetor.gui.ui.token_detail.WalletTokenTransFilterFragment

class TransactionPagingLambda(private val fragment: WalletTokenTransFilterFragment):(PagingData<TransInfo>)->Unit{
    public override fun invoke(pagingData:PagingData<TransInfo>){
        fragment.adapter.submitData(fragment.viewLifecycleOwner.lifecycle, pagingData)
    }
}
