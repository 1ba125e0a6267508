/*
 * Looks up one token by pk for the current wallet, chain name and chain id, and sets it on
 * tokenInfoLiveData. LiveData's value setter must run on the main thread.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork

internal suspend fun TokenDetailViewModel.loadTokenDetail(pk: String) {
    val dao = DBService.tokenInfoDao
    val selectedEntity = dao.getTokenInfoJoinByAddress(
        ParticleWallet.getWalletAddress(),
        ParticleNetwork.getChainName(),
        ParticleNetwork.getChainId(),
        pk
    )
    // If no row is found, the previous value stays in place rather than being cleared.
    if (selectedEntity != null) {
        tokenInfoLiveData.value = selectedEntity
    }
}
