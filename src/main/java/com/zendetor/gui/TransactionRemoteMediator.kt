/*
 * Acts as a Paging RemoteMediator for transaction lists, filtered by the wallet's current chain
 * and, unless the native constant is given, by one mint address. A load checks the local table,
 * signals the callback to start only when it is empty, and fetches the wallet's transactions from
 * the EVM API. Every load that gets past the load-type switch ends with callBack.finish(), whether
 * it succeeds or fails.
 */
package com.zendetor.gui

import androidx.paging.ExperimentalPagingApi
import com.zendetor.api.infrastructure.db.table.EvmTrans
import com.zendetor.gui.data.network.FetchCallBack
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.InitializeAction
import androidx.paging.RemoteMediator.MediatorResult
import com.zendetor.api.getEvm
import com.zendetor.api.infrastructure.db.table.TransStatus
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.Constants

@OptIn(ExperimentalPagingApi::class)
class TransactionRemoteMediator(
    val transStatus: TransStatus,
    val callBack: FetchCallBack, address: String
) : RemoteMediator<Int, EvmTrans>() {
    private val mintAddress: String = address

    override suspend fun initialize(): InitializeAction {
        // Only the ALL status triggers a refresh when the pager first starts. Other statuses rely
        // on what is already in the database.
        return when (transStatus) {
            TransStatus.ALL,
                -> {
                InitializeAction.LAUNCH_INITIAL_REFRESH
            }

            else -> {
                InitializeAction.SKIP_INITIAL_REFRESH
            }
        }
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, EvmTrans>,
    ): MediatorResult {
        var isAppend = false
        try {
            when (loadType) {
                LoadType.REFRESH -> {
                    isAppend = false
                }

                LoadType.PREPEND -> {
                    // Prepending is never needed, so it reports the end of pagination straight
                    // away.
                    return MediatorResult.Success(true)
                }

                LoadType.APPEND -> {
                    isAppend = true
                }
            }
            val wa = ParticleWallet.walletAddress
            val chain = ParticleNetwork.chainName;
            val chainID = ParticleNetwork.chainId
            // The native constant selects every transaction for the wallet and chain. Any other
            // value narrows the query to that mint.
            val checkDB = if (mintAddress == Constants.NATIVE)
                DBService.getEvmTransDao().getAllEvmTrans(wa, chain, chainID)
            else
                DBService.getEvmTransDao()
                    .getAllEvmTransByMint(wa, chain, chainID, mintAddress)
            if (checkDB.isEmpty()){
                callBack.start()
            }
            // refreshTransactions always returns true, so each successful load reports the end of
            // pagination.
            val endOfPaginationReached = refreshTransactions(isAppend)

            callBack.finish()
            return MediatorResult.Success(endOfPaginationReached)

        } catch (e: Exception) {
            callBack.finish()
            return MediatorResult.Error(e)
        }
    }

    private suspend fun refreshTransactions(isAppend: Boolean): Boolean {
        // The isAppend flag is ignored. Every call fetches the same wallet's transactions.
        ParticleNetwork.getEvm().getTransactionsByAddress(ParticleWallet.walletAddress)
        return true
    }
}
