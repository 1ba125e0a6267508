/*
 * Suspends until every held Deferred completes and returns their results in list order; if any one
 * fails, that failure is thrown instead.
 */
package com.zendetor.gui

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll

internal class AwaitAllLambda(
    private val deferreds: List<Deferred<Any?>>
) {

    suspend operator fun invoke(): List<Any?> {
        return deferreds.awaitAll()
    }

}
