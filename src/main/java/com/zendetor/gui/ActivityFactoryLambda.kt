/*
 * Returns the host activity's default ViewModel factory for AddWalletFragment, throwing from
 * requireActivity when the fragment is detached.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelProvider

internal class ActivityFactoryLambda(private val fragment: AddWalletFragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
