/*
 * Converts epoch-millisecond timestamps to formatted strings, day boundaries and day counts, and
 * back from strings, using the device's default time zone unless a method sets GMT. The formatting
 * methods catch every Throwable, log it, and then fall back to a second formatter or return an
 * empty string instead of throwing. The shared formatter in dateFormat is created once and used
 * under a lock, while the other methods build their own SimpleDateFormat or Calendar on each call.
 * The time-zone conversions depend on getOffsetByTimeZone, and the tomorrow helpers build on
 * getTodayBeginCalendar.
 */
package com.hihonor.appmarket.utils

import android.util.Pair
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.absoluteValue
import unnamed.CodeHelpers
import unnamed.MiscHelperUtils

object DateUtil {
    private const val TAG = "DateUtil"

    /**
     * Built lazily once, and stays null if construction throws; SimpleDateFormat is not
     * thread-safe, so format locks on this instance before using it.
     */
    private val dateFormat by lazy {
        var retDateFormat: SimpleDateFormat? = null
        try {
            retDateFormat = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss.SSS",
                Locale.CHINESE
            )
        } catch (throwable: Throwable) {
            MiscHelperUtils.logMarketErrorMessage("DateUtil SimpleDateFormat e = ", throwable.message, TAG)
        }
        retDateFormat
    }

    /**
     * Both timestamps are reduced to calendar dates in the system zone before counting, so
     * argument order and time of day do not matter: 23:00 on one day and 01:00 the next give 1.
     */
    fun calculateDaysBetween(timestamp1: Long, timestamp2: Long): Int {
        val start = Instant.ofEpochMilli(timestamp1)
            .atZone(ZoneId.systemDefault())
            .toLocalDate()
        val end = Instant.ofEpochMilli(timestamp2)
            .atZone(ZoneId.systemDefault())
            .toLocalDate()
        return ChronoUnit.DAYS.between(start, end).absoluteValue.toInt()
    }

    /**
     * 0时区转换到当前时区
     */
    fun convertToCurrentTimeZoneTime(time: Long): Long {
        // getOffsetByTimeZone returns seconds, hence the factor of 1000; at UTC+8 the offset is
        // 28,800 s, so this subtracts 28,800,000 ms.
        return time - getOffsetByTimeZone() * 1000
    }

    /**
     * 当前时区转换到0时区
     */
    fun convertToZeroTimeZoneTime(time: Long): Long {
        // Inverse of convertToCurrentTimeZoneTime: at UTC+8 this adds 28,800,000 ms.
        return time + getOffsetByTimeZone() * 1000
    }

    fun format(timestamp: Long = System.currentTimeMillis()): String {
        var result: String? = null
        try {
            // Leaves result null when dateFormat is null, which sends control to the java.time
            // fallback below.
            result = dateFormat?.let { synchronized(it) { it.format(Date(timestamp)) } }
        } catch (throwable: Throwable) {
            MiscHelperUtils.logMarketErrorMessage("DateUtil format1 e = ", throwable.message, TAG)
        }
        if (result == null) {
            try {
                val pattern = "yyyy-MM-dd HH:mm:ss.SSS"
                val formatter = DateTimeFormatter.ofPattern(pattern, Locale.CHINESE)
                val dateTime = LocalDateTime.ofInstant(
                    timestamp.let { Instant.ofEpochMilli(it) },
                    ZoneId.systemDefault()
                )
                result = formatter.format(dateTime)
            } catch (throwable: Throwable) {
                MiscHelperUtils.logMarketErrorMessage("DateUtil format2 e = ", throwable.message, TAG)
            }
        }
        // Empty string when both formatters fail.
        return result.orEmpty()
    }

    fun formatByZeroTimeZone(timestamp: Long = System.currentTimeMillis()): String {
        return try {
            val timeZone = TimeZone.getTimeZone("GMT+:00:00")
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.UK)
            dateFormat.setTimeZone(timeZone)
            // Uses the same pattern as format, but the zone is set on a fresh formatter, so the
            // output does not follow the device zone; empty on failure.
            dateFormat.format(Date(timestamp))
        } catch (throwable: Throwable) {
            CodeHelpers.logMarketError("formatByZeroTimeZone: throw ", throwable, TAG)
            ""
        }
    }

    fun getDateEndOfday(now: Long): Long {
        val calendar: Calendar = Calendar.getInstance(TimeZone.getDefault()) // 辅助日历
        calendar.setTimeInMillis(now)
        // Keeps the date in the default zone and sets the clock to 23:59:59.000, not to the last
        // millisecond of the day.
        calendar.set(Calendar.HOUR_OF_DAY, 23) // 设置为23点
        calendar.set(Calendar.MINUTE, 59) // 设置为59分
        calendar.set(Calendar.SECOND, 59) // 设置当前次秒数为59
        calendar.set(Calendar.MILLISECOND, 0) // 设置当前次毫秒数为0
        return calendar.getTimeInMillis()
    }

    fun getGMTString(date: Date): String {
        return runCatching {
            // The fallback formats in GMT with US month names; the result is empty only if both
            // attempts fail.
            date.toGMTString()
        }.onFailure {
            MiscHelperUtils.logMarketErrorMessage("getGMTString err1:", it.message, TAG)
        }.getOrNull() ?: runCatching {
            val dateGMTPattern = "d MMM yyyy HH:mm:ss z"
            val dateFormat = SimpleDateFormat(dateGMTPattern, Locale.US)
            dateFormat.timeZone = TimeZone.getTimeZone("GMT")
            dateFormat.format(date)
        }.onFailure {
            MiscHelperUtils.logMarketErrorMessage("getGMTString err2:", it.message, TAG)
        }.getOrNull().orEmpty()
    }

    fun getOffsetByTimeZone(): Int {
        var offset = 0
        try {
            val currentTime = OffsetDateTime.now() // 使用默认时区
            // Offset of the default zone at the current instant, in seconds, including daylight
            // saving.
            val offsetInSeconds = currentTime.offset.totalSeconds//获取 时区偏移量
            offset = (offsetInSeconds)
        } catch (throwable: Throwable) {
            MarketLog.e(
                TAG,
                "getOffsetByTimeZone: OffsetDateTime throwable",
                throwable
            )
            try {
                // Fallback: rawOffset is in milliseconds and leaves out daylight saving, so it is
                // divided down to seconds; if this also throws, 0 is returned.
                offset = TimeZone.getDefault().rawOffset
                offset = (offset) / 1000
            } catch (throwable: Throwable) {
                MarketLog.e(
                    TAG,
                    "getOffsetByTimeZone: TimeZone throwable",
                    throwable
                )

            }
        }
        return offset
    }

    /**
     * 获取当天零点的时间戳
     */
    fun getStartTimeOfDay(now: Long): Long {
        val calendar: Calendar = Calendar.getInstance(TimeZone.getDefault()) // 辅助日历
        calendar.setTimeInMillis(now)
        calendar.set(Calendar.HOUR_OF_DAY, 0) // 设置为0点
        calendar.set(Calendar.MINUTE, 0) // 设置为0分
        calendar.set(Calendar.SECOND, 0) // 设置当前次秒数为0
        calendar.set(Calendar.MILLISECOND, 0) // 设置当前次毫秒数为0
        return calendar.getTimeInMillis()
    }

    fun getStringToTime(dateString: String?, pattern: String?): Long {
        val df = SimpleDateFormat(pattern, Locale.UK)
        var date = Date()
        try {
            val tz = TimeZone.getTimeZone("GMT00:00")
            df.timeZone = tz
            // A null dateString makes the cast throw; on any failure date keeps the Date() created
            // above, so the current time is returned instead of an error.
            date = dateString?.let { df.parse(it) } as Date
        } catch (throwable: Throwable) {
            MarketLog.fatal(TAG, "getStringToTime: throw", throwable)
        }
        return date.getTime()
    }

    fun getTodayBeginCalendar(): Calendar {
        // A new Calendar on each call, so callers can change it without affecting others.
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar
    }

    fun getTodayStr(timestamp: Long = System.currentTimeMillis()): String {
        return try {
            // Formats in the default zone as eight digits for year, month and day; empty on
            // failure.
            SimpleDateFormat("yyyyMMdd", Locale.UK).format(Date(timestamp))
        } catch (throwable: Throwable) {
            MarketLog.fatal(TAG, "getTodayStr: throw", throwable)
            ""
        }
    }

    fun getTomorrowBeginCalendar(): Calendar {
        val tomorrowCalendar = getTodayBeginCalendar()
        // add carries over month and year ends.
        tomorrowCalendar.add(Calendar.DAY_OF_MONTH, 1)
        return tomorrowCalendar
    }

    fun getTomorrowTimeStamp(): Pair<Long, Long> {
        val tomorrowCalendar = getTomorrowBeginCalendar()
        val tomorrowStart = tomorrowCalendar.timeInMillis
        // Adds 23 h 59 min = 86,340,000 ms, so on a 24-hour day the end falls at 23:59:00.000
        // tomorrow, not 23:59:59.
        val tomorrowEnd = tomorrowStart + (23 * 60 * 60 * 1000 + 59 * 60 * 1000)
        MarketLog.i(
            TAG,
            "getTomorrowIntervalTime, tomorrowStart: $tomorrowStart  ,tomorrowEnd: $tomorrowEnd"
        )
        return Pair(tomorrowStart, tomorrowEnd)
    }
}
