/*
 * Continuation for serializeSolTransaction. On resume it stores the result, sets the top bit of
 * label while keeping the lower bits, and calls the serializer again with itself.
 */
package com.zendetor.gui

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SolTransSerializeContinuation(val serializer: SolanaTransactionSerializer,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var spilledValue: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return serializer.serializeSolTransaction(null, this)
    }

}
