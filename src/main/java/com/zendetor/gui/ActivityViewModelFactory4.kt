/*
 * Each call returns the given activity's default ViewModelProvider.Factory, for code that expects
 * a factory-producing function.
 */
package com.zendetor.gui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory4(private val activity:ComponentActivity):()->ViewModelProvider.Factory{
    public override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
