/*
 * When invoked, cancels the receive fragment's loadJob, or does nothing if there is none.
 */
package com.zendetor.gui

internal class CancelJobAction(
    private val scopeHolder: WalletReceiveFragment,
) : () -> Unit {

    override fun invoke() {
        scopeHolder.loadJob?.cancel()
    }
}
