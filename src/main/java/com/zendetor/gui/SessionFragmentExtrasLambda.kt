/*
 * Returns the hosting activity's default creation extras for SitesBottomSheetDialog's
 * activity-scoped view models.
 */
package com.zendetor.gui

import androidx.lifecycle.viewmodel.CreationExtras

internal class SessionFragmentExtrasLambda(private val fragment: SitesBottomSheetDialog) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
