/*
 * Returns WalletSearchTokensActivity's ViewModelStore on every call, so view models live in that
 * activity's store.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelStore
import com.zendetor.gui.ui.token_search.WalletSearchTokensActivity

internal class WalletSearchTokensStoreLambda(
    private val activity: WalletSearchTokensActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
