/*
 * Click handler that opens the swap screen with the token being viewed as the input token; the
 * other two swap arguments are passed as empty strings.
 */
package com.zendetor.gui

import android.view.View

import com.zendetor.gui.ui.swap.SwapConfig
import com.zendetor.gui.ui.token_detail.evm.WalletTokenDetailEvmFragment

class SwapClickListener(
    val fragment: WalletTokenDetailEvmFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        val context = fragment.requireContext()
        val inputTokenAddress = fragment.tokenAddress
        val args = SwapConfig(inputTokenAddress, "", "")
        val intent = SwapIntentFactory.buildSwapIntent(context, args)
        fragment.startActivity(intent)
    }
}
