/*
 * Suspend lambda that looks up the typed address in the saved-address table for the current wallet
 * and chain type. If no record exists, it shows the "click to add" prompt. The scope argument is
 * not used.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment
import kotlinx.coroutines.CoroutineScope

class CheckAddressInfoLambda(
    private val address: String,
    private val fragment: WalletSolSendFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val addressInfo = DBService.getAddressInfoDao()
            .getAddressInfoByAddress(
                ParticleWallet.getWalletAddress(),
                ParticleNetwork.getChainInfo().chainType,
                address
            )
        if (addressInfo == null) {
            fragment.binding.tvClickToAdd.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the prompt's space, so the layout does not shift.
            fragment.binding.tvClickToAdd.visibility = View.INVISIBLE
        }
    }
}
