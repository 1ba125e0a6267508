/*
 * Runs as a coroutine body for the EVM send screen. It shows or hides the add-to-address-book
 * control based on a local database lookup of the receiver. It then requests the receiver's DID
 * entries and, on success, animates them into the fragment's DID list.
 */
package com.zendetor.gui

import android.view.View
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.zendetor.api.evm
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment
import kotlinx.coroutines.CoroutineScope

/** Looks up the receiver address in the local address book and loads its DID entries. */
class CheckAddressInfoSuspend(
    private val address: String,
    private val fragment: WalletEvmSendFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A match needs the current wallet address, the chain type and the receiver together.
        val info = DBService.addressInfoDao.getAddressInfoByAddress(
            ParticleWallet.getWalletAddressWithTron(),
            ParticleNetwork.chainInfo.chainType,
            address
        )
        // Shown only for addresses that are not stored yet
        if (info == null) {
            fragment.binding.addAddressBook.visibility = View.VISIBLE
        } else {
            // INVISIBLE, unlike GONE, keeps the control's space in the layout.
            fragment.binding.addAddressBook.visibility = View.INVISIBLE
        }
        // Only the DID request is guarded, so a database failure above propagates out of invoke.
        try {
            val output = ParticleNetwork.evm.particleDidGetDID(address, ParticleNetwork.chainInfo.id)
            if (output.isSuccess()) {
                TransitionManager.beginDelayedTransition(fragment.binding.contentLayout, AutoTransition())
                val adapter = fragment.didAdapter
                val list = ArrayList<Any?>()
                list.addAll(output.result as Collection<*>)
                adapter.setList(list)
                fragment.binding.didRecyclerView.adapter = fragment.didAdapter
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
