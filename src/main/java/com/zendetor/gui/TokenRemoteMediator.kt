/*
 * Drives the remote side of a Paging source for the wallet's token list. On refresh it counts the
 * displayed tokens for the current wallet address and chain, and sends a start event through one
 * store when that count is zero or less. It then refetches token data and sends a finish event
 * through the other store. Prepend and append loads do nothing.
 */
package com.zendetor.gui

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork

@OptIn(ExperimentalPagingApi::class)
class TokenRemoteMediator(
    val eventStart: SingleEventLiveData,
    val eventFinish: SingleEventLiveData
) : RemoteMediator<Int, TokenInfoJoinSplTokenRates>() {
    override suspend fun load(loadType: LoadType, state: PagingState<Int, TokenInfoJoinSplTokenRates>): MediatorResult {
        return try {
            when (loadType) {
                LoadType.REFRESH -> {
                    val displayedCount = DBService.getTokenInfoDao().getAllDisplayedCount(
                        ParticleWallet.getWalletAddress(),
                        ParticleNetwork.getChainName(),
                        ParticleNetwork.getChainId()
                    )
                    // The start event fires only when the local list is empty (count 0), so a
                    // refresh over existing rows sends only the finish event.
                    if (displayedCount <= 0) {
                        eventStart.setValue("start")
                    }
                    // A failed token refresh is only logged; the load still finishes successfully.
                    try {
                        TokenListFetcher.fetchTokenList(null)
                        WalletTokenLoader.loadChainTokens(null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    eventFinish.setValue("finish")
                    MediatorResult.Success(true)
                }

                // Success(true) marks the end of pagination, so Paging never asks this mediator
                // for more pages in either direction.
                LoadType.PREPEND, LoadType.APPEND -> MediatorResult.Success(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            MediatorResult.Error(e)
        }
    }
}
