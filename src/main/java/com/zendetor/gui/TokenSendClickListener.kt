/*
 * Navigates to the token send route when tapped, building the send parameters from the Solana
 * token detail fragment's token address, an empty string and a zero BigInteger.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.router.PNRouter
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.send.WalletSendParams
import com.zendetor.gui.ui.token_detail.sol.WalletTokenDetailSolFragment
import java.math.BigInteger

class TokenSendClickListener(
    val fragment: WalletTokenDetailSolFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        val walletSendParams = WalletSendParams(
            fragment.tokenAddress,
            "",
            BigInteger.valueOf(0L)
        )
        PNRouter
            .build(RouterPath.TokenSend, walletSendParams)
            .navigation()
    }

}
