/*
 * Builds a coroutine block that refreshes the activity's transaction detail, passing false.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.token_detail.evm.WalletTokenTransDetailEvmActivity
import kotlinx.coroutines.CoroutineScope

fun TransDetailRefreshLambda(activity: WalletTokenTransDetailEvmActivity): suspend CoroutineScope.() -> Unit = {
    activity.refreshTransDetail(false)
}
