/*
 * Looks up a saved name for the target address on the current chain and shows it on the detail
 * screen, hiding the name row when there is none.
 */
package com.zendetor.gui

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.toTronBase58
import com.zendetor.gui.ui.token_detail.evm.WalletTokenTransDetailEvmActivity

@Suppress("UNCHECKED_CAST")
class AddressNameLoader2(
    private val address: String,
    private val activity: WalletTokenTransDetailEvmActivity,
) {
    suspend fun load() {
        // The lookup key is the wallet address converted to Tron Base58, the current chain type
        // and the target address; a missing row gives a null name, which hides the row like an
        // empty one.
        val name = DBService.addressInfoDao.getAddressInfoByAddress(
            ParticleWallet.walletAddress.toTronBase58(),
            ParticleNetwork.getChainInfo().chainType,
            address
        )?.name
        val binding = activity.binding
        if (!name.isNullOrEmpty()) {
            binding.ensAddressToTv.isVisible = true
            binding.tvToAddressName.text = name
        } else {
            binding.ensAddressToTv.isGone = true
        }
    }
}
