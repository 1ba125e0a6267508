/*
 * Opens the swap screen only when the current wallet has at least one displayed token on the
 * active chain, and does nothing otherwise.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.router.PNRouter

class SwapEntryCheck() {

    suspend fun check(){
        val num = DBService.tokenInfoDao.getAllDisplayedCount(
            ParticleWallet.walletAddress,
            ParticleNetwork.chainName,
            ParticleNetwork.chainId
        )
        if (num > 0){
            PNRouter.navigatorSwap()
        }
    }
}
