/*
 * Returns the activity's ViewModelStore on each invocation, so it is read only when needed.
 */
package com.zendetor.gui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ComponentActivityViewModelStoreProvider(private val activity: ComponentActivity) :
    Function0<ViewModelStore?> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
