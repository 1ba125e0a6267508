/*
 * Navigates through the router bridge only when the wallet has at least one displayed token on the
 * current chain name and id.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.router.PNRouter

suspend fun checkDisplayedTokens() {
    if (DBService.tokenInfoDao.getAllDisplayedCount(
            ParticleWallet.walletAddress,
            ParticleNetwork.chainName,
            ParticleNetwork.chainId
        ) > 0
    ) {
        PNRouter.navigatorBridge()
    }
}
