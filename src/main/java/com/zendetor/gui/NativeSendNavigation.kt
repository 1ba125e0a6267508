/*
 * Opens the token send screen for the native token, but only when the current wallet has at least
 * one displayed token on the current chain and chain id.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.router.PNRouter
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.send.WalletSendParams
import com.zendetor.gui.utils.Constants
import java.math.BigInteger

class NativeSendNavigation {
    suspend fun run (
    ) {

        val count = DBService.tokenInfoDao
            .getAllDisplayedCount(ParticleWallet.getWalletAddress(),
                ParticleNetwork.getChainName(),
                ParticleNetwork.getChainId())
        // When the wallet has no displayed tokens, no navigation happens.
        if (count > 0) {
            val params = WalletSendParams(Constants.NATIVE, "", BigInteger.valueOf(0L))
            PNRouter
                .build(RouterPath.TokenSend, params)
                .navigation()
        }
    }
}
