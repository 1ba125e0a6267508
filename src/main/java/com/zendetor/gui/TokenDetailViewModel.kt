/*
 * Holds a token detail screen's state: LiveData for records and the joined token info, plus the
 * query parameters for records. refreshToken first fetches the chain's token list and the wallet's
 * tokens, printing and swallowing any failure. It then always reloads the given token.
 * hasTokenInfo checks the local table for that token under the current wallet and chain.
 */
package com.zendetor.gui

import androidx.lifecycle.MutableLiveData
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.token_detail.TokenTransactionRecordsParams

class TokenDetailViewModel : BaseViewModel() {
    val records = MutableLiveData<Any>()
    var params: TokenTransactionRecordsParams? = null
    val tokenInfoLiveData = MutableLiveData<TokenInfoJoinSplTokenRates>()

    /**
     * Refreshes the wallet's tokens on the current chain, then reloads this token from the table.
     */
    suspend fun refreshToken(tokenAddress: String) {
        try {
            TokenListFetcher.fetchTokenList(ParticleNetwork.getChainInfo())
            WalletTokenLoader.loadChainTokens(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs even after a failed refresh, so the screen still gets what is already stored.
        loadTokenDetail(tokenAddress)
    }

    suspend fun hasTokenInfo(mint: String): Boolean {
        val tokenInfoDao = DBService.tokenInfoDao
        // The lookup is keyed by wallet address, chain name, chain id and mint; a null result
        // means no matching row.
        val tokenInfo = tokenInfoDao.getTokenInfoJoinByAddress(
            ParticleWallet.getWalletAddress(),
            ParticleNetwork.chainName,
            ParticleNetwork.chainId,
            mint
        )

        if (tokenInfo != null) {
            return true
        }

        return false
    }
}
