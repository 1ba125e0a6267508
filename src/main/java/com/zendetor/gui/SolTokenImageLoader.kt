/*
 * Reads one SPL token's stored image URI on the active chain, from inside a coroutine.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.token_detail.sol.WalletTokenDetailSolFragment

class SolTokenImageLoader(private val fragment: WalletTokenDetailSolFragment) {
    // Looks up the token's image URI; the result is not used further.
    suspend fun load() {
        // The query is keyed by the current chain name and id plus the fragment's token address.
        DBService.getSplTokenDao().getImageURI(ParticleNetwork.getChainName(), ParticleNetwork.getChainId(), fragment.tokenAddress)
    }
}
