/*
 * A click handler on the EVM token detail screen. It opens the token send route with the
 * fragment's token address, an empty string and a zero BigInteger as the send parameters. The
 * clicked view is ignored.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.router.PNRouter
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.send.WalletSendParams
import com.zendetor.gui.ui.token_detail.evm.WalletTokenDetailEvmFragment
import java.math.BigInteger

class OpenTokenSendAction(
    private val fragment: WalletTokenDetailEvmFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        val sendParams = WalletSendParams(
            fragment.tokenAddress,
            "",
            BigInteger.valueOf(0)
        )
        PNRouter.build(RouterPath.TokenSend, sendParams).navigation()
    }
}
