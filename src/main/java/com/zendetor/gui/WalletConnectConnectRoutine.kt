/*
 * Suspending routine that reports a completed wallet connection to the fragment's callback,
 * passing the account and the adapter's name. Nothing happens when no callback is set.
 */
package com.zendetor.gui

import com.connect.common.model.Account
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectSecondAdapterFragment
import com.wallet.connect.adapter.BaseWalletConnectAdapter
import kotlinx.coroutines.CoroutineScope

class WalletConnectConnectRoutine(
    val fragment: WalletConnectSecondAdapterFragment,
    val account: Account,
    val adapter: BaseWalletConnectAdapter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.callback?.onConnect(account, adapter.name)
    }
}
