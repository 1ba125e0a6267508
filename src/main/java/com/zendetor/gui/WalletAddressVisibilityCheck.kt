/*
 * Shows or hides the send fragment's add-address prompt depending on whether the target address is
 * already stored for the current wallet and chain type.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment

class WalletAddressVisibilityCheck(
    private val address: String,
    private val fragment: WalletSolSendFragment
) {
    suspend fun check() {
        val it = DBService.addressInfoDao.getAddressInfoByAddress(
            ParticleWallet.getWalletAddress(),
            ParticleNetwork.getChainInfo().chainType,
            address
        )

        // A null row means the address is not saved, so the prompt is shown.
        if (it == null) {
            fragment.binding.tvClickToAdd.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the view's space, so the layout does not shift.
            fragment.binding.tvClickToAdd.visibility = View.INVISIBLE
        }
    }
}
