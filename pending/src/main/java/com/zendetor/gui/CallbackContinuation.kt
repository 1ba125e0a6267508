package com.zendetor.gui

class CallbackContinuation(private val gasPriceProvider: GasPriceProvider) {
    /**
     * Suspends until the provider returns; a null price is passed straight through.
     */
    suspend fun awaitGasPrice() : String? {
        return gasPriceProvider.fetchSuggestedGasPrice()
    }
}
