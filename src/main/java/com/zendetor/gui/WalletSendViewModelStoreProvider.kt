/*
 * Exposes WalletSendActivity's ViewModelStore as a function so view models can be scoped to that
 * activity.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelStore

import com.zendetor.gui.ui.send.WalletSendActivity

class WalletSendViewModelStoreProvider(private val activity: WalletSendActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
