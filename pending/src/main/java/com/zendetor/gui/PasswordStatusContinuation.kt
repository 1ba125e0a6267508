/*
 * Holds the state of a suspended PasswordStatusStore.refreshStatus call: the value it was resumed
 * with and its resume label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zendetor.gui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PasswordStatusContinuation(
    val store: PasswordStatusStore,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedText: String? = null

    var savedFlag: Boolean = false

    var result: Result<Any?> = Result.success(null)

    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the continuation as resumed so the state machine reuses it
        this.label = this.label or Int.MIN_VALUE
        // Re-enters refreshStatus with this object as its continuation and returns either its
        // final value or the suspended marker.
        return store::refreshStatus.startCoroutineUninterceptedOrReturn(this)
    }
}
