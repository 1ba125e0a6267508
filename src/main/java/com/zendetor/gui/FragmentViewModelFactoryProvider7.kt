/*
 * Supplies a ViewModel factory for a fragment, using the lazily resolved store owner's default
 * factory when it has one and the fragment's own otherwise.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class FragmentViewModelFactoryProvider7(
    private val fragment: Fragment,
    private val lazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the Lazy here resolves the owner only when a factory is first requested.
        val ownerOwner = lazy.value
        return if (ownerOwner is HasDefaultViewModelProviderFactory) {
            ownerOwner.defaultViewModelProviderFactory
        } else fragment.defaultViewModelProviderFactory
    }
}
