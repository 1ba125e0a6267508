/*
 * Click listener that launches the token chooser intent through the fragment's result launcher,
 * with false as its flag, so the chosen token comes back to that launcher's callback.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment
import com.zendetor.gui.ui.token_choice.WalletChoiceTokensActivity

internal class SolSendTokenChoiceLambda(
    private val fragment: WalletSolSendFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.launcherResult.launch(
            WalletChoiceTokensActivity.createWalletChoiceTokensIntent(
                ParticleNetwork.context, false
            )
        )
    }
}
