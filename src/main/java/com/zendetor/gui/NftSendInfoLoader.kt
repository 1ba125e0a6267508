/*
 * Loads send-screen details for a recipient address. First it shows the click-to-add hint only
 * when the address is not yet saved for the current wallet and chain. Then it calls
 * particleDidGetDID for the address and, on success, fills the recent-address list with the
 * results. A failing request prints its trace and ends the load quietly, and failures while
 * filling the list are printed and ignored the same way.
 */
package com.zendetor.gui

import android.view.View
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.zendetor.api.evm
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment

internal class NftSendInfoLoader(
    private val address: String,
    private val fragment: EvmWalletNftDetailSendFragment,
) {
    suspend fun load(): Any? {
        run {
            // 检查该地址是否已保存
            val info = DBService.addressInfoDao.getAddressInfoByAddress(
                ParticleWallet.walletAddress,
                ParticleNetwork.chainInfo.chainType,
                address
            )
            if (info == null) {
                fragment.binding.tvClickToAdd.visibility = View.VISIBLE
            } else {
                fragment.binding.tvClickToAdd.visibility = View.INVISIBLE
            }
        }

        val userInfoResult = try {
            ParticleNetwork.evm.particleDidGetDID(address, ParticleNetwork.chainInfo.id)
        } catch (e: Exception) {
            e.printStackTrace()
            return Unit
        }

        try {
            if (userInfoResult.isSuccess) {
                TransitionManager.beginDelayedTransition(fragment.binding.root as android.view.ViewGroup, AutoTransition())
                // result!! throws when a successful result carries no list, and the surrounding
                // catch absorbs that.
                fragment.recentAddressAdapter.setList(ArrayList(userInfoResult.result!!))
                fragment.binding.didRecyclerView.adapter = fragment.recentAddressAdapter
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Unit
    }
}
