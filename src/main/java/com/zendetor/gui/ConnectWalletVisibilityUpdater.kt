/*
 * Hides the owner's Particle auth wallet row when the database already has a connected wallet
 * stored under the Particle or AuthCore name, and shows the row otherwise.
 */
package com.zendetor.gui

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.zendetor.api.service.DBService
import com.zendetor.base.model.MobileWCWalletName

class ConnectWalletVisibilityUpdater(private val owner: AddWalletFragment) {
    suspend fun update() {
        val connectWalletWord = DBService.walletInfoDao.getConnectWallet(
            listOf(MobileWCWalletName.Particle.name, MobileWCWalletName.AuthCore.name)
        )
        val binding = owner.binding
        if (connectWalletWord.isNotEmpty()) {
            binding.rlParticleAuthWallet.isGone = true

        } else {

            binding.rlParticleAuthWallet.isVisible = true
        }

    }
}
