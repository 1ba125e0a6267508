/*
 * Returns the default creation extras of a lazily resolved ViewModel store owner, or the empty
 * extras when that owner has no default factory.
 */
package com.zendetor.gui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtrasLambda4(private val viewModelLazy: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
    // Reading value here resolves the lazy owner only when extras are requested.
    val owner = viewModelLazy.value
    var result: CreationExtras? = null
    if (owner is HasDefaultViewModelProviderFactory) {
        result = owner.defaultViewModelCreationExtras
    }
    return if (result != null) result else CreationExtras.Empty
}
}
