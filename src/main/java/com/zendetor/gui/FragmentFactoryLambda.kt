/*
 * Returns the hosting activity's default view-model factory for ChangeWalletNameFragment2;
 * requireActivity throws if the fragment is not attached.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelProvider

class FragmentFactoryLambda(private val receiver : ChangeWalletNameFragment2):Function0<ViewModelProvider.Factory>{
    override fun invoke(): ViewModelProvider.Factory = receiver.requireActivity().defaultViewModelProviderFactory
}
