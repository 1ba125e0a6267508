package com.zendetor.gui.data.network

/**
 * Told when a transaction fetch starts (nothing stored yet) and when it has finished.
 */
interface FetchCallBack {
    fun start()
    fun finish()
}
