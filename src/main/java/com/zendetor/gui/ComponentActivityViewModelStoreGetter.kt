/*
 * Returns the wrapped activity's ViewModelStore on each invoke call, giving ViewModels the
 * activity's lifetime and scope.
 */
package com.zendetor.gui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class LoginBySocialAccountActivity6(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
