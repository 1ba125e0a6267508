/*
 * Builds a paging source of SPL tokens joined with token info and rates for the current wallet on
 * one chain, filtered by keyword and contract address.
 */
package com.zendetor.gui

import androidx.paging.PagingSource
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfoRate
import com.zendetor.api.infrastructure.db.table.SplTokenSource
import com.zendetor.api.service.DBService
import com.zendetor.gui.data.config.ParticleWalletSetting
import network.particle.chains.ChainInfo

class SplTokenPagingSourceFactory(
    private val owner: PairedQueueViewModel,
    private val chain: ChainInfo,
    private val keyword: String,
    private val contractAddress: String,
) : () -> PagingSource<Int, SplTokenJoinTokenInfoRate> {
    override fun invoke(): PagingSource<Int, SplTokenJoinTokenInfoRate> {
        // Each invoke reads the hide-suspicious setting again, so each new paging source uses its
        // current value.
        val sources = if (ParticleWalletSetting.isHideSuspiciousToken) {
            SplTokenSource.hiddenSuspicious()
        } else SplTokenSource.all()

        val splTokenDao = DBService.splTokenDao
        val walletAddress = ParticleWallet.getWalletAddress()
        // The chain name is lowercased before the query, e.g. "Mainnet" becomes "mainnet".
        val chainName = chain.name.lowercase()
        val chainId = chain.id
        // A count of 0 queries without a limit
        return if (owner.count == 0) {
            splTokenDao.getSplTokenJoinTokenInfoRates(
                walletAddress, chainName, chainId, keyword, contractAddress, null, sources
            )
        } else {
            // A nonzero count is added as one more argument after the same arguments as the first
            // branch.
            splTokenDao.getSplTokenJoinTokenInfoRates(
                walletAddress, chainName, chainId, keyword, contractAddress, null, sources, owner.count
            )
        }
    }
}
