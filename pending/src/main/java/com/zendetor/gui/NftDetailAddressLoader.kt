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
            // Only a successful, non-null lookup changes the screen; otherwise the current list
            // and estimate stay as they are.
            if (output.isSuccess && output.result != null) {
                // Starting the transition before the list changes makes the change animate.
                TransitionManager.beginDelayedTransition(fragment.binding.contentLayout, AutoTransition())
                val adapter = fragment.addressBookAdapter
                adapter.setList(arrayListOf(output.result!!))
                fragment.addressNameMap[address] = output.result!!
                fragment.binding.rvAddressBook.adapter = fragment.addressBookAdapter
                // The estimate is rerun once the recipient has resolved.
                EvmWalletNftDetailSendFragment.estimateTransfer(fragment)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
