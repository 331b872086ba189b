/*
 * Lets a plain (Any?) -> Unit lambda observe LiveData by forwarding every change to it. equals and
 * hashCode delegate to the function, so wrappers of one function count as the same observer.
 */
package com.hihonor.gamecenter.module.newmain

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class MainNavFragmentObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
