/*
 * On any throwable, which it otherwise ignores, switches to the given chain and then reloads swap
 * wallet data in the activity's lifecycle scope.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.ui.swap.SwapActivity
import kotlinx.coroutines.launch
import network.particle.chains.ChainInfo

internal class SwapChainSwitchHandler(
    private val activity: SwapActivity,
    private val chain: ChainInfo
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        ParticleConnect.setChain(chain)
        activity.lifecycleScope.launch {
            SwapWalletLoader(activity).load()
        }
    }
}
