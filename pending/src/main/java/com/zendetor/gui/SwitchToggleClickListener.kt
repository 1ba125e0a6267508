/*
 * Click handler for the network switch: it reads the switch state, asks the sheet to show the
 * other set of chains, then flips the switch to match.
 */
package com.zendetor.gui

import android.view.View

class SwitchToggleClickListener(private val toggleCallbacks: ChainChangeSheet) : (View) -> Unit {

    override fun invoke(view: View) {
        val binding = toggleCallbacks.binding as ChainChangeBinding
        // A switch that is on goes back to mainnet chains and turns off, and a switch that is off
        // shows testnet chains and turns on.
        if (binding.networkSwitch.isSwitchOn) {
            toggleCallbacks.showMainnetChains()
            (toggleCallbacks.binding as ChainChangeBinding).networkSwitch.setSwitchState(false)
        } else {
            toggleCallbacks.showTestnetChains()
            (toggleCallbacks.binding as ChainChangeBinding).networkSwitch.setSwitchState(true)
        }
    }
}
