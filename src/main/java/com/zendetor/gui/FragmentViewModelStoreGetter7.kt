/*
 * Returns the ViewModelStore of the owner held in a Lazy, so the owner is only resolved on the
 * first call.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FragmentViewModelStoreGetter7(private val viewModelLazy: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val ownerProducer = viewModelLazy.value
        return ownerProducer.viewModelStore
    }
}
