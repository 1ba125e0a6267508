/*
 * Exposes NftInfo records as paged LiveData, built from a Pager that pairs NftPagingSourceFactory
 * with WalletRemoteMediator.
 */
package com.zendetor.gui;

import androidx.lifecycle.LiveData;
import androidx.paging.Pager;
import androidx.paging.PagingData;
import com.zendetor.api.infrastructure.db.table.NftInfo;
import androidx.paging.PagingConfig;
import androidx.paging.PagingLiveData;

public final class PagingRepository extends BaseViewModel {


    public final SingleEventLiveData repository = new SingleEventLiveData();

    /**
     * 分页
     */
    public final LiveData<PagingData<NftInfo>> pagingLiveData() {
        // Uses a page size of 20, a prefetch distance of 20, no placeholders and no initial key.
        // Each call makes a new Pager and LiveData, so callers should keep the returned instance.
        Pager pager = new Pager(new PagingConfig(20,
                20,
                false),
                null,
                new WalletRemoteMediator(),
                NftPagingSourceFactory.INSTANCE);

        return PagingLiveData.getLiveData(pager);
    }
}
