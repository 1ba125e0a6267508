package com.zendetor.gui

import android.view.View
import com.zendetor.api.infrastructure.db.table.SPLTokenThirdPayType

class BinancePayClickListener(private val owner: WalletReceiveFragment) :
    kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> {
    override fun invoke(view: View) {
        // The chosen token comes back through the owner's launcherResult, with the chooser set to
        // Binance Pay.
        owner.launcherResult.launch(
            WalletChoiceTokensIntents.createWalletChoiceTokensIntent(
                owner.requireContext(),
                true,
                thirdPayType = SPLTokenThirdPayType.binancePay
            )
        )
    }
}
