/*
 * Checks whether the send destination is already saved for the current wallet address and chain
 * type, and shows the "click to add" prompt only when no saved entry exists.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.api.infrastructure.db.table.AddressInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment

class AddressExistsCoroutine(val walletEvmSendFragment: WalletEvmSendFragment) {

    suspend operator fun invoke() {
        // Both sendParams and its toAddress are force-unwrapped, so calling this before a
        // destination is set throws.
        val addressInfoByAddress: AddressInfo? = DBService.getAddressInfoDao().getAddressInfoByAddress(ParticleWallet.getWalletAddressWithTron(), ParticleNetwork.getChainInfo().chainType, walletEvmSendFragment.sendViewModel.sendParams!!.toAddress!!)
        if (addressInfoByAddress == null) {
            walletEvmSendFragment.binding.tvClickToAdd.visibility = View.VISIBLE
        } else {
            walletEvmSendFragment.binding.tvClickToAdd.visibility = View.INVISIBLE
        }

    }
}
