/*
 * Supplies the view-model creation extras of the activity hosting SitesBottomSheetDialog;
 * requireActivity throws when the dialog is detached.
 */
package com.zendetor.gui

import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtras(private val fragment: SitesBottomSheetDialog) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
