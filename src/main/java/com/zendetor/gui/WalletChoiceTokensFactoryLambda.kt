/*
 * Returns WalletChoiceTokensActivity's default ViewModelProvider.Factory each time it is invoked,
 * for callers that need a factory-producing function.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelProvider
import com.zendetor.gui.ui.token_choice.WalletChoiceTokensActivity

internal class WalletChoiceTokensFactoryLambda(
    private val activity: WalletChoiceTokensActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
