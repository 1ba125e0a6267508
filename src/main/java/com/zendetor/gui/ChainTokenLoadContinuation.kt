/*
 * Suspends while the loader loads chain tokens, passing null.
 */
package com.zendetor.gui

class ChainTokenLoadContinuation(
    private val loader: ChainTokenLoader
) {
    suspend fun resume(): Any {
        return loader.loadChainTokens(null)
    }
}
