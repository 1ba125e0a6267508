package com.zendetor.gui.ui.wallet.viewmodel

/**
 * Set while a WalletConnect link that opened the app is handled, so that the app goes back to the
 * caller once the request is answered.
 */
private var schemeComeIn = false

fun prepareWalletConnect() {
    schemeComeIn = true
}

fun isSchemeComeIn(): Boolean = schemeComeIn

fun resetSchemeComeIn() {
    schemeComeIn = false
}
