/*
 * Lazily supplies the default ViewModel factory, taking it from the store owner when that owner
 * provides one and otherwise from the fragment.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

class DefaultViewModelFactoryLambda(val args: Fragment, val viewModelLazy: Lazy<ViewModelStoreOwner>) : Function0<Any?> {

    override fun invoke(): Any? {
        val owner = viewModelLazy.value
        val factory = owner as? HasDefaultViewModelProviderFactory
        return factory?.defaultViewModelProviderFactory ?: args.defaultViewModelProviderFactory
    }
}
