package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.token_choice.WalletChoiceTokensActivity

class BinancePayClickListener(private val owner: WalletReceiveFragment) :
    (View) -> Unit {
    override fun invoke(view: View) {
        // The chosen token comes back through the owner's resultLauncher; every token of a chain
        // that supports Binance can be deposited.
        owner.resultLauncher.launch(
            WalletChoiceTokensActivity.createWalletChoiceTokensIntent(
                owner.requireContext(),
                true
            )
        )
    }
}
