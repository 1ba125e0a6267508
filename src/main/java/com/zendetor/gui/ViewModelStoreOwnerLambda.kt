/*
 * Calls the FragmentGetter anew at each invocation to supply a ViewModelStoreOwner.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerLambda(private val storeOwnerProvider: FragmentGetter): Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner = storeOwnerProvider()
}
