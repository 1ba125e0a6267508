/*
 * Looks up the given receiver address in the local address table, keyed by the current wallet
 * address and chain type, and sets the add-to-address-book button's visibility from whether a row
 * was found.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment

// Shows the address book hint only while the receiver address is not saved yet.
suspend fun SolWalletNftDetailSendFragment.checkAddressVisibility(address: String) {
    val savedAddress =
        DBService.getAddressInfoDao().getAddressInfoByAddress(
            ParticleWallet.getWalletAddress(),
            ParticleNetwork.getChainInfo().chainType, address
        )
    if (savedAddress == null) {
        binding.q.visibility = View.VISIBLE
    } else {
        // INVISIBLE rather than GONE keeps the button's layout space, so surrounding views do not
        // shift when it hides.
        binding.q.visibility = View.INVISIBLE
    }
}
