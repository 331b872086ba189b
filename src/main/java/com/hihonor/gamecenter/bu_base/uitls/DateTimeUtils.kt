/*
 * Turns epoch-millisecond timestamps and date strings into localized display text for the app, and
 * computes day and week boundaries and time-window checks. Most formatters pick a date pattern by
 * switching on the language of getSysPreferredLocale, so one language code can map to a different
 * field order or separator. Relative texts such as "just now", "today" and "N hours ago" come from
 * string and plural resources read through AppContext. Every call builds its own SimpleDateFormat
 * or Calendar, and all methods work in the device default time zone except
 * getCalendarScheduleReminderTime. Many methods catch any failure, log it, and return an empty
 * string or 0 rather than throw.
 */
package com.hihonor.gamecenter.bu_base.uitls

import android.annotation.SuppressLint
import android.content.Context
import android.os.LocaleList
import android.text.format.DateUtils
import android.text.format.Time
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.utils.TimeManager
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.FormatHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.TemporalAdjusters
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.ceil
import kotlin.math.floor
import unnamed.LogRegistryHelper

/**
 * Stateless holder of date helpers; no field is changed after initialization, so methods can be
 * called in any order.
 */
object DateTimeUtils {

    private const val TAG = "DateTimeUtils"

    /**
     * Base unit in milliseconds; ONE_HOUR and ONE_DAY build on it, so ONE_DAY is 86,400,000.
     */
    const val ONE_MIN: Long = 60000
    const val ONE_HOUR = ONE_MIN * 60
    const val ONE_DAY = ONE_HOUR * 24
    /**
     * Hour, minute and second that formatEndOfDayTime writes to mark the last second of a day.
     */
    private const val LAST_HOUR = 23
    private const val LAST_MINUTE = 59
    private const val LAST_SECOND = 59

    /**
     * A "month" here is a fixed 30 days (2,592,000,000 ms), not a calendar month, so
     * getTimeBeforeStringForGameSpace counts 45 days as 1 month.
     */
    private const val ONE_MONTH = 1000L * 60 * 60 * 24 * 30
    private const val THREE_MONTH = ONE_MONTH * 3
    private const val TWO_DAY = ONE_DAY * 2
    private const val THREE_DAY = ONE_DAY * 3
    /**
     * Duration in hours from which formatTimeDuration stops showing a number and shows its capped
     * text instead.
     */
    private const val MAX_HOURS_DISPLAY: Int = 99
    private const val SEVEN_DAY = ONE_DAY * 7
    /**
     * Multiply-then-floor factor that truncates hours to one decimal place in formatTimeDuration.
     */
    private const val DECIMAL_PLACES_FACTOR = 10
    /**
     * Fixed count passed to the "more days ago" plural, so every age from three up to seven days
     * shows the same number.
     */
    private const val THREE = 3
    /**
     * Upper index for getLastSevenDayString; counting 6 down to 0 gives seven entries.
     */
    private const val NUM_6 = 6
    /**
     * TODAY and YESTERDAY are differences in day-of-year between now and the target, as compared
     * in getLetterTime.
     */
    private const val TODAY = 0
    private const val YESTERDAY = 1

    // Date pattern
    private const val DATE_PATTERN = "yyyy/MM/dd/"
    /**
     * Public so callers can parse or build plain ISO-style dates; getTimeString parses its input
     * with it.
     */
    const val DATE_PATTERN_YYYY_MM_DD = "yyyy-MM-dd"

    //date cache simpleDateFormat.
    @SuppressLint("SimpleDateFormat")
    private val mSimpleDateFormat: SimpleDateFormat? = null
    /**
     * Same values as ONE_HOUR and ONE_MIN; getTimeString and formatTimeDuration divide by these.
     */
    private const val MILLIS_PER_HOUR: Long = 3600000
    private const val MILLIS_PER_MINUTE: Long = 60000
    private const val NUM_0 = 0
    /**
     * Zone ID used by getCalendarScheduleReminderTime, so its hour checks do not follow the device
     * zone.
     */
    const val BEI_JING_TIME_ZONE = "Asia/Shanghai"
    /**
     * Uses the system's preferred locale and the default type 1, so the result is a full date with
     * year.
     */
    fun getDateString(timestamp: Long): String {
        return getDateString(
            timestamp,
            getSysPreferredLocale()
        )
    }

    /**
     * The time is rounded up to whole minutes before it is split into hours and minutes. So
     * 3,661,000 ms gives 1 hour 2 minutes, and 3,599,001 ms gives 1 hour. Zero or negative input
     * falls through to the zero-minute text.
     */
    fun getTimeString(milliseconds: Long): String {
        // Minutes are rounded up first, then turned back into milliseconds and integer-divided by
        // an hour, so hours and minutes both come from the same rounded total.
        val hours = (ceil(milliseconds / MILLIS_PER_MINUTE.toDouble()).toLong() * MILLIS_PER_MINUTE / MILLIS_PER_HOUR).toInt()
        val minutes = (ceil(milliseconds / MILLIS_PER_MINUTE.toDouble()).toLong() % 60).toInt()
        // Both parts present: each is formatted through its own plural resource and the two texts
        // are placed into a combined template.
        if (hours > NUM_0 && minutes > NUM_0) {
            return String.format(
                AppContext.appContext.resources
                    .getString(R.string.game_space_chart_hour_and_minute),
                AppContext.appContext.resources.getQuantityString(R.plurals.game_space_chart_hour, hours,
                    hours),
                AppContext.appContext.resources.getQuantityString(R.plurals.game_space_chart_minute,
                    minutes, minutes)
            )
        } else if (hours > NUM_0) {
            return AppContext.appContext.resources
                .getQuantityString(R.plurals.game_space_chart_hour, hours, hours)
        } else if (minutes > NUM_0) {
            return AppContext.appContext.resources
                .getQuantityString(R.plurals.game_space_chart_minute, minutes,
                    minutes)
        }
        return AppContext.appContext.resources.getQuantityString(R.plurals.game_space_chart_minute,
            0, 0)
    }

