/*
 * Handles a failed swap in SwapActivity by running its error hook, showing the non-Solana view
 * only off Solana chains, and resetting the submission state.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.swap.SwapActivity

class SwapErrorHandler2(private val activity: SwapActivity) : (Throwable?) -> Unit {
    /**
     * The throwable is never inspected, so any error, or null, takes the same path.
     */
    override fun invoke(throwable: Throwable?) {
        SwapActivity.onSwapError(activity)
        if (ParticleNetwork.getChainInfo().isSolanaChain) {
            (activity.binding as SwapActivityBinding).nonSolanaView.visibility = View.GONE
        } else {
            (activity.binding as SwapActivityBinding).nonSolanaView.visibility = View.VISIBLE
        }
        activity.viewModelLazy.value.swapSubmitted = false
        activity.refreshSwapState()
    }
}
