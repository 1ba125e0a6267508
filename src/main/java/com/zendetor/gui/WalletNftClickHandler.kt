/*
 * On an NFT click, opens the NFT details route with the item's mint and token id, but only while
 * the fragment has a context; otherwise the click does nothing.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.gui.router.PNRouter
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.nft_detail.NftDetailParams
import com.zendetor.gui.ui.wallet.fragment.WalletNFTSFragment

class WalletNftClickHandler(private val fragment: WalletNFTSFragment) : (NftInfo) -> Unit {

    override fun invoke(nftInfo: NftInfo) {
        fragment.context?.let {
            val params = NftDetailParams(nftInfo.mint, nftInfo.tokenId)
            PNRouter.build(RouterPath.NftDetails, params).navigation()
        }
    }
}
