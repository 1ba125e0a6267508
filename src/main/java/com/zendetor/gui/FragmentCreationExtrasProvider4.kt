/*
 * Returns the host activity's default creation extras, not the fragment's own; requireActivity
 * throws while the fragment is detached.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtrasProvider4(
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke() = fragment.requireActivity().defaultViewModelCreationExtras
}
