/*
 * Loads recipient details for an NFT send screen. It checks whether the entered address is stored
 * for the current wallet and chain, and shows a warning if it is not. It then fetches DID results
 * for the address and puts them in the fragment's recent-address list. Both steps write to the
 * fragment's views directly.
 */
package com.zendetor.gui

import android.view.View
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.zendetor.api.evm
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment

class NftDetailLoadTask(
    private val address: String, private val fragment: EvmWalletNftDetailSendFragment
) {

    suspend fun run() {
        val addressInfo =
            DBService.addressInfoDao.getAddressInfoByAddress(
                ParticleWallet.getWalletAddress(),
                ParticleNetwork.chainInfo.chainType,
                address
            )

        // An address with no stored record shows the warning. INVISIBLE rather than GONE keeps the
        // warning's space in the layout.
        fragment.binding.addressWarning.visibility = if (addressInfo == null) View.VISIBLE else View.INVISIBLE

        val rpcOutput = try {
            ParticleNetwork.evm.particleDidGetDID(
                address, ParticleNetwork.chainInfo.id
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // If the RPC call fails, the error is only logged and the list is left as it was.
            return
        }
        try {
            if (rpcOutput.isSuccess) {
                TransitionManager.beginDelayedTransition(
                    fragment.binding.contentLayout, AutoTransition()
                )

                // The results are copied into a new list. If the result is not a collection, the
                // cast throws and the catch below handles it.
                fragment.recentAddressAdapter.setList(ArrayList<Address>().also {
                    it.addAll(rpcOutput.result as Collection<Address>)
                })
                fragment.binding.recyclerView.adapter = fragment.recentAddressAdapter
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
    }

}
