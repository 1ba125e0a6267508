/*
 * Opens the token chooser from the swap screen and delivers the picked token through the
 * activity's result launcher.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.ui.token_choice.WalletChoiceTokensActivity

class SwapLauncherClickListener(private val activity: SwapActivity) : Function1<View, Unit> {

    override fun invoke(view: View) {
        val launcher = activity.launcherResult
        // The intent is built with the application-level context, not the activity.
        val context = ParticleNetwork.context
        val viewModel = activity.viewModel
        // When there is no target token or it has no address, an empty string is passed instead.
        launcher.launch(WalletChoiceTokensActivity.getStartIntent(context, false, viewModel.toToken?.address ?: ""))
    }
}
