/*
 * Returns WalletMainActivity's default ViewModelProvider.Factory on every call, so its view models
 * are built with the activity's own factory.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelProvider
import com.zendetor.gui.ui.wallet.WalletMainActivity

internal class WalletMainFactoryLambda(
    private val activity: WalletMainActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
