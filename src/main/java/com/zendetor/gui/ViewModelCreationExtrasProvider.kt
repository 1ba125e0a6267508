/*
 * Returns the creation extras of a lazily resolved store owner, or CreationExtras.Empty when that
 * owner has no default factory.
 */
package com.zendetor.gui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(
    private val lazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * Reading lazy.value here resolves the owner on the first invoke, not at construction.
     */
    override fun invoke() = lazy.value.run {
        if (this is HasDefaultViewModelProviderFactory) {
            this.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
