/*
 * Wraps a ComponentActivity as a no-argument function that reads its default view-model creation
 * extras at each call.
 */
package com.zendetor.gui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityViewModelCreationExtrasLambda(private val activity: ComponentActivity): Function0<CreationExtras> {

    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
