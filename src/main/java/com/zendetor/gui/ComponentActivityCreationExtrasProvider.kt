/*
 * Supplies the activity's default view-model creation extras lazily, each time the Function0 is
 * invoked.
 */
package com.zendetor.gui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ComponentActivityCreationExtrasProvider(private val activity: ComponentActivity) :
    Function0<CreationExtras?> {
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
