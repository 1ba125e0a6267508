/*
 * Callback that stores a new NftInfo on EvmWalletNftDetailFragment and then notifies the fragment.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailFragment

class NftInfoUpdater(private val fragment: EvmWalletNftDetailFragment) : (
    NftInfo
) -> Unit {
    override operator fun invoke(nftInfo: NftInfo) {
        // Assigned before onNftInfoChanged, so the handler already sees the new value if it reads
        // fragment.nftInfo.
        fragment.nftInfo = nftInfo
        fragment.onNftInfoChanged(nftInfo)
    }
}
