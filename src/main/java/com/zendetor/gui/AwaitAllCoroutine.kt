/*
 * Suspends until every deferred job completes and returns their results in list order.
 */
package com.zendetor.gui

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll

suspend fun awaitAllCoroutine(jobs: ArrayList<Deferred<*>>): List<Any?> {
    return jobs.awaitAll()
}
