/*
 * Feeds the SPL token list through Paging, with rows read from the local database and a remote
 * mediator that refreshes them.
 */
package com.zendetor.gui

import androidx.lifecycle.LiveData
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.liveData
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo
import com.zendetor.api.infrastructure.db.table.SplTokenSource
import com.zendetor.api.infrastructure.db.table.TokenInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.utils.Constants
import java.math.BigInteger

class SplTokenPager :
    SeparateAddressChecker() {

    /**
     * Matches tokens by likeName. When the hide-suspicious setting is on, it applies the
     * hidden-suspicious source filter instead of all.
     */
    private fun splTokenPagingSource(likeName: String): PagingSource<Int, SplTokenJoinTokenInfo> {
        val allDao = DBService.getSplTokenDao().getPagingSourceByLike(
            ParticleWallet.walletAddress,
            ParticleNetwork.getChainName(), ParticleNetwork.getChainId(), likeName,
            if (ParticleWalletSetting.isHideSuspiciousToken) SplTokenSource.hiddenSuspicious() else SplTokenSource.all()
        )
        return allDao
    }



    suspend fun insertSeparateAddressIfMissing(
        separateInt: Int,
    ) {
        val infoDao = DBService.getTokenInfoDao()
        // The existence check keys on chain name, chain id and separateInt only, not on the wallet
        // address.
        val separate =
            infoDao.isSeparateAddressExist(
                ParticleNetwork.getChainName(),
                ParticleNetwork.getChainId(),
                separateInt
            )
        if (separate) {
            return
        } else {

            // Builds a divider row. Its name is Separate10 when separateInt equals
            // separateTitleAdded and Separate20 otherwise. Amounts are zero, the empty string
            // fills one field, and the current time is stored as a timestamp.
            val info = TokenInfo(
                ParticleWallet.walletAddress, ParticleNetwork.getChainName(),
                ParticleNetwork.getChainId(), if (separateInt == Constants.separateTitleAdded)
                    "Separate10"
                else "Separate20",
                "", BigInteger.valueOf(0), 0, separateInt,
                System.currentTimeMillis(), BigInteger.valueOf(0)
            )

            DBService.getTokenInfoDao().insertSeparateAddress(info)

        }
    }

    /**
     * Settles the display states of tokens toggled on the search screen and makes sure both
     * section title rows exist.
     */
    suspend fun resumeTokens() {
        DBService.getTokenInfoDao().updateDisplayStatus1()
        DBService.getTokenInfoDao().updateDisplayStatus2()
        insertSeparateAddressIfMissing(Constants.separateTitleAdded)
        insertSeparateAddressIfMissing(Constants.separateTitleNotAdded)
    }

    /**
     * Refreshes the current chain's token list from the server.
     */
    suspend fun refreshTokens() {
        TokenListFetcher.fetchTokenList(ParticleNetwork.getChainInfo())
    }

    @OptIn(ExperimentalPagingApi::class)
    fun liveSplTokens(likeName: String): LiveData<PagingData<SplTokenJoinTokenInfo>> {
        // With a page size of 1000, most lists fit in one page. Placeholders are off, so unloaded
        // items never show as nulls.
        return Pager(
            config = PagingConfig(
                pageSize = 1000,
                enablePlaceholders = false
            ),
            remoteMediator = LikeRemoteMediator(likeName)
        ) {
            // The factory builds a fresh source on every call, because Pager needs a new
            // PagingSource after each invalidation.
            splTokenPagingSource(likeName)
        }.liveData
    }

}
