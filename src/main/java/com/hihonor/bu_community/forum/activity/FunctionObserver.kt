/*
 * Wraps a Kotlin function as a LiveData Observer whose onChanged calls that function; equality and
 * hash code come from the wrapped function, so two wrappers of the same function compare equal.
 */
package com.hihonor.bu_community.forum.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal  class FunctionObserver<T>(@JvmField val  __function: (T)->Unit):
        Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate() = __function
    /**
     * The other object must be both an Observer and a FunctionAdapter, and must expose an equal
     * function delegate.
     */
    override fun equals(`that`: Any?):Boolean {return (`that` is Observer<*>) && (`that` is FunctionAdapter)
            && (getFunctionDelegate()==that.getFunctionDelegate())
    }


    override fun hashCode()= getFunctionDelegate().hashCode()

    override fun onChanged(t: T) = this.__function(t)
}
