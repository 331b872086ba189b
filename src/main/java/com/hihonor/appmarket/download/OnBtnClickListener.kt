/*
 * Base click listener whose subclasses call isDoubleClick to drop taps arriving within 800 ms of
 * the last accepted one.
 */
package com.hihonor.appmarket.download

import android.os.SystemClock
import android.view.View
import com.hihonor.appmarket.utils.MarketLog
import kotlin.math.abs

abstract class OnBtnClickListener : View.OnClickListener {
    var isClicked = false
    val MIN_CLICK_DELAY_TIME: Int = 800
    private var lastClickTime: Long = 0
    private var currentTime: Long = 0
    private val TAG: String = "OnBtnClickListener"
    private val limitTime = MIN_CLICK_DELAY_TIME.toLong()

    /**
     * Rejected taps leave lastClickTime unchanged, so the window runs from the last accepted tap.
     * For example, last = 1000 and now = 1500 gives 500 ≤ 800, which returns true.
     */
    fun isDoubleClick(): Boolean {
        currentTime = SystemClock.elapsedRealtime()
        if (abs(currentTime - lastClickTime) > limitTime) {
            lastClickTime = currentTime
            return false
        }

        MarketLog.i(TAG, "isDoubleClick doDownloadOperation true")

        return true
    }

    abstract fun onClick(button: Any)
}
