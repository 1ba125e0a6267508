/*
 * Returns the host activity's default CreationExtras, not the fragment's own; requireActivity
 * throws if the fragment is detached.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtrasLambda2(private val fragment: Fragment):()->CreationExtras{
    public override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
