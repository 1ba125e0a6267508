/*
 * Suspends while it reads the stored image URI for the fragment's tokenAddress, for the current
 * chain name and chain id, from the SPL token table.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.token_detail.sol.WalletTokenDetailSolFragment

class TokenDetailSolImageLoader(private val fragment: WalletTokenDetailSolFragment) {
    suspend fun load() {
        val imageURI = DBService.getSplTokenDao().getImageURI(
            ParticleNetwork.getChainName(),
            ParticleNetwork.getChainId(),
            fragment.tokenAddress
        )
    }
}
