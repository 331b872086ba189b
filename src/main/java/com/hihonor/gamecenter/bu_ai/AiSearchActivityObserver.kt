/*
 * Wraps a lambda as a lifecycle Observer, forwarding every changed value to it.
 */
package com.hihonor.gamecenter.bu_ai

import androidx.lifecycle.Observer

internal class AiSearchActivityObserver<T>(private val function: (T?) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function.invoke(value)
    }
}
