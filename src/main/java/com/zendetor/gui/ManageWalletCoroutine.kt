/*
 * Suspending wrapper that runs ManageWalletActivity.loadWallets in the calling coroutine.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.setting.manage_wallet.ManageWalletActivity

/**
 * 在协程中执行 ManageWalletActivity 的钱包列表加载。
 */
class ManageWalletCoroutine(private val activity: ManageWalletActivity) {

    suspend fun run() {
        activity.loadWallets()
    }
}
