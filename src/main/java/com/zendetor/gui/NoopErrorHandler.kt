/*
 * Error callback for WalletConnect Sign that ignores every error it gets.
 */
package com.zendetor.gui

import com.walletconnect.sign.client.Sign

internal object NoopErrorHandler : (Sign.Model.Error) -> Unit {
    override fun invoke(error: Sign.Model.Error) {}
}
