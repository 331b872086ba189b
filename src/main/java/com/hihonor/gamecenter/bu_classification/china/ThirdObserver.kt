/*
 * Wraps a lambda as a LiveData Observer, forwarding each changed value to it.
 */
package com.hihonor.gamecenter.bu_classification.china

import androidx.lifecycle.Observer

private class ThirdObserver<T>(private val function: (T?)-> Unit) : Observer<T> {
    override fun onChanged(t: T) {
        function(t)
    }
}
