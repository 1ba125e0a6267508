/*
 * Invoking this suspends until the FeeEstimator's awaitTransactionConfirmation(null) finishes,
 * then returns its result.
 */
package com.zendetor.gui

class ChainSignContinuation(private val owner: FeeEstimator) {
    suspend fun invoke(): Any? {
        return owner.awaitTransactionConfirmation(null)
    }
}
