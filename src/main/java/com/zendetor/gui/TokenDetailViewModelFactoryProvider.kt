/*
 * Calling an instance returns WalletTokenDetailActivity's default ViewModelProvider.Factory, read
 * from the activity on every call.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelProvider
import com.zendetor.gui.ui.token_detail.WalletTokenDetailActivity

internal class TokenDetailViewModelFactoryProvider(private val activity: WalletTokenDetailActivity) {
    operator fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
