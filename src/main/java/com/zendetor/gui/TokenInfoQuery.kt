/*
 * Queries the token info DAO with the current wallet address, the chain's lowercased name and id,
 * the keyword, the tag and a token source list. The source list follows the hide-suspicious
 * setting, as in HiddenTokenPagingFactory, and the setting is read again on every call. The result
 * is returned as Any.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.SplTokenSource
import com.zendetor.api.service.DBService
import com.zendetor.gui.data.config.ParticleWalletSetting
import network.particle.chains.ChainInfo

class TokenInfoQuery(
    private val chainInfo: ChainInfo,
    private val keyword: String,
    private val tag: String,
) : () -> Any {
    override fun invoke(): Any {
        val srcList =
            if (ParticleWalletSetting.isHideSuspiciousToken) {
                SplTokenSource.hiddenSuspicious()
            } else {
                SplTokenSource.all()
            }

        return DBService.tokenInfoDao.getAllSelectedListByLike(
            ParticleWallet.getWalletAddress(),
            chainInfo.name.lowercase(),
            chainInfo.id,
            keyword,
            tag,
            srcList,
        )
    }
}
