/*
 * Supplies paging sources of hidden tokens for the current wallet, chain name and chain id,
 * filtered by token source according to the hide-suspicious setting. The shared instance can serve
 * as the factory. Each call builds a new PagingSource, as Paging requires after invalidation, and
 * reads the setting again.
 */
package com.zendetor.gui

import androidx.paging.PagingSource
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfoRate
import com.zendetor.api.infrastructure.db.table.SplTokenSource
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.data.config.ParticleWalletSetting

class HiddenTokenPagingFactory : () -> PagingSource<Int, SplTokenJoinTokenInfoRate> {
    companion object {
        val instance = HiddenTokenPagingFactory()
    }

    override fun invoke(): PagingSource<Int, SplTokenJoinTokenInfoRate> {
        val srcList =
            if (ParticleWalletSetting.isHideSuspiciousToken) {
                SplTokenSource.hiddenSuspicious()
            } else {
                SplTokenSource.all()
            }

        return DBService.splTokenDao.getPagingSourceHiddenToken(
            ParticleWallet.getWalletAddress(),
            ParticleNetwork.getChainName(),
            ParticleNetwork.getChainId(),
            srcList,
        )
    }
}
