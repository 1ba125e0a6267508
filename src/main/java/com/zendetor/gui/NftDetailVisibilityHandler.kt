package com.zendetor.gui

import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailFragment

/**
 * Implements (Boolean) -> Unit so it can be passed where a plain lambda is expected.
 */
class NftDetailVisibilityHandler(
    private val fragment: SolWalletNftDetailFragment
) : (Boolean) -> Unit {
    override fun invoke(p: Boolean) {
        // Nothing to do for this callback.
    }

}
