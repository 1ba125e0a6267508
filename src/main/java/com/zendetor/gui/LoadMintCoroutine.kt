package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import kotlinx.coroutines.CoroutineScope

class LoadMintCoroutine(private val mint: String, private val viewModel: NftDetailViewModel) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Looks up the NFT by mint on the current chain; if none is found, nftInfoLiveData keeps its
     * previous value.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val nftInfo = DBService.nftInfoDao.getNftByMint(
            ParticleNetwork.getChainName(),
            ParticleNetwork.getChainId(),
            mint
        )
        if (nftInfo != null) {
            viewModel.nftInfoLiveData.value = nftInfo
        }
    }

}
