/*
 * Wraps a one-argument lambda as a LiveData Observer and passes each changed value straight to it.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataObserverAdapter(private val callback: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = callback.invoke(value)
    override fun getFunctionDelegate(): Function<*> = callback
    /**
     * Equality and hash follow the wrapped function, so two adapters around the same lambda match
     * when one is removed or added again.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter &&
            functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
