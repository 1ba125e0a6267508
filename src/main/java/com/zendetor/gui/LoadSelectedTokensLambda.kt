/*
 * Points the wallet screen's token LiveData at the selected tokens for the current wallet address,
 * chain name and chain id.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment

import kotlinx.coroutines.CoroutineScope

class LoadSelectedTokensLambda(private val fragment: WalletMainFragment) {
    suspend fun invoke(scope: CoroutineScope) {
        // The observer is detached from the old LiveData first, so it never receives updates from
        // two sources.
        fragment.tokensLiveData?.removeObserver(fragment.tokensObserver)
        val db = DBService.tokenInfoDao
        val walletAddress = ParticleWallet.walletAddress
        val chainId = ParticleNetwork.chainId
        fragment.tokensLiveData =
            db.getAllSelectedListLiveData(walletAddress, ParticleNetwork.chainName, chainId)

        // Binding to viewLifecycleOwner ties the subscription to the fragment's view, so this must
        // run while that view exists.
        fragment.tokensLiveData?.observe(fragment.viewLifecycleOwner, fragment.tokensObserver)
    }
}
