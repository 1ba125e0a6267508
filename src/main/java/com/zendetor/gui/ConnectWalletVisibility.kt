/*
 * Hides the connect-Particle section when any Particle or AuthCore wallet is already stored in the
 * local database, and shows it when none is found.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.api.service.DBService

class ConnectWalletVisibility(private val fragment: AddWalletFragment) {
    suspend fun updateVisibility() {
        val connectedWallets = DBService.getWalletInfoDao().getConnectWallet(
            listOf("Particle", "AuthCore")
        )
        if (connectedWallets.isNotEmpty()) {
            fragment.binding.rlParticleAuthWallet.visibility = View.GONE
        } else {
            fragment.binding.rlParticleAuthWallet.visibility = View.VISIBLE
        }
    }
}
