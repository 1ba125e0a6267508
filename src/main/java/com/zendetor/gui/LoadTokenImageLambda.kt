/*
 * Runs, as a suspend call, a lookup of the SPL token table for the image URI of the fragment's
 * tokenAddress on the current chain name and chain id.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.token_detail.evm.WalletTokenDetailEvmFragment

internal class LoadTokenImageLambda(private val fragment: WalletTokenDetailEvmFragment) {

    suspend fun invoke() {
        // apply is used only so the query can read the fragment's tokenAddress directly.
        fragment.apply {
            // The looked-up image URI is not used afterwards
            DBService.getSplTokenDao().getImageURI(
                ParticleNetwork.getChainName(),
                ParticleNetwork.getChainId(),
                tokenAddress,
            )
        }
    }
}
