/*
 * Supplies the paging source for the wallet's selected token list by choosing one of three DAO
 * queries from the current wallet settings. A configured display-token list takes precedence over
 * a priority-token list, and if neither is set the full selected list is queried. Each query is
 * scoped to the wallet address, chain name and chain id. The suspicious-token setting picks the
 * source filter. Settings are read afresh on every invoke, so a new source reflects any change
 * made since the previous one.
 */
package com.zendetor.gui

import androidx.paging.PagingSource
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.infrastructure.db.table.SplTokenSource
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.utils.Constants

class TokenPagingSourceProvider(bp: TokenListViewModel) : Function0<PagingSource<Int, TokenInfoJoinSplTokenRates>> {
    override fun invoke(): PagingSource<Int, TokenInfoJoinSplTokenRates> {

        return if (ParticleWalletSetting.isDisplayTokenAddress) {
            DBService.tokenInfoDao.getAllSelectedListByDisplayTokenList(
                ParticleWallet.walletAddress,
                ParticleNetwork.chainName,
                ParticleNetwork.chainId,
                ParticleWalletSetting.displayTokenAddresses.toMutableList().apply {
                    // Constants.NATIVE is appended to a mutable copy of the configured addresses,
                    // so the native token is always part of the query while the stored setting
                    // list is left unchanged.
                    add(Constants.NATIVE)
                },
                if (ParticleWalletSetting.isHideSuspiciousToken) {
                    // With hiding enabled, the hiddenSuspicious filter is passed; otherwise all
                    // sources are included. The same choice is repeated in each of the three
                    // branches.
                    SplTokenSource.hiddenSuspicious()
                } else {
                    SplTokenSource.all()
                }
            )
        } else if (ParticleWalletSetting.isPriorityTokenAddress) {
            DBService.tokenInfoDao.getAllSelectedListByPriorityTokenList(
                ParticleWallet.walletAddress,
                ParticleNetwork.chainName,
                ParticleNetwork.chainId,
                ParticleWalletSetting.priorityTokenAddresses.toMutableList().apply {
                    add(Constants.NATIVE)
                },
                if (ParticleWalletSetting.isHideSuspiciousToken) {
                    SplTokenSource.hiddenSuspicious()
                } else {
                    SplTokenSource.all()
                }
            )
        } else {
            // This is the fallback when neither a display list nor a priority list is configured.
            DBService.tokenInfoDao.getAllSelectedList(
                ParticleWallet.walletAddress,
                ParticleNetwork.chainName,
                ParticleNetwork.chainId,
                if (ParticleWalletSetting.isHideSuspiciousToken) {
                    SplTokenSource.hiddenSuspicious()
                } else {
                    SplTokenSource.all()
                }
            )
        }
    }
}
