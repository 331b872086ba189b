/*
 * Wraps a function as an Observer and passes each changed value to it. Equality and hash code
 * follow the wrapped function, so two adapters around the same function match each other.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter(
    private val function: Function1<Any, Unit>
) :
    Observer<Any>,
    FunctionAdapter {

    @Override
    override fun onChanged(value: Any) {
        function.invoke(value)
    }

    @Override
    override fun equals(other: Any?): Boolean {
        // This matches any Observer that is also a FunctionAdapter with an equal delegate, not
        // just an ObserverAdapter.
        return other is Observer<*> && other is FunctionAdapter &&
                function == other.functionDelegate
    }

    @Override
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    @Override
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
