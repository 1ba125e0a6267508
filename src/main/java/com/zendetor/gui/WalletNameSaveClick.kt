/*
 * Saves an edited wallet name into the view model and then closes the dialog.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.base.ParticleNetwork

class WalletNameSaveClick(val fragment: ChangeWalletNameFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        val newName = fragment.binding.etWalletName.text.toString().trim()
        // If the trimmed input equals the original name, nothing is saved, but the dialog is still
        // dismissed.
        if (newName != fragment.originalName) {
            val walletViewModel = fragment.viewModel
            // Wallet info must already be loaded here, because a null value throws.
            val wallet = walletViewModel.walletInfoLiveData.value!!
            if (ParticleNetwork.isAAModeEnable) {
                wallet.aaName = newName
            } else {
                wallet.name = newName
            }
            // Both live data holders get the same changed object, so observers of either one see
            // the new name.
            walletViewModel.walletInfoLiveData.value = wallet
            walletViewModel.walletInfoSignal.value = wallet
        }
        fragment.dismiss()
    }
}
