/*
 * Adapts a lambda into a LiveData Observer that forwards each value to it. Equality and hash
 * follow the wrapped lambda, so two adapters around the same lambda compare equal when observers
 * are matched by equals.
 */
package com.zendetor.gui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverAdapter(private val callback: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        callback(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return callback
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            callback == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
