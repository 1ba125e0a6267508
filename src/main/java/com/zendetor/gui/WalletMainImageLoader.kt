/*
 * Suspends while it reads the stored image URI for Constants.solAddress, for the current chain
 * name and chain id, from the SPL token table.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment
import com.zendetor.gui.utils.Constants

class WalletMainImageLoader(private val fragment: WalletMainFragment) {
    suspend fun load() {
        val imageURI = DBService.getSplTokenDao().getImageURI(
            ParticleNetwork.getChainName(),
            ParticleNetwork.getChainId(),
            Constants.solAddress
        )
    }
}