    /**
     * Date format
     *
     * @param timestamp timestamp
     * @param locale locale
     * @param type type
     * @return date format
     */
    @SuppressLint("SimpleDateFormat")
    fun getDateString(timestamp: Long, locale: Locale, type: Int? = 1): String {
        // The locale argument only picks the formatting locale for the SimpleDateFormat; the
        // pattern itself comes from getPattern and checkIsNeedShowYear, which read the system
        // locale.
        var s: String
        val times = timestamp
        val sysLocale = locale
        s = ""
        // Type 1 gives a full date; any other type gives month and day, with the year added only
        // when the timestamp is not in the current year. Example: English, type 2, last year's
        // date, pattern "MM/dd" plus "/yyyy".
        try {
            s = when (sysLocale.language) {
                "en" -> SimpleDateFormat(getPattern(type, checkIsNeedShowYear(times)),
                    Locale.US)
                "zh" -> SimpleDateFormat(getPattern(type, checkIsNeedShowYear(times)),
                    Locale.US)
                "ar" -> SimpleDateFormat(getPattern(type, checkIsNeedShowYear(times)),
                    Locale("ar"))
                "fa" -> SimpleDateFormat(getPattern(type, checkIsNeedShowYear(times)),
                    Locale("fa"))
                "pl" -> SimpleDateFormat(getPattern(type, checkIsNeedShowYear(times)),
                    Locale("pl"))
                "iw" -> SimpleDateFormat(getPattern(type, checkIsNeedShowYear(times)),
                    Locale("iw"))
                "ur" -> SimpleDateFormat(getPattern(type, checkIsNeedShowYear(times)),
                    Locale("ur"))
                else -> SimpleDateFormat(getPattern(type, checkIsNeedShowYear(times)))
            }.format(Date(times))
        } catch (e: Throwable) {
            // On any failure the error is logged and the empty string set before the try is
            // returned.
            LogRegistryHelper.logError("getDateString() ", e.message, TAG)
        }
        return s
    }

    /**
     * getTimesStringDate
     *
     * @param endTime date in yyyy-MM-dd
     * @return localized medium date, or empty string
     */
    fun getTimeString(endTime: String?, timeType: String = DATE_PATTERN): String {
        var timeStr: String
        // Null or empty input returns an empty string without parsing.
        if (endTime == null || endTime.isEmpty()) {
            return ""
        }
        val sdf = SimpleDateFormat(DATE_PATTERN_YYYY_MM_DD)
        timeStr = ""
        try {
            // Parsing uses the default zone and the yyyy-MM-dd pattern; text that doesn't parse
            // leaves timeStr empty because the exception is swallowed.
            val date = sdf.parse(endTime) as Date
            timeStr = getTimeToMediumDate(date.time)
        } catch (e: Throwable) {
        }
        return timeStr
    }

    /**
     * Returns the year fragment to append to a month-day pattern: empty when the timestamp falls
     * in the current year, otherwise a separator plus "yyyy" whose form and position depend on the
     * system language.
     */
    private fun checkIsNeedShowYear(times: Long): String {
        val simpleDateFormat = SimpleDateFormat("yyyy")
        //simpleDateFormat.format(Date(System.currentTimeMillis())) - now year
        //simpleDateFormat.format(Date(times)) - given time year
        return if (simpleDateFormat.format(Date(System.currentTimeMillis())) == simpleDateFormat.format(Date(times))) {
            "" //don't need show year.
        } else when (getSysPreferredLocale().language) {
            "zh" -> {
                "yyyy年"
            }

            "pl" -> {
                ".yyyy"
            }

            else -> {
                "/yyyy"
            }
        }
    }

    /**
     * Compares four-digit year strings for now and the timestamp in the default zone; true means a
     * different calendar year.
     */
    private fun checkIsOtherYear(times: Long): Boolean {
        val simpleDateFormat = SimpleDateFormat("yyyy")
        return simpleDateFormat.format(Date(System.currentTimeMillis())) != simpleDateFormat.format(Date(times))
    }

    /**
     * dayToLong
     *
     * @param day param
     * @return long
     */
    @Suppress("MagicNumber")
    fun dayToLong(day: Int = 1): Long {
        // Seconds per day; multiplied by day and then by 1000, so dayToLong(1) is 86,400,000 and
        // dayToLong(2) is 172,800,000.
        val oneDayToSecond = 60 * 60 * 24
        var hasHappenTime = (day * oneDayToSecond).toLong()
        hasHappenTime *= 1000L
        return hasHappenTime
    }

    /**
     * Returns the ID of the device's default time zone, which timeToDateAndHours turns back into a
     * TimeZone.
     */
    private fun getCurrentTimeZone(): String {
        val tz = TimeZone.getDefault()
        return tz.id
    }

    /**
     * date
     *
     * @param time time
     * @param pattern pattern
     * @param curTimeZone curTimeZone
     * @return str
     */
    fun getDataStringLocale(
        time: String?,
        pattern: String?,
        curTimeZone: TimeZone? = null,
        ) = getDateString(getStringToTime(time, pattern, curTimeZone))

