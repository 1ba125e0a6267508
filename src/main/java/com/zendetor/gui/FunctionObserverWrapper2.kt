/*
 * Adapts a one-argument function into an Observer that passes each changed value straight to it.
 * It exposes the function as its delegate, so equality and hashing depend only on that function.
 */
package com.zendetor.gui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverWrapper2(function: (Any?) -> Any?) :Observer<Any?>, FunctionAdapter {
    val function: (Any?) -> Any? = function

    override fun onChanged(o: Any?) {
        function.invoke(o)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any Observer that is also a FunctionAdapter matches when its delegate equals this function,
     * even if it is a different wrapper class.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate

    override fun hashCode(): Int {
        return function.hashCode()
    }

}
