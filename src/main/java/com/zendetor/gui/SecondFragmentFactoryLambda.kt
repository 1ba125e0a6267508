/*
 * Returns the default view-model factory of the activity hosting DeletePrivateKeyConfirmFragment;
 * requireActivity throws if the fragment is detached.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelProvider

private class SecondFragmentFactoryLambda(
    private val fragment: DeletePrivateKeyConfirmFragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
