/*
 * Handles a refresh by launching a new TokenDetailSolLoadCoroutine load in the fragment's
 * lifecycleScope, so the work is cancelled when the fragment is destroyed.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.ui.token_detail.sol.WalletTokenDetailSolFragment
import kotlinx.coroutines.launch

internal class WalletTokenDetailSolCallback(private val fragment: WalletTokenDetailSolFragment) :
    RefreshCallback {
    override fun onHideToken() {
        fragment.lifecycleScope.launch {
            HideTokenCoroutine(fragment).hide()
        }
    }
}
