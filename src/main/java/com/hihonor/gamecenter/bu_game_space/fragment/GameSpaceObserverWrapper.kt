/*
 * Wraps a Kotlin lambda as a LiveData Observer whose equality and hash follow the wrapped
 * function, so two wrappers of one lambda match.
 */
package com.hihonor.gamecenter.bu_game_space.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class GameSpaceObserverWrapper(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function(value)
    override fun equals(other: Any?): Boolean {
        // Any other Observer that is not also a FunctionAdapter is never equal to this one.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return this.getFunctionDelegate() == other.functionDelegate
    }
    override fun hashCode() = getFunctionDelegate().hashCode()
    override fun getFunctionDelegate(): Function<*> = function
}
