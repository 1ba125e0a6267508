/*
 * Connect callback that compares the newly connected account with the current wallet, showing an
 * error toast on a mismatch or on a connection error.
 */
package com.zendetor.gui

import com.connect.common.ConnectCallback
import com.connect.common.model.Account
import com.connect.common.model.ConnectError
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.ToastyUtil

internal class WalletConnectCallback3: ConnectCallback {
    override fun onConnected(account: Account) {
        account.run {
            // Addresses are compared ignoring case, and a matching account produces no feedback.
            // getWallet() must be non-null, or the !! throws.
            if (!this.publicAddress.equals(
                    WalletAddressUtils.getWalletPublicAddress(
                        ParticleWallet.getWallet()!!
                    ), true
                )
            ) {
                val text = ParticleNetwork.getContext().getString(R.string.pn_connect_address_error)
                ToastyUtil.showError(text)
            }
        }
    }

    override fun onError(error: ConnectError) {
        ToastyUtil.showError(error.message)
    }
}
