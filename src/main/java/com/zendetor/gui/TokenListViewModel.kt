/*
 * Builds the paged token list for the current wallet and chain as LiveData. Room-backed paging
 * sources come from the token DAO, and a TokenRemoteMediator fills the table. Which DAO query runs
 * depends on the wallet settings at the moment a source is created. The three AAModeStore fields
 * are kept on the view model so callers can pass them in as mediator arguments.
 */
package com.zendetor.gui

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.liveData

import com.zendetor.api.infrastructure.db.table.SplTokenSource
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.utils.Constants

class TokenListViewModel : BaseViewModel() {
    val tokenClicked = SingleEventLiveData()
    val loadStarted = SingleEventLiveData()
    val loadFinished = SingleEventLiveData()

    /**
     * Pages hold 50 rows with no placeholders. The factory lambda runs again each time the paging
     * source is invalidated, so settings changed since then take effect on the next source.
     */
    @OptIn(ExperimentalPagingApi::class)
    fun getPagedTokens(
        start: SingleEventLiveData,
        finish: SingleEventLiveData,
    ) =
        Pager(
            PagingConfig(pageSize = 50, enablePlaceholders = false),
            remoteMediator = TokenRemoteMediator(start, finish),
            pagingSourceFactory = {
                createPagingSource(this)
            },
        ).liveData
    private companion object {
        // Display addresses take precedence over priority addresses; the native token is always added to either list.
        private fun createPagingSource(viewModel: TokenListViewModel) =
            if (ParticleWalletSetting.isDisplayTokenAddress) {
                // toMutableList makes a new list, so appending the native entry leaves the
                // settings' list unchanged. For example, display addresses [A, B] reach the query
                // as [A, B, NATIVE].
                DBService.getTokenInfoDao().getAllSelectedListByDisplayTokenList(
                    ParticleWallet.getWalletAddress(),
                    ParticleNetwork.getChainName(),
                    ParticleNetwork.getChainId(),
                    ParticleWalletSetting.displayTokenAddresses.toMutableList().also { it.add(Constants.NATIVE) },
                    if (ParticleWalletSetting.isHideSuspiciousToken) {
                        // With the hide-suspicious setting on, the query gets the filtered source
                        // set; otherwise every source is allowed.
                        SplTokenSource.hiddenSuspicious()
                    } else {
                        SplTokenSource.all()
                    }
                )
            } else if (ParticleWalletSetting.isPriorityTokenAddress) {
                // Reached only when no display list is set; the priority list gets the same
                // native-token append.
                DBService.getTokenInfoDao().getAllSelectedListByPriorityTokenList(
                    ParticleWallet.getWalletAddress(),
                    ParticleNetwork.getChainName(),
                    ParticleNetwork.getChainId(),
                    ParticleWalletSetting.priorityTokenAddresses.toMutableList().also { it.add(Constants.NATIVE) },
                    if (ParticleWalletSetting.isHideSuspiciousToken) {
                        SplTokenSource.hiddenSuspicious()
                    } else {
                        SplTokenSource.all()
                    }
                )
            } else {
                // With neither list configured, all selected tokens for the wallet and chain are
                // listed, and only the suspicious-token filter applies.
                DBService.getTokenInfoDao().getAllSelectedList(
                    ParticleWallet.getWalletAddress(),
                    ParticleNetwork.getChainName(),
                    ParticleNetwork.getChainId(),
                    if (ParticleWalletSetting.isHideSuspiciousToken) {
                        SplTokenSource.hiddenSuspicious()
                    } else {
                        SplTokenSource.all()
                    }
                )
            }
    }
}
