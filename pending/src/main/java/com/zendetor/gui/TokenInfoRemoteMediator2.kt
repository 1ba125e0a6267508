/*
 * Runs a Paging refresh of the token list. It counts displayed tokens for the current wallet and
 * chain and fires the start event when there are none. It then runs the token-list and chain-token
 * loaders and fires the finish event.
 */
package com.zendetor.gui

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork

class TokenInfoRemoteMediator2(
    private val eventStart: SingleEventLiveData<String>,
    private val eventFinish: SingleEventLiveData<String>,
) : RemoteMediator<Int, Any>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, Any>
    ): MediatorResult {
        // Append and prepend never fetch anything, and Success(true) tells Paging that the end of
        // the data has been reached.
        if (loadType != LoadType.REFRESH) {
            return MediatorResult.Success(true)
        }

        try {
            val num = DBService.tokenInfoDao.getAllDisplayedCount(
                ParticleWallet.walletAddress,
                ParticleNetwork.chainName,
                ParticleNetwork.chainId
            )
            if (num <= 0) {
                eventStart.value = "start"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return MediatorResult.Error(e)
        }

        // Loader failures are only logged, so the refresh still fires finish and returns success.
        try {
            //load token list
            TokenListChecker.checkTokenList(null);
            //load chain token list
            ChainTokenLoader.loadChainTokens(null);
        } catch (e: Exception) {
            e.printStackTrace()
        }


        try {
            eventFinish.value = "finish"
        } catch (e: Exception) {
            e.printStackTrace()
            return MediatorResult.Error(e)
        }

        return MediatorResult.Success(true)
    }

}
