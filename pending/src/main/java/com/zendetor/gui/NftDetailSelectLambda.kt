/*
 * Stores the NftInfo passed to it on the detail fragment and then calls the fragment's static
 * bindNftInfo, so that call sees the new value.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailFragment

class NftDetailSelectLambda(private val fragment: SolWalletNftDetailFragment) : (NftInfo) -> Unit {
    override fun invoke(nftInfo: NftInfo) {
        fragment.nftInfo = nftInfo
        SolWalletNftDetailFragment.bindNftInfo(fragment)
    }
}
