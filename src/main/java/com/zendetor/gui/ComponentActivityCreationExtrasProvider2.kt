/*
 * Returns the activity's default view-model creation extras on each invocation, so they are read
 * when asked for rather than when built.
 */
package com.zendetor.gui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns the default [CreationExtras] of the activity.
 */
class ComponentActivityCreationExtrasProvider2(
    val activity: ComponentActivity,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
