/*
 * Suspending helper that calls ParticleWallet.setWallet with both arguments null.
 */
package com.zendetor.gui

suspend fun setWalletName() {
    ParticleWallet.setWallet(
        null,
        null,
    )
}
