/*
 * Wraps a gas confirmation lambda as a LiveData Observer, with equality and hash taken from that
 * lambda.
 */
package com.zendetor.gui

import androidx.lifecycle.Observer
import com.zendetor.gui.viewmodel.EvmGasParams
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionWrapper(private val function: EvmGasConfirmLambda) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        // Any value that is null or not EvmGasParams makes this cast throw.
        function.invoke(value as EvmGasParams)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
