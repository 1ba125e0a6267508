package com.zendetor.gui

import com.walletconnect.sign.client.Sign

/**
 * Error callback for WalletConnect sign requests that discards every error without logging it or
 * reacting to it.
 */
object SignErrorIgnorer : Function1<Sign.Model.Error, Unit> {
    override fun invoke(error: Sign.Model.Error) {
    }
}
