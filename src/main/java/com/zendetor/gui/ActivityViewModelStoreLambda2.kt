/*
 * Each call returns the wrapped activity's ViewModelStore, the store that holds that activity's
 * view models.
 */
package com.zendetor.gui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreLambda2(private val activity:ComponentActivity):()->ViewModelStore{
    public override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
