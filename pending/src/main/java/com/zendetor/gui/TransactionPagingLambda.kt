package com.zendetor.gui

import androidx.paging.PagingData
import com.zendetor.gui.ui.token_detail.WalletTokenTransFilterFragment

class TransactionPagingLambda(private val fragment: WalletTokenTransFilterFragment):(PagingData<Any>)->Unit{
    public override fun invoke(pagingData:PagingData<Any>){
        // Ties submission to the fragment's view lifecycle. Throws if the fragment has no view.
        fragment.getAdapter().submitData(fragment.getViewLifecycleOwner().getLifecycle(), pagingData)
    }
}
