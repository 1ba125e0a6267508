/*
 * Hand-written continuation for TransactionRemoteMediator2.load, whose fields keep the saved
 * mediator, an int and the state label across suspension. Each resume stores the result, sets the
 * top bit of label and calls load again with this object. The suppression allows subclassing the
 * stdlib-internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zendetor.gui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoadContinuation3(
    private val tempOwner: TransactionRemoteMediator2,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedMediator: TransactionRemoteMediator2? = null
    var savedInt = 0
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // Re-enters the suspended load call, passing this continuation to resume it
        @Suppress("UNCHECKED_CAST")
        return (this.tempOwner::load as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
