/*
 * Tells the GUI whether a stored wallet is Particle-based and which public address it exposes. The
 * address comes from the connect adapter named like the wallet: Particle adapters report their
 * user's EVM or Solana wallet for the active chain, and others use the stored address.
 */
package com.zendetor.gui

import com.connect.common.IParticleConnectAdapter
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.ChainType
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.connect.ParticleConnect

object WalletAddressUtils {
    @JvmStatic
    fun isParticleWallet(wallet: WalletInfo?): Boolean {
        // A null wallet gives false.
        return wallet?.walletName == MobileWCWalletName.Particle.name || wallet?.walletName == MobileWCWalletName.AuthCore.name
    }
    @JvmStatic
    fun getWalletPublicAddress(walletInfo: WalletInfo): String {
        // Throws NoSuchElementException if no adapter name matches.
        return ParticleConnect.getAdapters().first {
            it.name == walletInfo.walletName
        }.let { adapter ->
            if (adapter is IParticleConnectAdapter) {
                if (ParticleNetwork.isEvmChain()) {
                    // Missing user info or wallet gives an empty string.
                    adapter.userInfo?.getWallet(ChainType.EVM)?.publicAddress ?: ""
                } else {
                    adapter.userInfo?.getWallet(ChainType.Solana)?.publicAddress ?: ""
                }
            } else {
                walletInfo.address
            }
        }
    }
}
