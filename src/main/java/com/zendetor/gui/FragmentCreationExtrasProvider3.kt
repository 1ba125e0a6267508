/*
 * Supplies the host activity's default ViewModel creation extras; throws if the fragment is not
 * attached to an activity.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtrasProvider3(private val fragment: Fragment) :
    (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
