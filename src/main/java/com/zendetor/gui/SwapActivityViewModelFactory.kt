/*
 * Returns the swap activity's default view-model factory each time it is invoked, as a
 * zero-argument function.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelProvider
import com.zendetor.gui.ui.swap.SwapActivity

class SwapActivityViewModelFactory(
    private val activity: SwapActivity,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
