/*
 * Runs a gas estimate on the given activity, passing true.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.token_detail.evm.WalletTokenTransDetailEvmActivity

class TransDetailLoader(val activity: WalletTokenTransDetailEvmActivity) {

    suspend fun load() {
        activity.fetchGasEstimate(true)
    }
}
