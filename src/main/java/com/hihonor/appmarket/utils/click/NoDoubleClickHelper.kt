/*
 * Throttles repeated actions for each integer id, refusing a second action for the same id within
 * one second.
 */
package com.hihonor.appmarket.utils.click

import android.os.SystemClock
import java.util.HashMap
import kotlin.math.abs

class NoDoubleClickHelper {
    private val lastClickTimeMap: MutableMap<Int, Long> =
        HashMap()
    private val MIN_CLICK_DELAY_TIME = 1000
    private var limitTime: Long = MIN_CLICK_DELAY_TIME.toLong()
    fun isPerformClick(id: Int): Boolean {
        // An id of -1 is always allowed and never recorded.
        if (id != -1) {
            val curClickTime = SystemClock.elapsedRealtime()
            val lastClickTime = lastClickTimeMap[id]
            // A refused click does not update the stored time. For clicks at 0, 800 and 1200 ms
            // this gives true, false, true.
            if (lastClickTime != null && abs((curClickTime - lastClickTime).toDouble()) <= limitTime) {
                return false
            } else {
                lastClickTimeMap[id] = curClickTime
            }
        }
        return true
    }
}
