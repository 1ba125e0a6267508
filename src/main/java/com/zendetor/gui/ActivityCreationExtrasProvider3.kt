/*
 * Returns the host activity's default view-model creation extras; requireActivity throws while the
 * fragment is detached.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider3(
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke() = fragment.requireActivity().defaultViewModelCreationExtras
}
