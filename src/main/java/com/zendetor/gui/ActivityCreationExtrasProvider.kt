/*
 * Exposes an activity's default ViewModel creation extras as a no-argument function, reading them
 * fresh on each call.
 */
package com.zendetor.gui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(private val activity: ComponentActivity) :
    () -> CreationExtras? {
    /**
     * Returns non-null CreationExtras, which still satisfies the nullable function type it
     * implements.
     */
    override operator fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
