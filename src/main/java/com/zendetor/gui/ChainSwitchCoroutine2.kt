/*
 * Copies the chosen chain's name and id onto the current wallet record, then saves it through
 * WalletUtils.setWalletChain.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils
import network.particle.chains.ChainInfo

class ChainSwitchCoroutine2(
    private val chainInfo: ChainInfo
) {
    suspend fun run() {
        // Throws if no wallet is set.
        ParticleWallet.wallet!!.let { walletInfo ->
            walletInfo.chainName = chainInfo.name
            walletInfo.chainId = chainInfo.id
            WalletUtils.setWalletChain(walletInfo)
        }
    }
}
