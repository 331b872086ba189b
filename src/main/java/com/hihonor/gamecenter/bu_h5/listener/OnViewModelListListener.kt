/*
 * Defines the callback for view-model results: a code, message and payload, observed on a
 * lifecycle that defaults to the app process.
 */
package com.hihonor.gamecenter.bu_h5.listener

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

interface OnViewModelListListener {
    fun onMessage(code: Int, msg: String?, data: Any?)

    /**
     * 观察结果所用的生命周期，默认跟随应用进程
     */
    fun getLifecycleOwner(): LifecycleOwner = ProcessLifecycleOwner.get()
}
