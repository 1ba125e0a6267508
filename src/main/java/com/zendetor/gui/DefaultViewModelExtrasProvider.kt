/*
 * Gives a fragment its host activity's default ViewModel CreationExtras; requireActivity throws if
 * the fragment is unattached when invoked.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultViewModelExtrasProvider internal constructor(
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
