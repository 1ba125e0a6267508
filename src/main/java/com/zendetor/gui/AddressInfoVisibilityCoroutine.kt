/*
 * Looks up stored address info for the entered text and shows a hint when none exists.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment

private suspend fun SolWalletNftDetailSendFragment.updateAddressInfoVisibility(text: String) {
    // The lookup is keyed by the current wallet address, the chain type and the entered text.
    val addressResult = DBService.addressInfoDao.getAddressInfoByAddress(
        ParticleWallet.getWalletAddress(),
        ParticleNetwork.getChainInfo().chainType,
        text
    )
    // The hint is shown only for addresses without stored info
    if (addressResult == null) {
        binding.q.visibility = View.VISIBLE
    } else {
        // `INVISIBLE` rather than `GONE` keeps the hint's space in the layout.
        binding.q.visibility = View.INVISIBLE
    }
}
