package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.ui.token_detail.evm.WalletTokenDetailEvmFragment
import kotlinx.coroutines.launch

/**
 * Hides the EVM token detail's token when the options sheet asks for it.
 */
class TokenOptionsCallback(private val fragment: WalletTokenDetailEvmFragment) : RefreshCallback {
    override fun onHideToken() {
        fragment.lifecycleScope.launch { HideTokenSuspendLambda(fragment)() }
    }
}
