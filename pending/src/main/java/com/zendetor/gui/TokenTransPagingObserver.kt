package com.zendetor.gui

import androidx.paging.PagingData
import com.zendetor.gui.ui.token_detail.WalletTokenTransFilterEvmFragment

class TokenTransPagingObserver(private val fragment: WalletTokenTransFilterEvmFragment) : (PagingData<*>) -> Unit {
    override fun invoke(it: PagingData<*>) {
        // Tied to the view lifecycle, so paging stops when the fragment's view is destroyed.
        fragment.adapter.submitData(fragment.viewLifecycleOwner.lifecycle, it)
    }
}
