package com.zendetor.gui

import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailFragment

class NftModelUriLoader(private val fragment: EvmWalletNftDetailFragment) : Function1<String, Any?> {
    override fun invoke(uri: String): Any? {
        // Resource URIs resolve under the models/ asset folder.
        return fragment.readAssetBuffer("models/$uri")
    }
}
