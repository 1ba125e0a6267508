/*
 * Supplies a view model factory on demand: each call of this no-argument function returns the
 * given activity's default view model provider factory.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelProvider
import com.zendetor.gui.ui.add_custom_token.AddCustomTokenActivity
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class AddCustomTokenViewModelFactory(val activity: AddCustomTokenActivity) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
