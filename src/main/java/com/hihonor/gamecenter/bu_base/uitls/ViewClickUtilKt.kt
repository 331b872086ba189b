/*
 * Adds throttled click handling to any View. setOnSingleClickListener runs onClick only when
 * isFastExecute accepts the click for its key. All listeners on the default key throttle each
 * other across the app, because their times share ViewClickUtil.lastClickTimeMap.
 */
@file:JvmName("ViewClickUtilKt")

package com.hihonor.gamecenter.bu_base.uitls

import android.view.View
import kotlin.math.abs

fun View.setOnSingleClickListener(
        interval: Long = ViewClickUtil.THREDHOLD,
        key:String = singleClickKey, onClick: (view: View) -> Unit) {
    setOnClickListener {
        if (!isFastExecute(false, interval, key)) {
            onClick(it)
        }
    }
}



const val singleClickKey = "ViewClick.setOnSingleClickListener"

/**
 * 判断是否快速执行
 * @return true:快速执行，false:非快速执行
 */
fun isFastExecute(showToast: Boolean = false,
                               interval: Long = ViewClickUtil.THREDHOLD,
                               key:String)  : Boolean{
    val currentTime = System.currentTimeMillis()
    // An unseen key counts as last accepted at time 0, so its first call passes. With interval 500
    // and an accept at 1000, a call at 1300 gives 300 and is blocked, while a call at 1600 gives
    // 600 and is accepted.
    val lastTime = currentTime - (ViewClickUtil.lastClickTimeMap[key]?:0L)
    if (abs(lastTime) > interval) {
        ViewClickUtil.lastClickTimeMap[key] = currentTime
        return false
    }
    return true
}
