/*
 * Routes to the bridge screen only when the current wallet has at least one displayed token on the
 * active chain.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.router.PNRouter

class NavigateIfTokensDisplayed {

    suspend fun navigateIfTokensDisplayed() {
        val count = DBService.getTokenInfoDao().getAllDisplayedCount(
            ParticleWallet.walletAddress,
            ParticleNetwork.getChainName(),
            ParticleNetwork.getChainId()
        )
        if (count > 0) {
            PNRouter.navigatorBridge()
        }
    }

}
