/*
 * Drives paging refreshes and appends for a wallet's transaction list. load reads the locally
 * stored transactions for the current wallet and chain and signals eventStart when there are none.
 * It then queries the Solana API and ends pagination once the remote result is empty. eventFinish
 * is signalled after every successful load.
 */
package com.zendetor.gui

import android.text.TextUtils
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.zendetor.api.getSolana
import com.zendetor.api.infrastructure.db.table.TransInfo
import com.zendetor.api.infrastructure.db.table.TransStatus
import com.zendetor.api.infrastructure.net.data.TransOptBody
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.Constants

@OptIn(ExperimentalPagingApi::class)
class TransactionRemoteMediator2(
    transStatus: TransStatus,
    val eventStart: SingleEventLiveData,
    val eventFinish: SingleEventLiveData,
    val address: String
) :
    RemoteMediator<Int, TransInfo>() {
    /**
     * Every paging session starts with a refresh instead of relying on cached data.
     */
    override suspend fun initialize(): InitializeAction {
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, TransInfo>
    ): MediatorResult {
        try {
            val isAppend: Boolean
            val db = DBService
            when (loadType) {
                LoadType.REFRESH -> {
                    isAppend = false
                }
                LoadType.PREPEND -> {
                    // Nothing comes before the newest entries, so prepending always ends at once.
                    return MediatorResult.Success(endOfPaginationReached = true)
                }
                LoadType.APPEND -> {
                    isAppend = true
                }
            }
            // Constants.NATIVE selects the history of the chain's own currency; any other address
            // is read as a token's history.
            val firstData = if (address == Constants.NATIVE) {
                db.transDao.getAllSolTrans(
                    ParticleWallet.getWalletAddress(),
                    ParticleNetwork.chainName,
                    ParticleNetwork.chainId,
                )

            } else {
                db.transDao.getAllTokenTrans(
                    ParticleWallet.getWalletAddress(),
                    ParticleNetwork.chainName,
                    ParticleNetwork.chainId,
                    address
                )
            }
            if (firstData.isEmpty()) {
                eventStart.setValue("start")
            }
            val noMoreData = checkRemoteNoMoreData(isAppend)
            eventFinish.setValue("finish")

            return MediatorResult.Success(endOfPaginationReached = noMoreData)
        } catch (e: Exception) {
            return MediatorResult.Error(e)
        }
    }

    /**
     * Returns true when the remote query gives no results. A refresh always queries from the
     * start. An append resumes from the oldest signature stored locally, or from the start if none
     * is stored.
     */
    suspend fun checkRemoteNoMoreData(isAppend: Boolean): Boolean {
        var solTransBody = TransOptBody(1000)
        if (isAppend) {
            // continue from the oldest locally stored signature
            val oldSignature: String? = DBService.transDao.getOldestSignature()
            if (!TextUtils.isEmpty(oldSignature)) {
                solTransBody = TransOptBody(1000, oldSignature)
            }
        }
        return (if (address != Constants.NATIVE) {
            getSolana(ParticleNetwork).getTokenTransactionsByAddress(
                ParticleWallet.getWalletAddress(),
                address,
                solTransBody
            )
        } else {
            getSolana(ParticleNetwork).getTransactionsByAddress(
                ParticleWallet.getWalletAddress(),
                solTransBody
            )
        }).isEmpty()
    }
}
