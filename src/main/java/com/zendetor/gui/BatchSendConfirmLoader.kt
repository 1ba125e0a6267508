/*
 * Refreshes the batch-send confirm screen for one address. The click-to-add prompt shows only when
 * no saved entry exists for that address under the current wallet and chain type. The loader then
 * fetches DID results for the address and, on success, animates them into the activity's list
 * adapter.
 */
package com.zendetor.gui

import android.view.View
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.zendetor.api.getEvm
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity

class BatchSendConfirmLoader(
    private val address: String,
    private val activity: BatchSendConfirmActivity
) {

    suspend fun run() {
        val addressInfo = DBService.addressInfoDao.getAddressInfoByAddress(
            ParticleWallet.getWalletAddressWithTron(),
            ParticleNetwork.getChainInfo().chainType,
            address
        )
        if (addressInfo == null) {
            activity.binding.tvClickToAdd.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the prompt's space, so the layout does not shift.
            activity.binding.tvClickToAdd.visibility = View.INVISIBLE
        }

        try {
            val output =
                ParticleNetwork.getEvm().particleDidGetDID(address, ParticleNetwork.getChainInfo().id)
            if (output.isSuccess) {
                // The transition starts before the list changes so that the change is animated.
                TransitionManager.beginDelayedTransition(
                    activity.binding.layoutExpand,
                    AutoTransition()
                )
                // Copies the result into a new list.
                activity.addressListAdapter.setList(ArrayList(output.result))
                activity.binding.didRecyclerView.setAdapter(activity.addressListAdapter)
            }
        } catch (e: Exception) {
            // Any exception is only printed, and the list keeps its earlier contents.
            e.printStackTrace()
        }
    }
}
