/*
 * Multi-type list adapter that renders each entry through one of three registered providers.
 */
package com.zendetor.gui

import com.chad.library.adapter.base.BaseProviderMultiAdapter

class WalletMultiTypeAdapter(data: ArrayList<ProviderMultiEntity>) :
    BaseProviderMultiAdapter<ProviderMultiEntity>(data) {

    init {
        //增加provider
        addItemProvider(ChangedTokenItemProvider())
        addItemProvider(TransTokenChangeProvider())
        addItemProvider(NftChangeItemProvider())
    }

    /**
     * The provider is picked by the entry's own itemType at that position.
     */
    override fun getItemType(data: List<ProviderMultiEntity>, position: Int): Int {
        return data[position].itemType
    }
}
