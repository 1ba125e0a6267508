/*
 * On item click, runs HideTokenCoroutine in the fragment's lifecycle scope, which cancels it once
 * that lifecycle is destroyed.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.ui.token_detail.sol.WalletTokenDetailSolFragment
import kotlinx.coroutines.launch

class TokenDetailSolCallback(private val fragment: WalletTokenDetailSolFragment) : ItemClickListener {
    override fun onItemClick() {
        fragment.lifecycleScope.launch { HideTokenCoroutine(fragment).hide() }
    }
}
