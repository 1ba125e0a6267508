/*
 * Returns the swap activity's own view-model store, scoping its view models to that activity.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelStore
import com.zendetor.gui.ui.swap.SwapActivity

class SwapActivityViewModelStore(
    private val activity: SwapActivity,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
