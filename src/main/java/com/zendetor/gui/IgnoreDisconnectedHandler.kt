/*
 * Callback for WalletConnect sign disconnect events that deliberately does nothing.
 */
package com.zendetor.gui

import com.walletconnect.sign.client.Sign

object IgnoreDisconnectedHandler : Function1<Sign.Params.Disconnect, Unit> {
    override fun invoke(disconnectedParams: Sign.Params.Disconnect) {
    }
}
