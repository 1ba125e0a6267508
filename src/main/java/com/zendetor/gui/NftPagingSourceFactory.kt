/*
 * Picks the NFT list paging source from the wallet settings, always scoped to the current chain
 * name and id.
 */
package com.zendetor.gui

import androidx.paging.PagingSource
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.data.config.ParticleWalletSetting

object NftPagingSourceFactory: Function0<PagingSource<*, *>> {
    /**
     * The settings are read on each call, so a new paging source reflects any setting that changed
     * since the last one.
     */
    override fun invoke(): PagingSource<*, *> {
        // The checks run in order: if both flags are set, the display list wins and the priority
        // list is ignored.
        return if(ParticleWalletSetting.isDisplayNFTContractAddress) {
            DBService.nftInfoDao.getPagingSourceByDisplayNFTContractAddress(
                ParticleNetwork.getChainName(),
                ParticleNetwork.getChainId(),
                ParticleWalletSetting.displayNFTContractAddresses
            )
        } else if (ParticleWalletSetting.isPriorityNFTContractAddress) {
            DBService.nftInfoDao.getPagingSourcePriorityNFTContractList(
                ParticleNetwork.getChainName(),
                ParticleNetwork.getChainId(),
                ParticleWalletSetting.priorityNFTContractAddresses
            )
        } else {
            // With neither flag set, the full NFT list for the chain is paged without any contract
            // filter.
            DBService.nftInfoDao.getPagingSource(
                ParticleNetwork.getChainName(),
                ParticleNetwork.getChainId()
            )
        }
    }
}
