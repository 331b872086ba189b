/*
 * Holds shared click-throttling state with a default window of 500 ms. lastClickTimeMap keeps the
 * last accepted time per key for isFastExecute, and lastClickTime is one global timestamp for
 * isFastDoubleClick.
 */
package com.hihonor.gamecenter.bu_base.uitls

import com.hihonor.gamecenter.bu_base.R
import java.util.HashMap
import kotlin.math.abs

object ViewClickUtil {

    var lastClickTimeMap = HashMap<String, Long>()

    var lastClickTime: Long = 0

    const val THREDHOLD = 500L

    var toastRes = R.string.CS_overload_message

    fun removeClickTime(key: String) {

        lastClickTimeMap.remove(key)

    }

    /**
     * Only accepted clicks move lastClickTime, so rapid taps stay blocked until 500 ms after the
     * first one.
     */
    fun isFastDoubleClick(): Boolean {
        val time = System.currentTimeMillis()
        val timeD = time - lastClickTime
        return if (abs(timeD) > THREDHOLD) {
            lastClickTime = time
            false
        } else {
            true
        }
    }
}
