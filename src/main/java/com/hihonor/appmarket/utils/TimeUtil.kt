/*
 * Formats epoch-millisecond timestamps into date strings that depend on the system language, and
 * computes day boundaries, time windows and timeouts. Most format methods choose a pattern from
 * the language of the first system-preferred locale. zh, ml/ru and en get fixed patterns, and any
 * other language falls back to that locale's short DateFormat. Formatting errors give an empty
 * string. getCommentTimeString takes timestamps in seconds and passes them to the private
 * date-and-time formatter or to getCommentDateString. The day-boundary helpers and the date parser
 * use a fixed UTC+8 offset or the Asia/Shanghai zone instead of the device zone.
 */
package com.hihonor.appmarket.utils

import android.annotation.SuppressLint
import android.os.LocaleList
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.min
import unnamed.MessageLogger

object TimeUtil {
    /**
     * Year-month-day pattern with Chinese unit characters and no zero padding, used only by
     * chinaDateToTimeMill.
     */
    private const val CHINA_DATE_1 = "yyyy年M月d日"

    private const val TAG = "TimeUtil"

    private const val SHANGHAI = "Asia/Shanghai"

    const val TIME_7S = 7000

    /** yyyy-MM-dd HH:mm */
    const val SIMPLE_DATE_FORMAT_PATTERN = "yyyy-MM-dd HH:mm"

