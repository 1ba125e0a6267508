/*
 * Lets a WalletMainActivity's store be passed around as a function and read lazily on each call.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelStore
import com.zendetor.gui.ui.wallet.WalletMainActivity

/** Returns the activity's ViewModelStore. */
class WalletMainStoreLambda(private val activity: WalletMainActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
