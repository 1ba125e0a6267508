/*
 * Stores a chosen NftInfo on EvmWalletNftDetailSendFragment, then re-renders its detail and
 * re-estimates the transfer, in that order.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment

internal class NftSelectedLambda(private val fragment: EvmWalletNftDetailSendFragment) : Function1<NftInfo, Unit> {
    override fun invoke(it: NftInfo) {
        fragment.nftInfo = it
        fragment.renderNftDetail()
        fragment.estimateTransfer()
    }
}
