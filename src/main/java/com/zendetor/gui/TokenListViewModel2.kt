/*
 * Builds paged LiveData lists of a wallet's token rows, each backed by a database paging source
 * and a remote mediator. Both getters first resolve the chain: a chainId of -1 means the network's
 * current chain, and any other value is looked up by id. The companion functions make a new
 * PagingSource whenever the Pager asks for one. Each source filters by the current wallet address,
 * the lowercased chain name, the chain id, a like pattern and an ignored address. Which token
 * sources are included depends on the hide-suspicious setting.
 */
package com.zendetor.gui

import androidx.lifecycle.LiveData
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.liveData
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfoRate
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinByRate
import com.zendetor.api.infrastructure.db.table.SplTokenSource
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.data.config.ParticleWalletSetting
import network.particle.chains.ChainInfo

class TokenListViewModel2(): PairedQueueViewModel() {
    val tokenLiveData get() = inputQueue
    val splTokenLiveData get() = outputQueue
    /**
     * -1 is the marker for "use the current network chain"; set it before calling a getter,
     * because each getter reads it only once.
     */
    var chainId: Long = -1;

    @OptIn(ExperimentalPagingApi::class)
    fun getTokenList(likeName: String, ignoreAddress: String) : LiveData<PagingData<TokenInfoJoinByRate>> {
        // The chain is captured here once per call, so changing chainId later does not affect a
        // Pager that already exists; call the getter again to get one.
        val chainInfo = if (chainId.toInt() == -1) {
            ParticleNetwork.getChainInfo()
        } else {
            ChainInfoUtils.findChainById(chainId)
        }

        // Pages are 15000 rows here, against 150 in getSplTokenList, so a single page usually
        // covers this list.
        return Pager(
            config = PagingConfig(pageSize = 15000, enablePlaceholders = false),
            remoteMediator = WalletRemoteMediator(),
            pagingSourceFactory = {
                loadTokenPagingSource(chainInfo, likeName, ignoreAddress)
            }
        ).liveData
    }

    @OptIn(ExperimentalPagingApi::class)
    fun getSplTokenList(likeName: String, ignoreAddress: String) : LiveData<PagingData<SplTokenJoinTokenInfoRate>> {
        val chainInfo = if (chainId.toInt() == -1) {
            ParticleNetwork.getChainInfo()
        } else {
            ChainInfoUtils.findChainById(chainId)
        }
        return Pager(
            config = PagingConfig(pageSize = 150, enablePlaceholders = false),
            remoteMediator = TokenInfoRemoteMediator(chainInfo),
            pagingSourceFactory = {
                loadSplTokenPagingSource(chainInfo, likeName, ignoreAddress)
            }
        ).liveData
    }

    companion object {
        /**
         * The hide-suspicious setting is read each time a source is created, so a changed setting
         * applies after the next invalidation, not to the current source.
         */
        fun loadTokenPagingSource(chainInfo: ChainInfo, likeName: String, ignoreAddress: String, ): PagingSource<Int, TokenInfoJoinByRate> {
            return DBService.tokenInfoDao.getAllSelectedListByLike(
                ParticleWallet.getWalletAddress(), chainInfo.name.lowercase(),
                chainInfo.id, likeName, ignoreAddress,
                list = if (ParticleWalletSetting.isHideSuspiciousToken) {
                    SplTokenSource.hiddenSuspicious()
                } else {
                    SplTokenSource.all()
                })
        }
        fun loadSplTokenPagingSource(chainInfo: ChainInfo, likeName: String, ignoreAddress: String): PagingSource<Int, SplTokenJoinTokenInfoRate> {
            return DBService.splTokenDao.getSplTokenJoinTokenInfoRates( ParticleWallet.getWalletAddress(), chainInfo.name.lowercase()   , chainInfo.id, likeName, ignoreAddress,
                list = if (ParticleWalletSetting.isHideSuspiciousToken) {
                    SplTokenSource.hiddenSuspicious()
                } else {
                    SplTokenSource.all()
                }
            )
        }
    }
}
