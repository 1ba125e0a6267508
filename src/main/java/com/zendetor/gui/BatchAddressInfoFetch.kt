/*
 * Fills the batch-send confirm screen for one recipient. It first toggles the add-address prompt
 * by whether the address is stored for the current wallet. It then fetches the address's DID
 * records over EVM RPC and lists them.
 */
package com.zendetor.gui

import android.view.View
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.zendetor.api.evm
import com.zendetor.api.infrastructure.net.data.RpcOutput
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity

class BatchAddressInfoFetch(
    private val walletAddress: String,
    private val activity: BatchSendConfirmActivity
) {
    suspend fun fetch() {
        DBService.addressInfoDao.getAddressInfoByAddress(
            ParticleWallet.getWalletAddressWithTron(),
            ParticleNetwork.getChainInfo().chainType,
            walletAddress
        )?.let {
            activity.binding.tvClickToAdd.visibility = View.INVISIBLE
        } ?: run {
            activity.binding.tvClickToAdd.visibility = View.VISIBLE
        }

        // This stays null if the RPC call throws, so the display block below does nothing.
        var rpc: RpcOutput<List<String>>? = null
        try {
            rpc = ParticleNetwork.evm.particleDidGetDID(
                walletAddress,
                ParticleNetwork.getChainInfo().id
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            rpc?.let {
                if (it.isSuccess) {
                    // Starting the delayed transition before the list and adapter change lets
                    // those layout changes animate inside contentLayout.
                    TransitionManager.beginDelayedTransition(activity.binding.layoutRoot, AutoTransition())
                    // The result is copied into a new ArrayList before it is handed to the
                    // adapter.
                    activity.addressListAdapter.setList(ArrayList(it.result))
                    activity.binding.didRecyclerView.adapter = activity.addressListAdapter
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
