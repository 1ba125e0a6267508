/*
 * Adapts a function into a LiveData Observer that passes each changed value to it. Equality and
 * hashCode depend only on the wrapped function, so separate wrappers around the same function are
 * treated as the same observer.
 */
package com.zendetor.gui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    private val function: (Any?) -> Unit

    /**
     * Return the function that this function wraps; will be used for
     * identity comparison.
     */
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    init {
        this.function = function
    }

    override fun equals(other: Any?): Boolean {
        // An observer that cannot expose its wrapped function is never equal to this one.
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
