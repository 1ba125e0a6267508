/*
 * A zero-argument function that returns the hosting activity's default creation extras.
 * requireActivity throws when the fragment is detached.
 */
package com.zendetor.gui

import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class FragmentCreationExtrasLambda(
    private val fragment: SwapChoiceDialog,
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
