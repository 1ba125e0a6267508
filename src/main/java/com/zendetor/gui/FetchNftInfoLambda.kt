/*
 * Looks up one NFT row in the local database by mint token id and token id, within the current
 * ParticleNetwork chain name and chain id, and publishes it to the view model.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork

import kotlinx.coroutines.CoroutineScope

class FetchNftInfoLambda(
    private val mintTokenId: String,
    private val tokenId: String,
    private val viewModel: NftDetailViewModel
) {
    suspend fun invoke(scope: CoroutineScope) {
        try {
            val nftInfoDao = DBService.nftInfoDao
            val nftInfo = nftInfoDao.getNftByMintTokenId(ParticleNetwork.chainName, ParticleNetwork.chainId, mintTokenId, tokenId)
            // Assigning value rather than posting it requires the main thread, so invoke has to
            // run in a main-thread coroutine.
            viewModel.nftInfoLiveData.value = nftInfo
        } catch (e: Exception) {
            // Any failure is only logged, and nftInfoLiveData keeps its previous value.
            e.printStackTrace()
        }
    }
}
