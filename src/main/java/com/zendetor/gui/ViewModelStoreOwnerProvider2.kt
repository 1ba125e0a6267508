/*
 * Adapts FragmentGetter2 into a ViewModelStoreOwner producer by forwarding each call to it.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider2(private val producer: FragmentGetter2) : Function0<ViewModelStoreOwner> {
    override fun invoke() = producer.invoke()
}
