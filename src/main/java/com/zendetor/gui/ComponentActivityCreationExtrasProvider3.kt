/*
 * Lazily hands out the given activity's default CreationExtras, which are read at each call of
 * invoke rather than at construction.
 */
package com.zendetor.gui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class PnEntryActivity3(private val activity: ComponentActivity) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
