/*
 * Suspends while the selected wallet is looked up, calling selectedWallet with null and returning
 * its untyped result.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils

/**
 * 选中钱包查询的 suspend 包装。
 */
internal object WalletSelectContinuation {
    @JvmStatic
    suspend fun resume(utils: WalletUtils): Any? = utils.selectedWallet(null)
}
