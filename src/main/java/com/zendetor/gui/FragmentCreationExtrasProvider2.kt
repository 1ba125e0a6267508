/*
 * Runs only when invoked, and requireActivity throws IllegalStateException if the fragment is not
 * attached to an activity at that moment.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/** Supplies the host activity's default creation extras. */
class FragmentCreationExtrasProvider2(
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        fragment.requireActivity().defaultViewModelCreationExtras
}
