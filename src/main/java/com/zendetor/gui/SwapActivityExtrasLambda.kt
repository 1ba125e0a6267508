/*
 * Gives a SwapActivity's default view-model creation extras as a no-argument function, read each
 * time it is invoked.
 */
package com.zendetor.gui

import androidx.lifecycle.viewmodel.CreationExtras
import com.zendetor.gui.ui.swap.SwapActivity

class SwapActivityExtrasLambda(private val activity: SwapActivity) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
