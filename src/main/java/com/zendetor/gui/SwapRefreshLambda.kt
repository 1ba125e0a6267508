/*
 * Asks the swap activity's view model to fetch the rate again for the token's address.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.swap.SwapActivity

class SwapRefreshLambda(private val activity: SwapActivity, private val params: SwapTokenInfo) {
    suspend fun refresh() {
        activity.viewModel.loadTokenPrice(params.address)
    }
}
