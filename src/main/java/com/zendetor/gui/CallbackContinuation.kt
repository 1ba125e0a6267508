/*
 * Suspends until the gas estimator returns its suggested gas price, and passes a null result on
 * unchanged.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.net.data.resp.EvmGasResult

internal class CallbackContinuation(private val gasPriceProvider: GasEstimator) {
    suspend fun awaitGasPrice() : EvmGasResult? {
        return gasPriceProvider.fetchSuggestedGasPrice()
    }
}
