/*
 * Returns the activity's default CreationExtras, read again on each invoke rather than captured
 * once.
 */
package com.zendetor.gui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/** The activity's default [CreationExtras]. */
class ActivityViewModelCreationExtras(private val activity: ComponentActivity) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