    @Suppress("ReturnCount")
    @SuppressLint("SimpleDateFormat")
    fun getDateAndTimeSecondString(stamp: Any?, locale: Locale = getSysPreferredLocale()): String {
        // Only a String of digits or a Long is accepted; an empty or non-numeric string, null, or
        // any other type such as Int returns an empty string.
        try {
            val startTime: Long
            if (stamp is String) {
                if (stamp.isEmpty()) {
                    return ""
                }
                if (!StringUtil.isNumeric(stamp)) {
                    return ""
                }
                startTime = stamp.toLong()
            } else if (stamp is Long) {
                startTime = stamp
            } else {
                return ""
            }
            val date = Date(startTime)
            // The pattern is chosen by language to keep that language's day-month-year order,
            // always followed by 24-hour time with seconds.
            return when (locale.language) {
                "en" -> SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
                "zh" -> SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.CHINA)
                "it", "az" -> SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
                "hr" -> SimpleDateFormat("dd.MM.yyyy HH:mm:ss")
                "ar" -> SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale("ar"))
                "fa" -> SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale("fa"))
                "ur" -> SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale("ur"))
                "iw" -> SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale("iw"))
                "lt" -> SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                "bg", "bs", "sr", "sl", "ro", "pl" -> SimpleDateFormat("dd.MM.yyyy HH:mm:ss")
                "fi", "vi", "ca", "as", "uz", "ru", "mr", "ml", "or", "mai", "mi", "pt", "sw", "be", "ta", "pa", "th" -> {
                    SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
                }
                else -> {
                    SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
                }
            }.format(date)
        } catch (ignore: Exception) {
        }
        // Reached only when formatting throws; the exception is ignored.
        return ""
    }

    /**
     * contoller time
     *
     * @param timestamp time
     * @param isFullYear is full date
     * @return date
     */
    fun getDateByTime(timestamp: String?, isFullYear: Boolean): String {
        val sTime = timestamp
        // Null or empty input returns an empty string; a value that isn't a whole number fails in
        // toLong and ends up logged and returning an empty string.
        if (sTime.isNullOrEmpty()) {
            return ""
        }
        try {
            val time = sTime.toLong()
            // Timestamps in another year skip the today/tomorrow check and show month and year
            // only, with a two- or four-digit year as isFullYear chooses.
            if (checkIsOtherYear(time)) {
                return getSimpleDateToYearMouth(time, getSysPreferredLocale(), isFullYear)
            }
            var resultStr = getSimpleTimePattern().format(Date(time))
            // Today and tomorrow are rendered with the same month-day pattern, so a plain string
            // match decides the label; tomorrow is now plus 24 hours.
            val todayStr = getTodayDateString(getSimpleTimePattern())
            val tomorrowStr = getTomorrowDateString(getSimpleTimePattern())
            if (resultStr == todayStr) {
                resultStr = AppContext.appContext.getString(R.string.game_space_chart_today)
            } else if (resultStr == tomorrowStr) {
                resultStr = AppContext.appContext.getString(R.string.tomorrow)
            }
            return resultStr
        } catch (ignore: Throwable) {
            GCLog.e(TAG, ignore.message.toString())
        }
        return ""
    }

    /**
     * 转为本地化显示时间
     *
     * @param string "2020/06/17" OR "2020-06-17"
     * @return localized medium date, or empty string
     */
    @SuppressLint("SimpleDateFormat")
    @Suppress("SpreadOperator")
    fun getDateLocalization(string: String, context: Context?): String? {
        // The pattern is chosen by whether the input contains a dash; any other separator is
        // parsed as slashes.
        val pattern = if (-1 != string.indexOf("-")) "yyyy-MM-dd" else "yyyy/MM/dd"
        var timeStr = ""
        try {
            val date = SimpleDateFormat(pattern).parse(string)
            // A ParseException leaves timeStr empty; a successful parse is re-formatted with the
            // system's medium date style.
            timeStr = getTimeToMediumDate(date!!.time)
        } catch (e: ParseException) {
        }
        return timeStr
    }

    /**
     * The last day
     * @return
     */
    fun getDayEndTimeStamp(): Long {
        // Returns midnight at the start of tomorrow in the default zone, not 23:59:59 of today.
        val localDate = LocalDateTime.now()
        val nextDay = localDate.toLocalDate().plusDays(1).atStartOfDay()
        return nextDay.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    }

    /**
     * The first day
     * @return
     */
    fun getDayStartTimeStamp(): Long {
        // Returns midnight at the start of today in the default zone.
        val localDate = LocalDateTime.now()
        val firstDay = localDate.toLocalDate().atStartOfDay()
        return firstDay.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    }

    @SuppressLint("SimpleDateFormat")
    fun getDefaultDatePattern(): SimpleDateFormat =
        // This is a java pattern, not need to modify
        SimpleDateFormat(DATE_PATTERN)

    /**
     *
     * Returns the time stamp of Monday
     * @return
     */
    fun getFirstDayOfWeekStamp(): Long {
        val localDate = LocalDate.now()
        // previousOrSame keeps today when it is Monday; on a Wednesday it goes back two days. The
        // result is 00:00 of that Monday in the default zone.
        val monday = localDate.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        return monday.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
    }

    /**
     * Returns the timestamp for Sunday
     * @return
     */
    fun getLastDayOfWeekStamp(): Long {
        val localDate = LocalDate.now()
        // nextOrSame keeps today when it is Sunday; on a Wednesday it moves forward four days. The
        // result is 00:00 of that Sunday, not its end.
        val sunday = localDate.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY))
        return sunday.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
    }

    /**
     * The timestamp of the last seven days
     * @return
     */
    fun getLastSevenDayString(): List<String> {
        val weekDayList: MutableList<String> = ArrayList()
        for (i in NUM_6 downTo 0) {
            // A fresh Calendar each pass; Calendar is lenient, so a day-of-month below 1 rolls
            // into the previous month. On 2 March in a non-leap year, i = 6 sets day -4 and yields
            // 24 February.
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - i)
            // month/day
            weekDayList.add("${calendar.get(Calendar.MONTH) + 1}/${calendar.get(Calendar.DAY_OF_MONTH)}")
        }
        return weekDayList
    }

    /**
     * get time
     *
     * @param timestamp timestamp
     * @param isDetail whether to append the time of day
     * @return time
     */
    @JvmOverloads
    @Suppress("NestedBlockDepth")
    fun getLetterTime(timestamp: Long, isDetail: Boolean): String {
        var result = ""
        try {
            // A zero timestamp skips all branches and returns the empty result.
            if (timestamp != 0L) {
                val calendarNow = Calendar.getInstance()
                val calendarTarget = Calendar.getInstance()
                calendarTarget.timeInMillis = timestamp
                if (isDateFromThisYear(timestamp)) {
                    // Within the same year the day-of-year difference picks the label: 0 shows the
                    // time of day, 1 shows the one-day-ago text, anything else (including future
                    // days) shows this year's date.
                    when (calendarNow[Calendar.DAY_OF_YEAR] - calendarTarget[Calendar.DAY_OF_YEAR]) {
                        TODAY -> {
                            result = FormatHelper.formatThisDayTime(timestamp)
                        }

                        YESTERDAY -> {
                            result = if (isDetail) {
                                AppContext.appContext.resources.getString(R.string.common_one_day_ago) +
                                    " " + FormatHelper.formatThisDayTime(timestamp)
                            } else {
                                AppContext.appContext.resources.getString(R.string.common_one_day_ago)
                            }
                        }

                        else -> {
                            result = if (isDetail) {
                                FormatHelper.formatThisYearTime(timestamp) +
                                    " " + FormatHelper.formatThisDayTime(timestamp)
                            } else {
                                FormatHelper.formatThisYearTime(timestamp)
                            }
                        }
                    }
                } else {
                    // Timestamps from another year always show the full medium date, with the time
                    // of day appended when isDetail is true.
                    result = if (isDetail) {
                        (getTimeToMediumDate(timestamp) +
                            " " + FormatHelper.formatThisDayTime(timestamp))
                    } else {
                        getTimeToMediumDate(timestamp)
                    }
                }
            }
        } catch (e: Throwable) {
            // Any failure is logged and the result collected so far, normally empty, is returned.
            LogRegistryHelper.logError("getLetterTime error ", e.message, TAG)
        }
        return result
    }

    /**
     * contoller time
     *
     * @param timestamp time
     * @param isFullDate is full date
     * @return date
     */
    fun getSimpleDateByTime(timestamp: String?, isFullDate: Boolean = true): String {
        val sTime = timestamp
        if (sTime.isNullOrEmpty()) {
            return ""
        }
        try {
            val time = sTime.toLong()
            // With isFullDate false, timestamps from other years are not special-cased and go
            // through the month-day comparison below.
            if (isFullDate && checkIsOtherYear(time)) {
                return getTimeToMediumDate(time)
            }
            // The resulting month-day text is replaced by the localized today or tomorrow label
            // when it matches those days.
            var resultStr = getSimpleTimePattern().format(Date(time))
            val todayStr = getTodayDateString(getSimpleTimePattern())
            val tomorrowStr =
                getTomorrowDateString(getSimpleTimePattern())
            if (resultStr == todayStr) {
                resultStr = AppContext.appContext.getString(R.string.game_space_chart_today)
            } else if (resultStr == tomorrowStr) {
                resultStr = AppContext.appContext.getString(R.string.tomorrow)
            }
            return resultStr
        } catch (ignore: Throwable) {
            GCLog.e(TAG, ignore.message.toString())
        }
        return ""
    }

    @SuppressLint("SimpleDateFormat")
    fun getSimpleDateToYearMouth(
        timestamp: Long,
        locale: Locale,
        isFullYear: Boolean = true
    ): String {
        var timeStr = ""
        try {
            // isFullYear picks four- or two-digit year; e.g. October 2006 in English gives
            // "10/2006" or "10/06".
            val year = if (isFullYear) "yyyy" else "yy"
            // Unlike most methods here, the language comes from the locale argument, not the
            // system locale.
            val currSimpleDateFormat: SimpleDateFormat = when (locale.language) {
                "en" -> {
                    SimpleDateFormat("MM/$year", Locale.US)
                }
                "zh" -> {
                    SimpleDateFormat("${year}年MM月", Locale.CHINA)
                }
                "ar" -> {
                    SimpleDateFormat("MM/$year", Locale("ar"))
                }
                "fa" -> {
                    SimpleDateFormat("MM/$year", Locale("fa"))
                }
                "iw" -> {
                    SimpleDateFormat("MM/$year", Locale("iw"))
                }
                "ur" -> {
                    SimpleDateFormat("MM/$year", Locale("ur"))
                }
                "hr" -> {
                    SimpleDateFormat("MM.$year")
                }
                "lt" -> {
                    SimpleDateFormat("$year-MM")
                }
                "it", "az" -> {
                    SimpleDateFormat("MM-$year")
                }
                "bg", "bs", "sr", "sl", "ro", "pl" -> {
                    SimpleDateFormat("MM.$year")
                }
                "as", "ca", "fi", "vi", "be", "uz", "ru", "mr", "ml", "or", "mai", "mi", "pt", "sw", "ta", "pa", "tr", "th", "am", "uk", "gu", "kn" -> {
                    SimpleDateFormat("MM/$year")
                }
                else -> {
                    SimpleDateFormat("$year/MM")
                }
            }
            // Formats in the default zone; on failure the error is logged and an empty string is
            // returned.
            timeStr = currSimpleDateFormat.format(Date(timestamp))
        } catch (throwable: Throwable) {
            LogRegistryHelper.logError("getDateStringToYearMouth() ", throwable.message, TAG)
        }
        return timeStr
    }

    fun getSimpleTimePattern(): SimpleDateFormat {
        return if (null != mSimpleDateFormat) {
            mSimpleDateFormat
        } else try {
            // Builds a month-day formatter whose order and separator follow the system language;
            // e.g. English gives "M/d" (10/29) and Croatian "d.M" (29.10).
            when (getSysPreferredLocale().language) {
                "en" -> {
                    SimpleDateFormat("M/d", Locale.US)
                }

                "zh" -> {
                    SimpleDateFormat("M月d日", Locale.CHINA)
                }

                "ar" -> {
                    SimpleDateFormat("d/M", Locale("ar"))
                }

                "fa" -> {
                    SimpleDateFormat("d/M", Locale("fa"))
                }

                "iw" -> {
                    SimpleDateFormat("d/M", Locale("iw"))
                }

                "ur" -> {
                    SimpleDateFormat("d/M", Locale("ur"))
                }

                "hr" -> {
                    SimpleDateFormat("d.M")
                }

                "lt" -> {
                    SimpleDateFormat("M-d")
                }

                "it", "az" -> {
                    SimpleDateFormat("d-M")
                }

                "bg", "bs", "sr", "sl", "ro", "pl" -> {
                    SimpleDateFormat("d.M")
                }

                "as", "ca", "fi", "vi", "be", "uz", "ru", "mr", "ml", "or", "mai", "mi", "pt", "sw", "ta", "pa", "tr", "th", "am", "uk", "gu", "kn" -> {
                    SimpleDateFormat("d/M")
                }

                else -> {
                    SimpleDateFormat("M/d")
                }
            }
        } catch (e: Exception) {
            GCLog.d(e.message)
            // If building the formatter throws, the month-first "M/d" pattern is used as a
            // fallback.
            SimpleDateFormat("M/d")
        }
    }

    /**
     * 获取指定日期时间（如当前时间）所在的当天的开始时间
     *
     * @param timeMillis 时间毫秒值
     * @return Long
     */
    fun getStartTimeOfDay(
        timeMillis: Long
    ): Long {
        // 通过calendar将时间设置为00:00:00
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        // Keeps the calendar date of timeMillis in the default zone and zeroes the clock fields,
        // so any time on a day maps to that day's 00:00:00.000.
        calendar.timeInMillis = timeMillis
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * str to date
     *
     * @param str str
     * @param pattern pattern
     * @param zone zone
     * @return milliseconds, or 0 if the string is null or can't be parsed
     */
    @SuppressLint("SimpleDateFormat")
    fun getStringToTime(str: String?, pattern: String?, zone: TimeZone? = null): Long {
        // The formatter is created before the try, so only errors from setting the zone and
        // parsing are caught and turned into 0.
        val formatter = SimpleDateFormat(pattern)
        return try {
            // Without a zone the formatter parses in the device default zone.
            zone?.let {
                formatter.timeZone = zone
            }
            // A null string gives 0; a string that doesn't match the pattern throws and is caught
            // below, also giving 0.
            str?.let { formatter.parse(it) }?.time ?: 0
        } catch (throwable: Throwable) {
            LogRegistryHelper.logError("getStringToTime() ", throwable.message, TAG)
            0
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun getStringToTimeGreen(str: String?, pattern: String?): Long {
        val formatter = SimpleDateFormat(pattern)
        // Holds the time at call start; if parsing fails or str is null, that current time is
        // returned instead of a parsed one.
        var dt2: Date = Date()
        try {
            formatter.timeZone = TimeZone.getTimeZone("GMT00:00")
            dt2 = str?.let { formatter.parse(it) } as Date
        } catch (ignore: Exception) {
            ignore.message
        }
        return dt2.time
    }

    /**
     * get system language
     *
     * @return system language
     */
    fun getSysPreferredLocale(): Locale =
        LocaleList.getDefault()[0]!!

    /**
     * 根据指定的毫秒值时间，计算该时间和当前时间的关系（x分钟，x小时，x天，x月，x年，xx-xx-xx,xxxx-xx-xx的字符串形式）
     *
     * @param time 毫秒值
     * @return String x分钟，x小时，x天，x月，x年，xx-xx-xx,xxxx-xx-xx
     */
    @Suppress("NestedBlockDepth", "MaxLineLength", "ComplexMethod")
    fun getTimeBeforeString(time: Long): String {
        // Starts as the just-now text, so time 0 and timestamps at or after now keep it.
        var result = AppContext.appContext.resources.getString(R.string.just_now_time)
        try {
            if (time != 0L) {
                // diffTime is positive for past times; the when below tests the largest threshold
                // first, so each case only sees smaller gaps.
                val diffTime = System.currentTimeMillis() - time
                if (isDateFromThisYear(time)) { // 如果是今年
                    when {
                        // Older than seven days within this year shows the date; from three up to
                        // seven days shows the fixed "3 days ago" plural.
                        diffTime > SEVEN_DAY -> result = FormatHelper.formatThisYearTime(time)
                        diffTime in THREE_DAY until SEVEN_DAY -> {
                            result =
                                AppContext.appContext.resources
                                    .getQuantityString(R.plurals.common_more_day_ago, THREE, THREE)
                        }
                        diffTime > TWO_DAY -> result =
                            AppContext.appContext.resources.getString(R.string.common_two_day_ago)
                        diffTime > ONE_DAY -> result =
                            AppContext.appContext.resources.getString(R.string.common_one_day_ago)
                        // Hours and minutes are floored by integer division; e.g. a gap of 5 h 50
                        // min shows 5 hours.
                        diffTime > ONE_HOUR -> result =
                            AppContext.appContext.resources
                                .getQuantityString(R.plurals.common_hour_ago,
                                    (diffTime / ONE_HOUR).toInt(),
                                    diffTime / ONE_HOUR)
                        diffTime > ONE_MIN -> result =
                            AppContext.appContext.resources
                                .getQuantityString(R.plurals.common_min_ago, (diffTime / ONE_MIN).toInt(),
                                    diffTime / ONE_MIN)
                        diffTime > 0 -> result =
                            AppContext.appContext.resources.getString(R.string.just_now_time)
                    }
                } else {
                    // Timestamps outside the current year show the full medium date instead of a
                    // relative text.
                    result = getTimeToMediumDate(time)
                }
            }
        } catch (e: Throwable) {
            LogRegistryHelper.logError("getTimeBeforeString error ", e.message, TAG)
        }
        return result
    }

    /**
     * 根据指定的毫秒值时间，计算该时间和当前时间的关系（x分钟，x小时，x天，x月，x年，xx-xx-xx,xxxx-xx-xx的字符串形式）
     *
     * @param time 毫秒值
     * @return String x分钟，x小时，x天，x月，x年，xx-xx-xx,xxxx-xx-xx
     */
    @Suppress("NestedBlockDepth")
    fun getTimeBeforeStringForGameSpace(time: Long): String {
        // Default text is returned for time 0 and for timestamps at or after now; there is no
        // try/catch, so resource errors propagate.
        var result = AppContext.appContext.resources.getString(R.string.game_space_no_played_lately)
        if (time != 0L) {
            val diffTime = System.currentTimeMillis() - time
            when {
                // Over 90 days shows a fixed long-ago text; over 30 days shows whole 30-day
                // months, e.g. 45 days is 1 month.
                diffTime > THREE_MONTH -> result =
                    AppContext.appContext.resources
                        .getString(R.string.game_space_long_time_ago)
                diffTime > ONE_MONTH -> result = AppContext.appContext.resources
                    .getQuantityString(R.plurals.game_space_month_ago,
                        (diffTime / ONE_MONTH).toInt(),
                        diffTime / ONE_MONTH)
                // Days, hours and minutes are floored by integer division; e.g. 36 hours shows 1
                // day.
                diffTime > ONE_DAY -> result = AppContext.appContext.resources
                    .getQuantityString(R.plurals.game_space_day_ago,
                        (diffTime / ONE_DAY).toInt(),
                        diffTime / ONE_DAY)
                diffTime > ONE_HOUR -> result = AppContext.appContext.resources
                    .getQuantityString(R.plurals.game_space_hour_ago,
                        (diffTime / ONE_HOUR).toInt(),
                        diffTime / ONE_HOUR)
                diffTime > ONE_MIN -> result = AppContext.appContext.resources
                    .getQuantityString(R.plurals.game_space_min_ago, (diffTime / ONE_MIN).toInt(),
                        diffTime / ONE_MIN)
                diffTime > 0 -> result =
                    AppContext.appContext.resources.getString(R.string.game_space_just_now)
            }
        }
        return result
    }

    /**
     * getTimesStringDate
     *
     * @param endTime time in "yyyy-MM-dd HH:mm:ss"
     * @return localized date and time, or empty string
     */
    fun getTimeDateString(endTime: String?): String {
        var timeStr: String
        if (endTime == null || endTime.isEmpty()) {
            return ""
        }
        // The input must include seconds; it is parsed in the default zone and passed on as a Long
        // so the numeric branch of getDateAndTimeSecondString is taken.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        timeStr = ""
        try {
            val date = sdf.parse(endTime) as Date
            timeStr = getDateAndTimeSecondString(date.time, getSysPreferredLocale())
        } catch (e: Throwable) {
        }
        return timeStr
    }

    /**
     * Get time format year month date (e.g., Oct,29,2006 / 2006-10-29)
     *
     * @param timeStamp long type millisecond
     * @return 2006-10-29 or Oct,29,2006
     */
    fun getTimeToMediumDate(timeStamp: Long): String {
        var timeStr = ""
        try {
            // Zero returns an empty string; other values use the system's medium date style, which
            // follows device locale settings.
            if (timeStamp != 0L) {
                val date = Date(timeStamp)
                timeStr = android.text.format.DateFormat.getMediumDateFormat(AppContext.appContext)
                    .format(date)
            }
        } catch (e: Throwable) {
            LogRegistryHelper.logError("getTimeToMediumDate error ", e.message, TAG)
        }
        return timeStr
    }

    /**
     * Date with year and abbreviated month, plus time of day
     * @param timeStamp long type millisecond
     * @return String
     */
    fun getTimeToShortHourAndSeconds(timeStamp: Long): String {
        var timeStr = ""
        try {
            if (timeStamp != 0L) {
                // Date with abbreviated month and year plus time of day; FORMAT_NO_NOON_MIDNIGHT
                // keeps 12:00 and 00:00 as clock times rather than words.
                val flags = DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_YEAR or
                    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_NOON_MIDNIGHT or
                    DateUtils.FORMAT_ABBREV_MONTH
                timeStr = DateUtils.formatDateTime(AppContext.appContext, timeStamp, flags)
            }
        } catch (e: Throwable) {
            LogRegistryHelper.logError("getTimeToShortAndCalendarDate error ", e.message, TAG)
        }
        return timeStr
    }

    /**
     * Both helpers take the caller's formatter so their output can be compared directly with a
     * timestamp formatted the same way.
     */
    fun getTodayDateString(format: SimpleDateFormat): String =
        format.format(Date(System.currentTimeMillis()))

    fun getTomorrowDateString(format: SimpleDateFormat): String =
        format.format(Date(System.currentTimeMillis() + ONE_DAY))

    /**
     * Duration as localized hours and minutes
     *
     * @param milliseconds milliseconds
     * @return hours and minutes text
     */
    fun longInvertTimePass(milliseconds: Long): String {
        // Same as getTimeString(Long): rounded-up minutes split into hours and minutes.
        return getTimeString(milliseconds)
    }

    /**
     * judge whether is Play event
     *
     * @param timestamp: 13-bit timestamp
     *
     * @return bool
     */
    @Suppress("ReturnCount")
    fun timeIsNotExpired(timestamp: String?): Boolean {
        try {
            var startTimestamp = timestamp
            // A null timestamp is treated as 0, so it counts as expired unless the server time is
            // negative.
            if (startTimestamp == null) {
                startTimestamp = "0"
            }
            // True only when the timestamp is later than the server-synced clock from TimeManager,
            // not the device clock; non-numeric input is caught, logged, and gives false.
            return startTimestamp.toLong() > TimeManager.getSyncServerTimeMillis()
        } catch (ignore: Throwable) {
            LogRegistryHelper.logError("timeIsNotExpired ", ignore.message, TAG)
        }
        return false
    }

    @SuppressLint("SimpleDateFormat")
    fun timeToDateAndHours(target: String?): String? {
        try {
            if (target.isNullOrBlank()) {
                return ""
            }
            // Clearing and then setting timeInMillis leaves the calendar at exactly the given
            // instant.
            val calendar = Calendar.getInstance()
            calendar.run {
                clear()
                timeInMillis = target.toLong()
            }
            // Urdu gets a day-first pattern; every other language gets year-first, both with
            // 24-hour time without seconds.
            val formatter = if (getSysPreferredLocale().language == "ur") {
                SimpleDateFormat("dd/MM/yyyy HH:mm")
            } else {
                SimpleDateFormat("yyyy/MM/dd HH:mm")
            }
            // 设置时区
            val tm: TimeZone = TimeZone.getTimeZone(getCurrentTimeZone())
            // The zone is rebuilt from the default zone's ID, so the output is in device local
            // time.
            formatter.timeZone = tm
            return formatter.format(calendar.time)
        } catch (ignore: Throwable) {
            LogRegistryHelper.logError("timeToDateAndHours error: ", ignore.message, TAG)
        }
        return ""
    }

    /**
     * Type 1 ignores showYear and returns a full pattern; other types join month-day with
     * showYear. In the fallback branch a leading slash is stripped, so the same year gives "MM/dd"
     * and another year gives "yyyy/MM/dd".
     */
    private fun getPattern(type: Int? = 1, showYear: String = ""): String {
        // type 1: full date with year; otherwise month and day plus the optional year part
        return when (getSysPreferredLocale().language) {
            "en" -> if (type == 1) "MM/dd/yyyy" else "MM/dd" + showYear
            "zh" -> if (type == 1) "yyyy/MM/dd" else "$showYear" + "M月d日"
            "ur" -> if (type == 1) "dd/MM/yyyy" else "dd/MM" + showYear
            "fa" -> if (type == 1) "dd/MM/yyyy" else "dd/MM" + showYear
            "pl" -> if (type == 1) "dd.MM.yyyy" else "dd.MM" + showYear
            "iw" -> if (type == 1) "dd/MM/yyyy" else "dd/MM" + showYear
            "ar" -> if (type == 1) "dd/MM/yyyy" else "MM/dd" + showYear
            else -> if (type == 1) "yyyy/MM/dd" else ("${showYear.removePrefix("/")}" + "/MM/dd").removePrefix("/")
        }
    }

    /**
     * Whether the date is in this year
     *
     * @param dateInMillis Date in millis
     * @return Boolean
     */
    private fun isDateFromThisYear(dateInMillis: Long): Boolean {
        // Reads the current year first, then reuses the same Calendar for the target, so the two
        // YEAR fields compare in the same zone.
        val now = Calendar.getInstance()
        val thisYear = now[Calendar.YEAR]
        now.timeInMillis = dateInMillis
        return thisYear == now[Calendar.YEAR]
    }

    /**
     * 是否在this day
     */
    private fun isThisTime(time: Long, patten: String): Boolean {
        // Two instants match when they format to the same text; with "yyyy-MM-dd" that means the
        // same calendar day in the default zone.
        val date = Date(time)
        val dateFormat = SimpleDateFormat(patten)
        val submitTime = dateFormat.format(date)
        val nowTime = dateFormat.format(Date())
        return submitTime == nowTime
    }

    /**
     *
     * calculate currentTime is beginHour:beginMin~~endHour:endMin
     * @param beginHour like 7
     * @param beginMin like 49
     * @param endHour like 10
     * @param endMin like 20
     * @return true:yes false is not true
     */
    @Suppress("MagicNumber", "NestedBlockDepth")
    fun atTheCurrentTime(beginHour: Int, beginMin: Int, endHour: Int, endMin: Int): Boolean {
        // All three Time values start from the same instant; begin and end only get their hour and
        // minute replaced, keeping today's date.
        val currentTimeMillis = System.currentTimeMillis()
        val time = Time() // 当前时间
        time.set(currentTimeMillis)
        var result = false
        val begin = Time()
        begin.set(currentTimeMillis) // 23:00
        begin.hour = beginHour
        begin.minute = beginMin
        val end = Time()
        end.set(currentTimeMillis) // 7:00
        end.hour = endHour
        end.minute = endMin

        // 跨天
        if (!begin.before(end)) {
            // Yesterday makes the beginning time
            begin.set(begin.toMillis(true) - ONE_DAY)
            if (!time.before(begin) && !time.after(end)) {
                result = true
            }

            // Begin time today
            val newEnd = Time()
            // newEnd is today at the begin time; any time from then on (e.g. 23:30 today) also
            // matches the overnight window.
            newEnd.set(begin.toMillis(true) + ONE_DAY)
            if (!time.before(newEnd)) {
                result = true
            }
        } else {
            // Same-day window: both ends are inclusive, so exactly 07:49 or 10:20 counts as inside
            // for 7:49–10:20.
            if (!time.before(begin) && !time.after(end)) {
                result = true
            }
        }
        return result
    }

    /**
     * return boolean true had passed one day,else not passed.
     */
    fun checkIsPassOneDay(time: Long): Boolean {
        // True only when more than 24 hours have passed since time; exactly 24 hours is still
        // false.
        return  System.currentTimeMillis() > time + ONE_DAY
    }

    /**
     * check time is today.
     * @return true: is today.
     */
    fun checkIsToday(time: Long?): Boolean?{
        // A null time gives null rather than false, so callers must handle three outcomes.
        if(time != null){
            return  isThisTime(time, "yyyy-MM-dd")
        }
        return null
    }

    /**
     * format end of day time
     * @param time date
     */
    @Suppress("MaxLineLength")
    fun formatEndOfDayTime(time: Long): Long {
        val date = Date(time)
        // Year, month and day are read in the default zone; month is 1-based here and converted
        // back to Calendar's 0-based month below.
        val year = SimpleDateFormat("yyyy").format(date).toInt()
        val month = SimpleDateFormat("MM").format(date).toInt()
        val day = SimpleDateFormat("dd").format(date).toInt()
        val instance = Calendar.getInstance()
        //时、分、秒
        instance[year, month - 1, day, LAST_HOUR, LAST_MINUTE] = LAST_SECOND
        return instance.timeInMillis
    }

    /**
     * Format time。
     */
    @Suppress("MagicNumber")
    fun formatTimeDuration(duration: Long): String {
        // Up to one minute shows the one-minute text; below one hour shows whole minutes, floored,
        // e.g. 150,000 ms is 2.
        if (duration <= MILLIS_PER_MINUTE) {
            return AppContext.getString(R.string.recent_game_relax_1_min)
        }
        if (duration < MILLIS_PER_HOUR) {
            return String.format(AppContext.getString(R.string.recent_game_relax_minutes),
                floor(duration / MILLIS_PER_MINUTE.toDouble()).toLong())
        }
        val hours = duration / MILLIS_PER_HOUR.toDouble()
        // Durations of 99 hours or more show the capped text instead of a number.
        if (hours >= MAX_HOURS_DISPLAY) {
            return AppContext.getString(R.string.recent_game_relax_99_plus_hours)
        }
        val roundedHours =
            floor(hours * DECIMAL_PLACES_FACTOR) / DECIMAL_PLACES_FACTOR
        return String.format(AppContext.getString(R.string.recent_game_relax_hours),
            roundedHours)
    }

    /**
     * 根据预约时间获取calendar日程提醒时间
     * 0点至8点之间，日历提醒时间为当天早上8点
     * 22点至24点之间，日历提醒时间为当天上午10点
     * 其他时间，日历提醒时间为当前预约时间
     * @param msTimes long预约时间
     * @return Long
     */
    fun getCalendarScheduleReminderTime(msTimes: Long): Long {
        val result: ZonedDateTime
        val zone = ZoneId.of(BEI_JING_TIME_ZONE) // Asia/Shanghai(东八)
        // The hour is read in the fixed zone regardless of the device zone.
        val localDateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(msTimes), zone)
        val hour = localDateTime.hour
        // Hours 0–7 move to 08:00 and hours 22–23 move back to 10:00 on the same date; other hours
        // keep the original time. Example: 23:30 becomes 10:00 that day, 03:15 becomes 08:00.
        result = if (hour in 0..7) localDateTime.with(LocalTime.of(8, 0))
        else if (hour in 22..23) localDateTime.with(LocalTime.of(10, 0)) else localDateTime
        return result.toInstant().toEpochMilli()
    }

    @SuppressLint("SimpleDateFormat")
    fun getCommentTimeString(nowTime: Long, commentTime: Long): String {

        // Both values are epoch seconds; zero or negative values return an empty string.
        if (nowTime <= 0 || commentTime <= 0) {
            return ""
        }

        return try {
            val calenderNow = Calendar.getInstance().apply {
                // Seconds are scaled to milliseconds before the calendars compare year and
                // day-of-year in the default zone.
                timeInMillis = 1000 * nowTime
            }
            val calenderTime = Calendar.getInstance().apply {
                timeInMillis = 1000 * commentTime
            }
            if (calenderNow.get(Calendar.YEAR) == calenderTime.get(Calendar.YEAR) &&
                calenderNow.get(Calendar.DAY_OF_YEAR) == calenderTime.get(Calendar.DAY_OF_YEAR)
            ) {
                // Same calendar day gives date with time of day; any other day gives the medium
                // date, and any exception gives an empty string.
                getTimeToShortHourAndSeconds(commentTime * 1000)
            } else {
                getTimeToMediumDate(commentTime * 1000)
            }
        } catch (e: Exception) {
            ""
        }
    }
}
