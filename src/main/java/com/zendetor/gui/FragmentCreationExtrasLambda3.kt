/*
 * Supplies the host activity's default CreationExtras to a fragment's ViewModel lookup; the
 * fragment must be attached when this is invoked.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class FragmentCreationExtrasLambda3(private val fragment: Fragment) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
