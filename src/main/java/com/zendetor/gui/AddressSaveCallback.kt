package com.zendetor.gui

/**
 * Told by NewAddressDialog when the shown address is confirmed and again once it is saved.
 */
interface AddressSaveCallback {
    fun hideLoading()
}
