/*
 * Suspending job that asks the token DAO for the image URI of the fragment's tokenAddress on the
 * current chain name and id.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.token_detail.evm.WalletTokenDetailEvmFragment
import kotlinx.coroutines.CoroutineScope

class TokenDetailLogoLoadJob(private val fragment: WalletTokenDetailEvmFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * fragment.tokenAddress is read when the job runs, not when it is built.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The looked-up image URI is not used further.
        DBService.getSplTokenDao().getImageURI(
            ParticleNetwork.getChainName(),
            ParticleNetwork.getChainId(),
            fragment.tokenAddress
        )
    }
}
