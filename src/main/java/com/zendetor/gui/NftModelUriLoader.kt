/*
 * Resolves a model's relative URI to an asset under models/, so "a.bin" reads "models/a.bin"
 * through the fragment.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailFragment

class NftModelUriLoader(private val fragment: EvmWalletNftDetailFragment) : Function1<String, java.nio.Buffer?> {
    override fun invoke(uri: String): java.nio.Buffer? {
        return fragment.readAsset("models/$uri")
    }
}
