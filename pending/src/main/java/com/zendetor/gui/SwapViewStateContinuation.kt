/*
 * Holds the suspended state of SwapViewModel.fetchPrice between resumptions. On resume it keeps
 * the delivered value in result and re-enters fetchPrice with itself, so the saved label and
 * savedViewModel decide where execution continues.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zendetor.gui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes SwapViewModel.fetchPrice; the sign bit of label marks a resumed call
class SwapViewStateContinuation(
    val receiver: SwapViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedViewModel: SwapViewModel? = null
    var result: Any? = null;
    var label: Int = 0;

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Integer.MIN_VALUE
        return receiver.fetchPrice(null, this)
    }
}
