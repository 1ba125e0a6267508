/*
 * Chooses the ViewModel factory for WalletTokensFragment. It resolves the lazily held owner and
 * uses that owner's default factory when the owner provides one; otherwise it uses the fragment's
 * own default factory.
 */
package com.zendetor.gui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.zendetor.gui.ui.wallet.fragment.WalletTokensFragment

internal class WalletTokensViewModelFactoryLambda(
    private val fragment: WalletTokensFragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value creates the lazy owner on the first call.
        val backStackEntry: ViewModelStoreOwner? = viewModelLazy.value
        val factory: ViewModelProvider.Factory?
        if (backStackEntry is HasDefaultViewModelProviderFactory) {
            factory = backStackEntry.defaultViewModelProviderFactory
        } else {
            factory = null
        }
        return (factory ?: fragment.defaultViewModelProviderFactory)
    }
}
