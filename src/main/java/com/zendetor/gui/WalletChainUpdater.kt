/*
 * Switches the current wallet to the given chain by copying the chain's name and id onto the
 * wallet and saving it through WalletUtils.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils
import network.particle.chains.ChainInfo

class WalletChainUpdater(private val chainInfo: ChainInfo) {
    suspend fun update() {
        val wallet = ParticleWallet.wallet!!
        wallet.chainName = chainInfo.name
        wallet.chainId = chainInfo.id
        WalletUtils.setWalletChain(wallet)
    }
}
