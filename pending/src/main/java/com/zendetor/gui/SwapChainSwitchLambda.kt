/*
 * Callback for switching chains on the swap screen: shows the loading dialog, sets the given
 * chain, refreshes the swap state, and then reloads it in a coroutine.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.launch
import network.particle.chains.ChainInfo

class SwapChainSwitchLambda(private val activity: SwapActivity, private val chain: ChainInfo) :
    (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        LoadingDialog.show(activity)
        ParticleConnect.setChain(chain)
        activity.refreshSwapState()
        // lifecycleScope cancels this coroutine when the activity is destroyed.
        activity.lifecycleScope.launch { activity.initSwapState() }
    }
}
