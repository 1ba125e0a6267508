/*
 * Wraps a Kotlin function as a LiveData Observer that forwards each change to it. Equality and
 * hash code follow the wrapped function, so two adapters around the same function are equal and
 * hash alike.
 */
package com.zendetor.gui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter2(private val function: (Any?) -> Unit) :Observer<Any?>, FunctionAdapter{
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }

    override fun equals(other: Any?): Boolean {
        val isObserver = other is Observer<*>
        val isAdapter = other is FunctionAdapter
        // An object can match only if it is both an Observer and a FunctionAdapter.
        if (!isObserver || !isAdapter){
            return false
        }
        return function.equals((other as FunctionAdapter).functionDelegate)
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
