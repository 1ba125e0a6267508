/*
 * Adds an activity helper that runs loadDetail(true) in a coroutine bound to the activity's
 * lifecycle.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.ui.token_detail.evm.WalletTokenTransDetailEvmActivity
import kotlinx.coroutines.launch

fun WalletTokenTransDetailEvmActivity.loadDetailCacheData() {
    lifecycleScope.launch {
        loadDetail(true)
    }
}
