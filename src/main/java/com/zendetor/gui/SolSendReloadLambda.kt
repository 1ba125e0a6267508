/*
 * Coroutine body that waits one second and then finishes the activity hosting the send fragment,
 * closing the whole screen.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SolSendReloadLambda(private val fragment: WalletSolSendFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000)
        fragment.requireActivity().finish()
    }
}
