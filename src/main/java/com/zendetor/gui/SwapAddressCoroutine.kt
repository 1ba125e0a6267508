/*
 * Asks the activity's view model to load a token's price by its address.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.swap.SwapActivity

suspend fun swapAddress(activity: SwapActivity, it: SwapTokenInfo) {
    activity.viewModel.loadTokenPrice(it.address)
}