    @SuppressLint("SimpleDateFormat")
    fun getDateString(timeStamp: Long): String {
        var dateTime = ""
        try {
            val date = Date(timeStamp)
            when (getSysPreferredLocale().language) {
                "zh" -> {
                    val simpleDateFormat = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA)
                    dateTime = simpleDateFormat.format(date)
                }

                "ml", "ru" -> {
                    // No locale is passed here, so digits follow the device default locale.
                    val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
                    dateTime = simpleDateFormat.format(date)
                }

                "en" -> {
                    val simpleDateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
                    dateTime = simpleDateFormat.format(date)
                }

                else -> {
                    // Returns directly, so the formatted value never goes through dateTime.
                    val dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, getSysPreferredLocale())
                    return dateFormat.format(date)
                }
            }
        } catch (e: Exception) {
        }
        return dateTime
    }

    @SuppressLint("SimpleDateFormat")
    fun getUnitDateString(timeStamp: Long): String {
        var dateTime: String
        try {
            val date = Date(timeStamp)
            dateTime =
                DateFormat.getDateInstance(DateFormat.SHORT, getSysPreferredLocale()).format(date)
        } catch (e: Exception) {
            dateTime = ""
        }
        return dateTime
    }

    @SuppressLint("SimpleDateFormat")
    fun getCommentDateString(timeStamp: Long): String {
        var dateTime = ""
        try {
            when (getSysPreferredLocale().language) {
                "zh" -> {
                    val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.CHINA)
                    dateTime = simpleDateFormat.format(Date(timeStamp))
                }

                "ml", "ru" -> {
                    val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
                    dateTime = simpleDateFormat.format(Date(timeStamp))
                }

                "en" -> {
                    val simpleDateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
                    dateTime = simpleDateFormat.format(Date(timeStamp))
                }

                else -> {
                    val date = Date(timeStamp)
                    val dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, getSysPreferredLocale())
                    return dateFormat.format(date)
                }
            }
        } catch (e: Exception) {
        }
        return dateTime
    }

    @SuppressLint("SimpleDateFormat")
    fun getCommentDateOtherString(timeStamp: Long): String {
        var dateTime = ""
        try {
            when (getSysPreferredLocale().language) {
                "zh" -> {
                    val simpleDateFormat = SimpleDateFormat("yyyy/M/d", Locale.CHINA)
                    dateTime = simpleDateFormat.format(Date(timeStamp))
                }

                "ml", "ru" -> {
                    val simpleDateFormat = SimpleDateFormat("d/M/yyyy")
                    dateTime = simpleDateFormat.format(Date(timeStamp))
                }

                "en" -> {
                    val simpleDateFormat = SimpleDateFormat("M/d/yyyy", Locale.US)
                    dateTime = simpleDateFormat.format(Date(timeStamp))
                }

                else -> {
                    val date = Date(timeStamp)
                    val dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, getSysPreferredLocale())
                    return dateFormat.format(date)
                }
            }
        } catch (e: Exception) {
        }
        return dateTime
    }

    @SuppressLint("SimpleDateFormat")
    fun getCommentTimeString(timestamp1: Long, timestamp2: Long): String {
        var dateTime = ""
        // A zero or negative timestamp gives an empty string before any Calendar work.
        if (timestamp1 <= 0 || timestamp2 <= 0) {
            return dateTime
        }
        try {
            val calendar1 = Calendar.getInstance().apply { setTimeInMillis(timestamp1 * 1000) }
            val calendar2 = Calendar.getInstance().apply { setTimeInMillis(timestamp2 * 1000) }
            // Same year and day of year in the default time zone means the same calendar day, so
            // the time of day is shown. Otherwise only the date of timestamp2 is shown.
            dateTime = if (calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] &&
                calendar1[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR]
            ) {
                getDateAndTimeString(timestamp2 * 1000)
            } else {
                getCommentDateString(timestamp2 * 1000)
            }
        } catch (e: Exception) {
        }
        return dateTime
    }

    fun getTodayStartTimeInMillisecond(): Long {
        // The date comes from the default zone, but the instant below is built with a fixed +8
        // offset, so the result is midnight of that date in UTC+8.
        val localDate = LocalDate.now()
        val localTime = LocalTime.MIN
        return LocalDateTime.of(localDate, localTime).toInstant(ZoneOffset.of("+8")).toEpochMilli()
    }

    fun getTodayEndTimeInMillisecond(): Long {
        val localDate = LocalDate.now()
        // LocalTime.MAX ends in nanoseconds, and toEpochMilli truncates them, so the result is the
        // last millisecond of the day, ending in 999.
        val localTime = LocalTime.MAX
        return LocalDateTime.of(localDate, localTime).toInstant(ZoneOffset.of("+8")).toEpochMilli()
    }

    fun getCurrentTimeInMillisecond(): Long {
        // Date and time are read separately in UTC+8 and then joined back into one instant.
        val localDate = LocalDate.now(ZoneOffset.of("+8"))
        val localTime = LocalTime.now(ZoneOffset.of("+8"))
        return LocalDateTime.of(localDate, localTime).toInstant(ZoneOffset.of("+8")).toEpochMilli()
    }

    @SuppressLint("SimpleDateFormat")
    fun getLastUsedTimeString(timeStamp: Long): String {
        // The English locale keeps the digits ASCII whatever the device language is.
        val timeFormat = SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH)
        return try {
            timeFormat.format(Date(timeStamp))
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Returns true only when the current time is strictly after the start and strictly before the
     * end. The +1 on the start turns <= into <.
     */
    fun isNeedShowNormalApp(
        localNotifyStartTime: Long,
        localNotifyEndTime: Long
    ): Boolean {
        val curTimeMillis = System.currentTimeMillis()
        return localNotifyStartTime + 1 <= curTimeMillis &&
                curTimeMillis < localNotifyEndTime
    }

    /**
     * Parses the unpadded Chinese-unit pattern as Asia/Shanghai local midnight. Text that does not
     * match throws ParseException to the caller.
     */
    @Throws(ParseException::class)
    fun chinaDateToTimeMill(dateString: String): Long? {
        val simpleDateFormat = SimpleDateFormat(CHINA_DATE_1)
        //设置时区为上海时区
        simpleDateFormat.timeZone = TimeZone.getTimeZone(SHANGHAI)
        return simpleDateFormat.parse(dateString)?.time
    }

    /**
     * These formatters are created once, with the default locale and time zone, and are reused by
     * every formatData call.
     */
    @SuppressLint("SimpleDateFormat")
    private val DATA_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    @SuppressLint("SimpleDateFormat")
    private val CN_SIMPLE_DATE_FORMAT = SimpleDateFormat("yyyy/M/d")

    @SuppressLint("SimpleDateFormat")
    private val SIMPLE_DATE_FORMAT = SimpleDateFormat("M/d/yyyy")

    /**
     * Turns a full date-time string into a date-only string. Chinese languages get year/month/day
     * and others get month/day/year. If parsing fails, the error is logged and the input is
     * returned unchanged.
     */
    fun formatData(stringDate: String): String {
        return runCatching {
            val dateStr = DATA_FORMAT.parse(stringDate)
            val format = if (dateStr != null) {
                if (isChinese()) {
                    CN_SIMPLE_DATE_FORMAT.format(dateStr)
                } else {
                    SIMPLE_DATE_FORMAT.format(dateStr)
                }
            } else {
                stringDate
            }
            format
        }.onFailure {
            MessageLogger.logMessage("formatData e = ", it.message, TAG)
        }.getOrDefault(stringDate)
    }

    private fun isChinese(): Boolean {
        val language = getSysPreferredLocale().language
        // startsWith is used here, while the format methods compare the language for equality.
        return language.startsWith("zh")
    }

    private fun getSysPreferredLocale(): Locale {
        // Index 0 is the user's first preferred locale, which every language check in this object
        // reads.
        return LocaleList.getDefault()[0]
    }

    /**
     * Returns the smaller of the two timeouts that are still positive. For example, protectTime
     * 5000 with the local end 3000 ms away gives 3000. protectTime 0 with the local end 3000 ms
     * away also gives 3000. Both non-positive gives 0.
     */
    fun getNotifyTimeout(protectTime: Long, localProtectEndTime: Long): Long {
        val localTimeOut = localProtectEndTime - System.currentTimeMillis()
        if (protectTime <= 0 && localTimeOut <= 0) {
            return 0
        } else if (protectTime <= 0) {
            return localTimeOut
        } else if (localTimeOut <= 0) {
            return protectTime
        }
        return min(protectTime, localTimeOut)
    }

    @SuppressLint("SimpleDateFormat")
    private fun getDateAndTimeString(timeStamp: Long): String {
        var dateTime = ""
        try {
            when (getSysPreferredLocale().language) {
                "zh" -> {
                    val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA)
                    dateTime = simpleDateFormat.format(Date(timeStamp))
                }

                "ru" -> {
                    val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm")
                    dateTime = simpleDateFormat.format(Date(timeStamp))
                }

                "en" -> {
                    val simpleDateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.US)
                    dateTime = simpleDateFormat.format(Date(timeStamp))
                }

                else -> {
                    val date = Date(timeStamp)
                    // Other languages get a fixed year-first pattern here, not the locale short
                    // style used by the date-only methods.
                    val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm")
                    dateTime = simpleDateFormat.format(date)
                }
            }
        } catch (e: Exception) {
        }
        return dateTime
    }

    @SuppressLint("SimpleDateFormat")
    fun getDateByFormat(timeStamp: Long, pattern: String): String {
        return if (timeStamp == 0L) {
            ""
        } else {
            SimpleDateFormat(pattern).format(Date(timeStamp))
        }
    }
}
