/*
 * Supplies the activity's default view-model creation extras as a function, read fresh on each
 * invocation.
 */
package com.zendetor.gui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasProvider2(
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
