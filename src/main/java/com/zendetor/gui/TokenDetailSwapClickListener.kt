/*
 * Opens the swap screen with the fragment's token address as the first SwapConfig value and the
 * other two left empty.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.ui.swap.SwapConfig
import com.zendetor.gui.ui.token_detail.sol.WalletTokenDetailSolFragment

class TokenDetailSwapClickListener(private val fragment: WalletTokenDetailSolFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        // requireContext throws if the fragment is detached.
        val context = fragment.requireContext()
        val config = SwapConfig(fragment.tokenAddress, "", "")
        fragment.startActivity(SwapIntentFactory.buildSwapIntent(context, config))
    }
}
