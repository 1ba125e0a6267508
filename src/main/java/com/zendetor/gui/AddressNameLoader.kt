/*
 * Shows a stored name for an address on the transaction detail screen, or hides the name row when
 * there is none.
 */
package com.zendetor.gui

import android.text.TextUtils
import android.view.View
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.toTronBase58
import com.zendetor.gui.ui.token_detail.evm.WalletTokenTransDetailEvmActivity

class AddressNameLoader(
    private val address: String,
    private val activity: WalletTokenTransDetailEvmActivity
) {
    suspend fun load() {
        // The lookup uses the wallet address in Tron Base58 form, the current chain type and the
        // given address.
        val info = DBService.addressInfoDao.getAddressInfoByAddress(
            ParticleWallet.getWalletAddress().toTronBase58(),
            ParticleNetwork.getChainInfo().chainType,
            address
        )
        if (info == null || TextUtils.isEmpty(info.name)) {
            // GONE also removes the row from the layout.
            activity.binding.ensAddressFromTv.visibility = View.GONE
        } else {
            activity.binding.ensAddressFromTv.visibility = View.VISIBLE
            activity.binding.tvFromAddressName.text = info.name
        }
    }

}
