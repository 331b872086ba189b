/*
 * Formats epoch-millisecond timestamps as date or time strings for display. Each formatter builds
 * a new SimpleDateFormat on each call, using the default locale and time zone, and keeps no shared
 * state.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.annotation.SuppressLint
import com.hihonor.base_logger.GCLog
import java.text.SimpleDateFormat
import java.util.Date

object FormatHelper {

    const val TAG = "FormatHelper"

    @SuppressLint("SimpleDateFormat")
    fun formatBeforeYearTime(time: Long): String {
        // Fallback result: a zero or negative time, or a formatting failure, comes back as the raw
        // number, e.g. 0 gives "0" and -5 gives "-5".
        var formatTime = "$time"
        runCatching {
            if (time > 0) {
                formatTime = SimpleDateFormat("yyyy-MM-dd").format(Date(time))
            }
        }.onFailure {
            GCLog.e(TAG, "formatBeforeYearTime error")
        }
        return formatTime
    }

    @SuppressLint("SimpleDateFormat")
    fun formatThisDayTime(time: Long): String {
        var formatTime = "$time"
        runCatching {
            if (time > 0) {
                formatTime = SimpleDateFormat("HH:mm").format(Date(time))
            }
        }.onFailure {
            GCLog.e(TAG, "formatThisDayTime error")
        }
        return formatTime
    }

    @SuppressLint("SimpleDateFormat")
    fun formatThisYearTime(time: Long): String {
        var formatTime = "$time"
        runCatching {
            if (time > 0) {
                // The pattern has no year, so the same day in different years gives the same text.
                formatTime = SimpleDateFormat("MM-dd").format(Date(time))
            }
        }.onFailure {
            GCLog.e(TAG, "formatThisYearTime error")
        }
        return formatTime
    }
}
