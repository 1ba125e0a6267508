/*
 * Wraps the activity as a function object that returns its default view model creation extras,
 * reading them afresh on each call.
 */
package com.zendetor.gui

import androidx.lifecycle.viewmodel.CreationExtras
import com.zendetor.gui.ui.bridge.PNBridgeActivity

// Supplies the bridge activity's default view model creation extras
class BridgeActivityExtrasLambda(private val activity: PNBridgeActivity) :
    () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
