/*
 * Adapts a function into a LiveData Observer that forwards each value to it. Equality and hashing
 * follow the wrapped function, so two wrappers around one function compare equal.
 */
package com.zendetor.gui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver3(private val function: Function1<Any?, Unit>) : FunctionAdapter,
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        function(t)
    }

    override operator fun equals(other: Any?): Boolean {
        // Only observers that are also FunctionAdapters can match.
        return if (other !is Observer<*>) {
            false
        } else if (other !is FunctionAdapter) {
            false
        } else function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
