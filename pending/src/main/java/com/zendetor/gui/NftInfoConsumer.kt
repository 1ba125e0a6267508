/*
 * Callback that stores each delivered NftInfo on the send fragment, then has it rebind, so the
 * binding reads the new value.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment

internal class NftInfoConsumer(
    private val fragment: SolWalletNftDetailSendFragment
) : (NftInfo) -> Unit {

    override fun invoke(info: NftInfo) {
        fragment.nftInfo = info
        fragment.bindNftContent()
    }
}
