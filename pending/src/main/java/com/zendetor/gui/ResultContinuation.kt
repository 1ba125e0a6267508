/*
 * Suspension state for SecurityStatusHelper.markPasswordsSet: on resume it stores the delivered
 * result, sets the sign bit of label while keeping its low bits, so 1 becomes 0x80000001, and
 * re-enters markPasswordsSet with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zendetor.gui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResultContinuation(private val owner: SecurityStatusHelper, impl: Continuation<Any?>?) : ContinuationImpl(impl) {
    var label = 0
    var result: Any? = null
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`.value
        label = label or Integer.MIN_VALUE
        return owner.markPasswordsSet(this)
    }
}
