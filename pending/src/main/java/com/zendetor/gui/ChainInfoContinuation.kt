/*
 * Keeps the local state of a suspended ChainRatesLoader.load call between suspension points, on
 * top of the coroutine runtime's ContinuationImpl. The suppressions let it extend that internal
 * class and cast the load reference without type checks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.zendetor.gui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import network.particle.chains.ChainInfo

// Saved state of ChainRatesLoader.load; resuming re-enters load with this continuation.
class ChainInfoContinuation(private val owner: ChainRatesLoader, continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)
    var label = 0
    var stepIndex: Int = 0
    var chainId: String? = null
    var chainInfo: ChainInfo? = null
    var walletAddress: String? = null
    var chainName: String? = null
    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj
        // Sets the sign bit while keeping the lower bits, so the step number and a resume flag
        // share one int.
        this.label = label or Integer.MIN_VALUE
        val load = owner::load as (Any?, Any?, Any?, Any?, Any?, Continuation<Any?>) -> Any?
        return load(null, null, null, null, null, this)
    }
}
