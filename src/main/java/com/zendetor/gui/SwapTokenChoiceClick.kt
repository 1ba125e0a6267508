/*
 * Click handler on the swap screen that opens the token picker for a result and passes the address
 * of the currently chosen source token.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.ui.token_choice.WalletChoiceTokensActivity

class SwapTokenChoiceClick(val activity: SwapActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        // With no source token chosen, an empty string is passed as the address.
        activity.launcherResult.launch(
            WalletChoiceTokensActivity.getStartIntent(
                ParticleNetwork.getContext(),
                true,
                activity.viewModel.fromToken?.address ?: ""
            )
        )
    }
}
