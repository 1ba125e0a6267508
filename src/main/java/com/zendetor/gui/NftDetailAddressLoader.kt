/*
 * Resolves the given address with ParticleNetwork.evm's particleDidGetAddress on the current
 * chain. Only a successful, non-null result updates the fragment: the animated contact list shows
 * that result as its sole entry, receiverAddressMap caches it under the queried address, and the
 * gas estimate is refreshed. An unsuccessful result changes nothing, and an exception is only
 * printed.
 */
package com.zendetor.gui

import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.zendetor.api.evm
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment

class NftDetailAddressLoader(
    private val address: String,
    private val fragment: EvmWalletNftDetailSendFragment
) {
    suspend fun load() {
        try {
            val output = ParticleNetwork.evm
                .particleDidGetAddress(address, ParticleNetwork.chainInfo.id)
            if (output.isSuccess && output.result != null) {
                TransitionManager.beginDelayedTransition(fragment.binding.root as android.view.ViewGroup, AutoTransition())
                val adapter = fragment.contactAdapter
                adapter.setList(arrayListOf(output.result!!))
                fragment.receiverAddressMap[address] = output.result!!
                fragment.binding.didRecyclerView.adapter = fragment.contactAdapter
                fragment.refreshEstimate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
