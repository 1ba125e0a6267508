/*
 * Adapts an OwnerSupplier into a no-argument function returning a ViewModelStoreOwner, forwarding
 * each call.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelOwnerLambda(val ownerProvider: () -> ViewModelStoreOwner) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProvider.invoke()
    }
}
