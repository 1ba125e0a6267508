/*
 * Suspending wrapper that calls loadTransDetail on the activity with false.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.token_detail.evm.WalletTokenTransDetailEvmActivity

suspend fun WalletTokenTransDetailEvmActivity.resumeTransDetail() {
    loadTransDetail(false)
}
