/*
 * Gives a fragment its host activity's default ViewModel factory, so ViewModels built with it use
 * activity-level defaults.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentViewModelFactoryProvider(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory? {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so call this
     * only after attachment.
     */
    override operator fun invoke(): ViewModelProvider.Factory? =
        fragment.requireActivity().defaultViewModelProviderFactory
}
