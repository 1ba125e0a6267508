package com.zendetor.gui.router

/**
 * Runs before a route opens its screen; a higher priority runs first.
 */
interface Interceptor {
    fun process(metadata: RouterMeta): InterceptorResult
    fun priority(): Int
}

/**
 * What an interceptor decides: go on (ContinueResult) or stop (InterruptResult).
 */
abstract class InterceptorResult

interface NavigationCallback {
    fun onArrival(metadata: RouterMeta)
    fun onInterrupt(metadata: RouterMeta, error: Throwable)
}
