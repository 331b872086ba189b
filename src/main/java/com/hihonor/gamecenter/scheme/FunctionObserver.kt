/*
 * Wraps a Kotlin lambda as an androidx lifecycle Observer, passing each onChanged value straight
 * to it.
 */
package com.hihonor.gamecenter.scheme

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter  {

    override fun onChanged(value: T) {
       function(value);
    }

    override fun getFunctionDelegate(): Function<*> = function;
    
    /**
     * Equality and hashing use only the wrapped function, so two wrappers around the same lambda
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if(other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate();
        }
        return false;
    }
    
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode();
    }
}
