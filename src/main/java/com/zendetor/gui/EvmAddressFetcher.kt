/*
 * Resolves a name to an address on the current chain. On success it shows that single address in
 * the fragment's suggestion list, records it in the fragment's name-to-address map and revalidates
 * the input.
 */
package com.zendetor.gui

import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.zendetor.api.evm
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment
import kotlinx.coroutines.CoroutineScope

class EvmAddressFetcher(
    private val didName: String,
    private val fragment: WalletEvmSendFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val output = ParticleNetwork.evm.particleDidGetAddress(didName, ParticleNetwork.chainInfo.id)
            // A failed or null result leaves the list and the map unchanged, and exceptions are
            // only printed, so the screen keeps its previous state.
            if (output.isSuccess() && output.result != null) {
                // The transition starts before the list changes so the layout change is animated.
                TransitionManager.beginDelayedTransition(fragment.binding.root as android.view.ViewGroup, AutoTransition())
                val list = ArrayList<String>()
                list.add(output.result!!)
                fragment.addressBookAdapter.setList(list)
                // remember the resolved address for this name
                fragment.domainAddressMap[didName] = output.result!!
                fragment.binding.didRecyclerView.adapter = fragment.addressBookAdapter
                // Validation runs after the map and adapter have been updated.
                fragment.validateAddress()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
