/*
 * Forwards a suspending call to the owner's estimateGas with a null argument.
 */
package com.zendetor.gui

class SuspendCallContinuation(private val owner: GasEstimator) {
    suspend fun estimate() {
        owner.estimateGas(null)
    }
}
