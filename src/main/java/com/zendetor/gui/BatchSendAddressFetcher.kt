/*
 * Resolves an address through the EVM particleDidGetAddress call on the current chain. On success
 * it shows the single result in the activity's recent list and caches it in the activity's map
 * under the queried address.
 */
package com.zendetor.gui

import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import com.zendetor.api.evm
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity

class BatchSendAddressFetcher(
    private val address: String,
    private val activity: BatchSendConfirmActivity
) {
    suspend fun fetch() {
        try {
            val output = ParticleNetwork.evm.particleDidGetAddress(address, ParticleNetwork.chainInfo.id)
            // A failed call or a null result leaves the list, the map and the recycler untouched.
            if (!output.isSuccess || output.result == null) {
                return
            }
            // Begins before the list changes so that the layout change animates.
            TransitionManager.beginDelayedTransition(activity.binding.layoutExpand, AutoTransition())
            activity.recentAdapter.setList(mutableListOf(output.result!!))
            activity.domainAddressMap[address] = output.result!!
            // Setting this replaces whatever adapter the recycler had before.
            activity.binding.didRecyclerView.adapter = activity.recentAdapter
        } catch (e: Exception) {
            // Any failure is only logged.
            e.printStackTrace()
        }
    }
}
