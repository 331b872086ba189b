/*
 * Wraps a function as a LiveData `Observer` whose equality and hash code follow the wrapped
 * function.
 */
package com.hihonor.gamecenter.module.newmain

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/**
 * 把普通函数适配为 LiveData 的 Observer。
 */
internal class XMainActivityObserverAdapter<T : Any?>(
    private val function: (T?) -> Unit,
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any `Observer` that is also a `FunctionAdapter` matches when the delegates are equal;
        // anything else never matches.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
