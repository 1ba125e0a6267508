/*
 * Gives the sites bottom sheet its host activity's default view-model factory, so view models are
 * created at activity scope.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelProvider

internal class FragmentViewModelFactory(private val fragment: SitesBottomSheetDialog) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
