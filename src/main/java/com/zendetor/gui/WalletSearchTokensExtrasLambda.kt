/*
 * Lets a WalletSearchTokensActivity's creation extras be passed as a function, read fresh from the
 * activity each call.
 */
package com.zendetor.gui

import androidx.lifecycle.viewmodel.CreationExtras
import com.zendetor.gui.ui.token_search.WalletSearchTokensActivity

/** Returns the activity's default creation extras. */
class WalletSearchTokensExtrasLambda(private val activity: WalletSearchTokensActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
