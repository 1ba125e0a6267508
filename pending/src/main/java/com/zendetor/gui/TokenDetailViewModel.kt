package com.zendetor.gui

import androidx.lifecycle.MutableLiveData
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.token_detail.TokenTransactionRecordsParams

class TokenDetailViewModel : BaseViewModel() {
    val records = MutableLiveData<Any>()
    var params: TokenTransactionRecordsParams? = null

    /**
     * True only when a stored row exists for this mint under the current wallet, chain name and
     * chain id.
     */
    suspend fun hasTokenInfo(mint: String): Boolean {
        val tokenInfoDao = DBService.tokenInfoDao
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
