/*
 * Each call reads the wrapped activity's defaultViewModelCreationExtras anew and returns it
 * unchanged.
 */
package com.zendetor.gui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/** The activity's default [CreationExtras]. */
class ActivityViewModelExtras(private val activity: ComponentActivity) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
