package com.zendetor.gui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.paging.liveData
import com.zendetor.api.infrastructure.db.table.AddressInfo

/**
 * State shared by the address book screen and its two tabs: whether a tapped entry is handed back
 * to the caller, and the paged saved addresses of the current wallet and chain.
 */
class AddressBookViewModel : ViewModel() {
    var isSelectMode = false

    @Suppress("UNCHECKED_CAST")
    private val addresses: LiveData<PagingData<AddressInfo>> by lazy {
        Pager(PagingConfig(pageSize = 20)) { AllAddressInfoProvider() as PagingSource<Int, AddressInfo> }
            .liveData.cachedIn(viewModelScope)
    }

    fun pagingData(): LiveData<PagingData<AddressInfo>> = addresses
}
