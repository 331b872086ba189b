/*
 * Keeps a server-calibrated clock. initServerTime parses an HTTP Date header once, and later reads
 * add the monotonic time elapsed since that moment, so changes to the device wall clock do not
 * shift the result. Until a sync succeeds, reads return the device time. The sync methods share
 * synchronized state on the object, while isTimestampFromToday works on its own using the device
 * clock.
 */
package com.hihonor.gamecenter.base_net.utils

import android.os.SystemClock
import com.hihonor.base_logger.GCLog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object TimeManager {

    private const val TAG = "TimeManager"

    // Timestamp of timing
    private var recordElapsedRealtime: Long = 0

    // Server time
    private var serverTime: Long = 0

    private var isSyncFromServer: Boolean = false

    /**
     * Resolve headers : Date
     * @param gtmTimeStr format rfc2822
     */
    private fun parseGtmTime(gtmTimeStr: String?): Long {
        var timeLong: Long? = 0
        try {
            GCLog.d(TAG, "parseGtmTime--> gtmTimeStr: $gtmTimeStr")
            val fmt: SimpleDateFormat?
            fmt = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH)
            fmt.timeZone = TimeZone.getTimeZone("GMT")
            val gmt = fmt.parse(gtmTimeStr)
            GCLog.d(TAG, "return parseGtmTime--> gtmTimeStr: ${gmt?.time ?: 0}")
            timeLong = gmt!!.time
        } catch (th: Throwable) {
            // Unparsable date: fall back to 0
        }
        // Any failure while parsing returns 0, which initServerTime treats as no usable time.
        return timeLong ?: 0
    }

    /**
     * Calibrated server time, based on PT and RT, to ensure that the time cannot be adjusted arbitrarily.
     * synchronized the full method
     */
    @Synchronized
    fun getSyncServerTimeMillis(): Long {
        if (isSyncFromServer) {
            // For example, serverTime 1,000,000 recorded at elapsed 5,000 and read at elapsed
            // 8,000 gives 1,003,000.
            return serverTime + SystemClock.elapsedRealtime() - recordElapsedRealtime
        }
        return System.currentTimeMillis()
    }

    @Synchronized
    fun isSyncFromServer(): Boolean = isSyncFromServer

    /**
     * initData
     */
    @Synchronized
    fun initServerTime(serverTime: String) {
        // Only the first successful parse is kept; a failed parse leaves the flag false so a later
        // header can retry.
        if (!isSyncFromServer) {
            val svrTime = parseGtmTime(serverTime)
            if (svrTime != 0L) {
                TimeManager.serverTime = svrTime
                recordElapsedRealtime = SystemClock.elapsedRealtime()
                isSyncFromServer = true
                GCLog.d(TAG, "Sync Server Time done. serverTime: $serverTime recordElapsedRealtime $recordElapsedRealtime")
            }
        } else {
            GCLog.d(TAG, "Sync Server Time already.")
        }
    }

    fun isTimestampFromToday(timestamp: Long): Boolean {
        // Both calendars are cut to local midnight, so any time earlier the same local day
        // matches, and zero or negative stamps never do.
        if (timestamp <= 0L) return false
        val todayCal = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val timestampCal = Calendar.getInstance().apply {
            timeInMillis = timestamp
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return todayCal.timeInMillis == timestampCal.timeInMillis
    }
}
