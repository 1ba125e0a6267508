/*
 * Lazily returns the hosting activity's default ViewModel creation extras; requireActivity throws
 * if the fragment is detached.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtras2(
    val fragment: Fragment
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        return (fragment.requireActivity()).defaultViewModelCreationExtras
    }
}
