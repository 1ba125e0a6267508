/*
 * Function object that returns whatever store owner the wrapped provider yields on each call.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val storeOwnerProvider: FragmentSelfProvider): () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return storeOwnerProvider()
    }
}
