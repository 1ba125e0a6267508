/*
 * Reacts to a wallet connection started from the swap screen, always dismissing the QR fragment
 * first. A connected account is accepted only if its address matches the current wallet's,
 * ignoring case; the quote is then refreshed, otherwise an error toast is shown.
 */
package com.zendetor.gui

import com.connect.common.ConnectCallback
import com.connect.common.model.Account
import com.connect.common.model.ConnectError
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.utils.ToastyUtil

class SwapConnectCallback(private val activity: SwapActivity) : ConnectCallback {
    override fun onConnected(account: Account) {
        activity.qrFragment?.dismissAllowingStateLoss()
        val address = account.getPublicAddress()
        if (address.equals(
                WalletAddressUtils.getWalletPublicAddress(
                    ParticleWallet.getWallet()!!
                ), ignoreCase = true
            )
        ) {
            activity.refreshQuote()
        } else {
            val string = ParticleNetwork.getContext()
                .getString(R.string.pn_connect_address_error)
            ToastyUtil.showError(string)
        }
    }

    override fun onError(error: ConnectError) {
        // The state-loss variant avoids an exception if the activity has already saved its state.
        activity.qrFragment?.dismissAllowingStateLoss()
        ToastyUtil.showError(error.message)
    }
}
