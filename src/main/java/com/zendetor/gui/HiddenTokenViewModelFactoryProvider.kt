/*
 * Invoking an instance yields HiddenTokenActivity's default ViewModelProvider.Factory, looked up
 * on the activity each time.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelProvider
import com.zendetor.gui.ui.token_search.hidden_token.HiddenTokenActivity

internal class HiddenTokenViewModelFactoryProvider(private val activity: HiddenTokenActivity) {
    operator fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
