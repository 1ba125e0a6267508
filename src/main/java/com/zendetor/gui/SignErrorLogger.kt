/*
 * Logs WalletConnect sign-client errors at debug level, wherever an error handler function is
 * expected.
 */
package com.zendetor.gui

import com.walletconnect.sign.client.Sign
import com.blankj.utilcode.util.LogUtils

object SignErrorLogger : (Sign.Model.Error) -> Unit {
    override fun invoke(error: Sign.Model.Error) {
        LogUtils.d("SignClient respond", error)
    }
}
