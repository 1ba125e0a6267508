package com.zendetor.gui

/**
 * Told by the token options sheet that the user chose to hide the token.
 */
interface RefreshCallback {
    fun onHideToken()
}
