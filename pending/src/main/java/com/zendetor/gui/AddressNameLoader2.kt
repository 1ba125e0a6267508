package com.zendetor.gui

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.toTronBase58
import com.zendetor.gui.ui.token_detail.evm.WalletTokenTransDetailEvmActivity
import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
class AddressNameLoader2(
    private val addressRef: Ref.ObjectRef<String>,
    private val activity: WalletTokenTransDetailEvmActivity,
) {
    /**
     * Looks up a saved display name for addressRef's address, keyed by the wallet address in Tron
     * Base58 form and the current chain type.
     */
    suspend fun load() {
        val name = DBService.addressInfoDao.getAddressInfoByAddress(
            ParticleWallet.walletAddress.toTronBase58(),
            ParticleNetwork.getChainInfo().chainType,
            addressRef.element
        )?.name
        val binding = activity.binding as TokenTransDetailEvmBinding
        // A null or empty name hides the name row; only a non-empty name shows it.
        if (!name.isNullOrEmpty()) {
            binding.addressNameLayout.isVisible = true
            binding.tvAddressName.text = name
        } else {
            binding.addressNameLayout.isGone = true
        }
    }
}
