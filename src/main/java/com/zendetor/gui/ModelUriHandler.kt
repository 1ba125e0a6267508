/*
 * Loads a model file for the NFT send screen by turning a bare asset name into a path under the
 * "models/" asset folder.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment

class ModelUriHandler(private val fragment: EvmWalletNftDetailSendFragment) : Function1<String, java.nio.Buffer?> {

    override fun invoke(assetPath: String): java.nio.Buffer? {
        // For example, "item.glb" becomes "models/item.glb" before it is read. A null buffer from
        // the fragment is passed back unchanged.
        val modelUri = StringConcat.concat("models/", assetPath)
        return fragment.readAssetBuffer(modelUri)
    }
}
