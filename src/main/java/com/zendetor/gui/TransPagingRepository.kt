/*
 * Builds paged lists of EVM transactions for the current wallet and chain. createTransLiveData
 * sets up a Pager whose TransactionRemoteMediator receives the status, callback and address. Its
 * pages come from the DAO query that createPagingSource chooses. The mediator and the paging
 * source share only the status and address arguments.
 */
package com.zendetor.gui

import androidx.lifecycle.LiveData
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import androidx.paging.PagingSource
import com.zendetor.api.infrastructure.db.table.EvmTrans
import com.zendetor.api.infrastructure.db.table.TransStatus
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.data.network.FetchCallBack
import com.zendetor.gui.utils.Constants

class TransPagingRepository : BaseViewModel() {

    val pagingHelper = SingleEventLiveData()

    companion object {

        // The DAO query is chosen from the token and the direction. The Constants.NATIVE mint uses
        // the unfiltered queries, and any other mint is added as a filter. Every query is scoped
        // by wallet address, chain name and chain id read at call time, so the next source created
        // picks up a wallet or chain switch. IN and OUT pass the wallet address a second time and
        // FAILED does not. Any other status falls through to the all-transactions query.
        @JvmStatic
        fun createPagingSource(mint: String, status: TransStatus):
                PagingSource<Int, EvmTrans> {
            if (mint == Constants.NATIVE) {
                return when (status) {
                    TransStatus.IN -> DBService.evmTransDao.getInTrans(
                        ParticleWallet.getWalletAddress(),
                        ParticleNetwork.getChainName(),
                        ParticleNetwork.getChainId(),
                        ParticleWallet.getWalletAddress()
                    )

                    TransStatus.OUT -> DBService.evmTransDao.getOutTrans(
                        ParticleWallet.getWalletAddress(),
                        ParticleNetwork.getChainName(),
                        ParticleNetwork.getChainId(),
                        ParticleWallet.getWalletAddress()
                    )

                    TransStatus.FAILED -> DBService.evmTransDao.getFailTrans(
                        ParticleWallet.getWalletAddress(),
                        ParticleNetwork.getChainName(),
                        ParticleNetwork.getChainId(),
                    )

                    else -> DBService.evmTransDao.getAllTrans(
                        ParticleWallet.getWalletAddress(),
                        ParticleNetwork.getChainName(),
                        ParticleNetwork.getChainId()
                    )
                }
            } else {
                return when (status) {
                    TransStatus.IN -> DBService.evmTransDao.getInTransByMint(
                        ParticleWallet.getWalletAddress(),
                        ParticleNetwork.getChainName(),
                        ParticleNetwork.getChainId(),
                        ParticleWallet.getWalletAddress(),
                        mint
                    )

                    TransStatus.OUT -> DBService.evmTransDao.getOutTransByMint(
                        ParticleWallet.getWalletAddress(),
                        ParticleNetwork.getChainName(),
                        ParticleNetwork.getChainId(),
                        ParticleWallet.getWalletAddress(),
                        mint
                    )

                    TransStatus.FAILED -> DBService.evmTransDao.getFailTransByMint(
                        ParticleWallet.getWalletAddress(),
                        ParticleNetwork.getChainName(),
                        ParticleNetwork.getChainId(),
                        mint
                    )

                    else -> DBService.evmTransDao.getAllTransByMint(
                        ParticleWallet.getWalletAddress(),
                        ParticleNetwork.getChainName(),
                        ParticleNetwork.getChainId(),
                        mint
                    )
                }
            }
        }

        @JvmStatic
        @OptIn(ExperimentalPagingApi::class)
        fun createTransLiveData(status: TransStatus, callBack: FetchCallBack, address: String): LiveData<PagingData<EvmTrans>> {
            return (
                Pager(
                    config = PagingConfig(pageSize = 20, enablePlaceholders = false),
                    initialKey = null,
                    remoteMediator = TransactionRemoteMediator(status, callBack, address),
                    pagingSourceFactory = {
                        createPagingSource(
                            address,
                            status
                        )
                    }
                )
            ).liveData
        }
    }
}
