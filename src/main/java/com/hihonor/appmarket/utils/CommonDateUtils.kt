/*
 * Formats millisecond timestamps as date strings and answers questions about the current day and
 * year. Every method reads the clock and calendar fields through a fresh Calendar in the device's
 * default time zone, so results follow that zone. The pattern-based formatters build a new
 * SimpleDateFormat on each call. isCurrentYear builds on getYearToString, so both use the same
 * year pattern.
 */
package com.hihonor.appmarket.utils

import android.content.Context
import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object CommonDateUtils {

    private var dateFormatter: SimpleDateFormat? = null

    val PATTERN_YEAR_MONTH_DAY = "yyyy/MM/dd"

    val PATTERN_YEAR = "yyyy"

    /**
     * 当前时间是否处于零点前后5分钟内
     */
    fun checkWithin5min(): Boolean {
        // Resets the calendar to midnight at the start of today, the base for both window edges.
        val cal = Calendar.getInstance()
        cal.set(Calendar.MILLISECOND, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.HOUR_OF_DAY, 0)

        // Midnight plus 5 minutes, that is 00:05 today.
        val beforeTimeMs = cal.timeInMillis + 5 * 60 * 1000

        // (24 * 60 - 5) minutes is 1435 minutes, which gives 23:55 today.
        val afterTimeMs = cal.timeInMillis + (24 * 60 - 5) * 60 * 1000

        val nowCal = Calendar.getInstance()

        // True before 00:05 or after 23:55; for example 23:57 is after 23:55 and gives true.
        // Exactly 00:05 or 23:55 gives false.
        return (nowCal.timeInMillis > afterTimeMs) || (nowCal.timeInMillis < beforeTimeMs)
    }

    /**
     * 获取当前时间戳
     */
    fun getCurrentTime(): Long {
        return Calendar.getInstance().timeInMillis
    }

    /**
     * 将时间戳转换为字符串
     */
    fun getToString(simpleDateTime: Long): String {
        val date = Date(simpleDateTime)
        // Gives a four-digit year, a two-digit month and a two-digit day, joined by slashes.
        val format: SimpleDateFormat = SimpleDateFormat(PATTERN_YEAR_MONTH_DAY).also {
            dateFormatter = it
        }
        return format.format(date)
    }

    /**
     * 将时间戳转换为年份字符串
     */
    fun getYearToString(simpleDateTime: Long): String {
        val date = Date(simpleDateTime)
        val format: SimpleDateFormat = SimpleDateFormat(PATTERN_YEAR).also {
            dateFormatter = it
        }
        return format.format(date)
    }

    fun getDateToString(simpleDateTime: Long, pattern: String): String {
        // Zero or negative timestamps give an empty string, while getToString still formats them.
        if (simpleDateTime <= 0) {
            return ""
        }

        val date = Date(simpleDateTime)
        val format: SimpleDateFormat = SimpleDateFormat(pattern).also {
            dateFormatter = it
        }
        return format.format(date)
    }

    fun getShowDateToString(context: Context, simpleDateTime: Long): String {
        // The date string shows the year with an abbreviated month. Android chooses the order and
        // the words from the context's locale.
        return DateUtils.formatDateTime(
            context,
            simpleDateTime,
            DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_NOON or
                DateUtils.FORMAT_NO_MIDNIGHT or DateUtils.FORMAT_ABBREV_MONTH
        )
    }

    // FORMAT_NO_YEAR = 0x00000008
    fun getShowMonthAndDayToString(context: Context, simpleDateTime: Long): String {
        // The date is shown without a year.
        return DateUtils.formatDateTime(context, simpleDateTime, 0x00000008)
    }

    /**
     * 获取当前时间往前推day天的时间戳
     */
    fun getLastDayTime(day: Int = 1): Long {
        val dayOfYear = Calendar.getInstance()
        // The result can be zero or negative. The lenient Calendar then rolls back into the
        // previous year: day 3 minus 5 gives -2, which becomes a late-December day. The time of
        // day stays the same as now.
        val cuDayOfYear = dayOfYear.get(Calendar.DAY_OF_YEAR) - day
        val yesCalendar = Calendar.getInstance()
        yesCalendar.set(Calendar.DAY_OF_YEAR, cuDayOfYear)
        return yesCalendar.timeInMillis
    }

    // 同一天

    fun isToday(timestamp: Long): Boolean {
        val today = Calendar.getInstance()

        val target = Calendar.getInstance()

        target.setTimeInMillis(timestamp)

        // Compares year, month and day of month, so any time earlier or later on today's local
        // date counts.
        return today[Calendar.YEAR] ==
            target[Calendar.YEAR] &&
            today[Calendar.MONTH] ==
            target[Calendar.MONTH] &&
            today[Calendar.DATE] ==
            target[Calendar.DATE]
    }

    /**
     * 获取当前时间往前推years年的时间戳
     */
    fun getLastYearsTime(years: Int = 1): Long {
        val dayOfYear = Calendar.getInstance()
        // Only the year changes; month, day and time of day are kept. A lenient Calendar moves
        // February 29 to March 1 when the target year has no leap day.
        val curDateYear = dayOfYear.get(Calendar.YEAR) - years
        val yesCalendar = Calendar.getInstance()
        yesCalendar.set(Calendar.YEAR, curDateYear)
        return yesCalendar.timeInMillis
    }

    /**
     * 是否是今年
     * @param simpleDateTime Long
     * @return Boolean
     */
    fun isCurrentYear(simpleDateTime: Long): Boolean {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // The formatted year string is compared with the current year written as a decimal number.
        return getYearToString(simpleDateTime).equals("$currentYear")
    }
}
