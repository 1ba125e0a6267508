/*
 * Wraps a WalletChoiceTokensActivity as a plain function, so callers can read its store lazily on
 * each call.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelStore
import com.zendetor.gui.ui.token_choice.WalletChoiceTokensActivity

/** Returns the activity's ViewModelStore. */
class WalletChoiceTokensStoreLambda(private val activity: WalletChoiceTokensActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
