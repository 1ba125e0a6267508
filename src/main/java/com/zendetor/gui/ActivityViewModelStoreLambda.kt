/*
 * Hands out the activity's own ViewModelStore on demand, so view models stored there share the
 * activity's lifetime.
 */
package com.zendetor.gui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreLambda(val activity: ComponentActivity) : Function0<ViewModelStore> {
	override fun invoke(): ViewModelStore {
		return activity.viewModelStore
	}

}
