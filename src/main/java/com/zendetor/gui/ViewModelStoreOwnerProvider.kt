package com.zendetor.gui

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val storeOwnerProvider: FragmentSelfProvider): () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // Throws if the provided object is not a ViewModelStoreOwner.
        return storeOwnerProvider() as ViewModelStoreOwner
    }
}
