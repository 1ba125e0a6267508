/*
 * Loads a model file named by uri from the "models/" asset folder through the fragment. For
 * example, "a.glb" is read from "models/a.glb", and null is returned when loadAssetBuffer returns
 * null.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailFragment

class SolNftModelLoader(private val fragment: SolWalletNftDetailFragment) : Function1<String, java.nio.Buffer?> {

    override fun invoke(uri: String): java.nio.Buffer? {
        val path = "models/$uri"
        return fragment.loadAssetBuffer(path)
    }
}
