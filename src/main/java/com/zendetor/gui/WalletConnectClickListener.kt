/*
 * Click handler that acts on the wallet's name: EVMConnect and SolanaConnect wallets get a
 * DeletePrivateKeyConfirmFragment with a ProviderHolder listener, and every other wallet is
 * disconnected at once.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.base.model.MobileWCWalletName

internal class WalletConnectClickListener(val host: ChangeWalletNameFragment2) : (View) -> Unit {
    override fun invoke(out: View) {
        // Throws if walletInfoLiveData has no value yet.
        val walletName = host.viewModel.walletInfoLiveData.value!!.walletName

        if (walletName == MobileWCWalletName.EVMConnect.name || walletName == MobileWCWalletName.SolanaConnect.name) {
            val dialog = DeletePrivateKeyConfirmFragment()
            dialog.show(host.childFragmentManager, "javaClass")

            dialog.listener = ProviderHolder(host)
        } else {
            host.disconnectWallet()
        }
    }

}
