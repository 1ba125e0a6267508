/*
 * Adapts a plain function into a LiveData Observer that forwards each value to it.
 */
package com.zendetor.gui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

@Suppress("UNCHECKED_CAST")
class FunctionObserverWrapper(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Wrappers around the same function are equal and share a hash, so a new wrapper can find a
     * registered one.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                (other as? FunctionAdapter)?.functionDelegate == function
    }

    override fun hashCode() = function.hashCode()
}
