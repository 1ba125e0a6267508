/*
 * Fills in the EVM send screen for a recipient: it looks the address up among saved addresses for
 * the current wallet and chain, shows the tap-to-add hint only when none is found, then fetches
 * DID entries for the address and shows them in the list with an animated layout change.
 */
package com.zendetor.gui

import android.view.View
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.zendetor.api.getEvm
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment

suspend fun WalletEvmSendFragment.loadEvmSendTokenList(
    address: String
) {
    val addressInfo = DBService.addressInfoDao
        .getAddressInfoByAddress(
            ParticleWallet.getWalletAddressWithTron(),
            ParticleNetwork.getChainInfo().chainType,
            address
        )
    binding.tvClickToAdd.visibility = if (addressInfo != null) {
        View.INVISIBLE
    } else {
        View.VISIBLE
    }
    try {
        val res = ParticleNetwork.getEvm().particleDidGetDID(
            address,
            ParticleNetwork.getChainInfo().id
        )
        if (res.isSuccess) {
            TransitionManager.beginDelayedTransition(
                binding.root as android.view.ViewGroup,
                AutoTransition()
            )
            recentAddressAdapter.setList(ArrayList(res.result))
            binding.didRecyclerView.adapter = recentAddressAdapter
        }
    } catch (e: Exception) {
        // A failed DID request is only logged, and the hint visibility set above stays in place.
        e.printStackTrace()
    }
}
