/*
 * Supplies, when invoked, the default view model creation extras of the activity returned by the
 * holder's requireActivity.
 */
package com.zendetor.gui

import androidx.lifecycle.viewmodel.CreationExtras

class FragmentExtrasLambda(val fragment: androidx.fragment.app.Fragment) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return fragment.requireActivity()
            .defaultViewModelCreationExtras
    }
}
