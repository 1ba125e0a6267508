package com.zendetor.gui

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import androidx.paging.map
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo

/**
 * Pages the wallet's hidden tokens on the current chain, as the rows of the hidden token list
 * (TokenListAdapter) take them.
 */
fun EmptyBottomSheet.pagedHiddenTokens(): LiveData<PagingData<SplTokenJoinTokenInfo>> =
    Pager(PagingConfig(pageSize = 1000, enablePlaceholders = false), pagingSourceFactory = HiddenTokenPagingFactory.instance)
        .liveData
        .map { data -> data.map { SplTokenJoinTokenInfo(it.splToken, it.tokenInfo) } }
