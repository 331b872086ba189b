/*
 * Converts timestamps to display strings and parses date strings back to milliseconds, picking a
 * day/month/year order by language code. getDateAndTimeString and getDateString each map a
 * language code to a SimpleDateFormat pattern, with a fallback pattern for codes they do not list.
 * The other helpers use fixed patterns, or the language read once into the shared language field.
 * Formatting helpers that catch exceptions return an empty string on bad input, while the parsers
 * fall back to the current time.
 */
package com.hihonor.gamecenter.bu_base.uitls

import android.annotation.SuppressLint

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /**
     * Read once when the object is first initialized, so getCurrentDate and getCurrentTime do not
     * see a system language change made after that.
     */
    private val language = LanguageHelper.getSysPreferredLocale().language

    private const val TAG = "DateUtils"
    private const val TIME_PATTERN = "dd/MM/yyyy HH:mm"
    private const val TIME_PATTERN_POLISH = "dd.MM.yyyy HH:mm"
    /**
     * 1 * 60 * 1000 = 60,000 ms, so HOUR_MILLIS is 3,600,000 and DAY_MILLIS is 86,400,000.
     */
    private const val MINUTE_MILLIS = 1 * 60 * 1000

    /**
     * The number of milliseconds in an hour
     */
    const val HOUR_MILLIS = 60 * MINUTE_MILLIS

    /**
     * The number of milliseconds in a day
     */
    const val DAY_MILLIS = 24 * HOUR_MILLIS


    const val SECOND_MILLIS = 1000

    /**
     * Formats with the locale returned by DateTimeUtils.getSysPreferredLocale().
     */
    fun getDateAndTimeString(stamp: Any?): String {
        return getDateAndTimeString(stamp, DateTimeUtils.getSysPreferredLocale())
    }

    @SuppressLint("SimpleDateFormat")
    fun getDateAndTimeString(stamp: Any?, locale: Locale): String {
        var dateAndTimeString = ""
        try {
            var dateFormat: SimpleDateFormat? = null
            // Only a non-empty numeric String or a Long is accepted, so "12345" becomes 12345L.
            // Any other type, including null or Int, and any empty or non-numeric string return ""
            // early.
            val timeStamp: Long = when (stamp) {
                is String -> if (stamp.isNotEmpty() && StringUtil.isNumeric(stamp)) {
                    stamp.toLong()
                } else return dateAndTimeString

                is Long -> stamp
                else -> return dateAndTimeString
            }

            // Only locale.language is matched, so the country is ignored. Branches that build
            // SimpleDateFormat without a Locale format with the device default locale, and any
            // unlisted language leaves dateFormat null.
            when (locale.language) {
                "ar", "iw", "fa", "ur" -> dateFormat = SimpleDateFormat(
                    TIME_PATTERN,
                    Locale(locale.language)
                )

                "en" -> dateFormat = SimpleDateFormat(
                    "MM/dd/yyyy HH:mm",
                    Locale.US
                )

                "zh" -> dateFormat = SimpleDateFormat(
                    "yyyy\u5E74MM\u6708dd\u65E5 HH:mm",
                    Locale.CHINA
                )

                "az", "it" -> dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm")

                "uz",
                "ru",
                "be",
                "ml",
                "ca",
                "mi",
                "mr",
                "or",
                "ta",
                "mai",
                "th",
                "vi",
                "fi",
                "sw",
                "pa",
                "pt",
                "as" -> dateFormat = SimpleDateFormat(
                    TIME_PATTERN
                )

                "pl", "ro", "sl", "sr", "bs", "bg" -> {
                    //波兰语 日期格式要求为 dd.MM.yyyy
                    dateFormat = SimpleDateFormat(TIME_PATTERN_POLISH)
                }

                "hr" -> dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm")
                "lt" -> dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
            }
            // Languages with no branch get year-first "yyyy/MM/dd HH:mm".
            dateAndTimeString = if (dateFormat == null) {
                val date = Date(timeStamp)
                SimpleDateFormat(
                    "yyyy/MM/dd HH:mm"
                ).format(date)
            } else {
                val date = Date(timeStamp)
                dateFormat.format(date)
            }
        } catch (_: Exception) {

        }
        // Stays "" if any step threw, for example when toLong overflows on a numeric string too
        // long for a Long.
        return dateAndTimeString
    }

    /**
     * 将长时间格式字符串转换为  dd/MM/yyyy HH:mm
     */
    fun timeFormat(time: String?, local: Locale?): String {
        try {
            // A null or empty time, or a null locale, yields "". A non-numeric string makes toLong
            // throw, which is caught and also yields "".
            if (!time.isNullOrEmpty() && local != null) {
                return timeFormat(time.toLong(), local)
            }
        } catch (_: Exception) {
        }
        return ""
    }

    private fun timeFormat(time: Long, local: Locale): String {
        // The pattern is always day/month/year with slashes, whatever the locale.
        val newData: String = SimpleDateFormat(TIME_PATTERN, local).format(Date(time))
        return newData
    }

    /**
     * 判断是否是其他年
     */
    private fun checkIsOtherYear(times: Long): Boolean {
        // Formats both now and times as four-digit years in the default time zone and compares the
        // strings. For example, "2023" against "2024" gives true.
        val str = "yyyy"
        val currentTime = System.currentTimeMillis()
        val format: DateFormat = SimpleDateFormat(str)
        val date = Date(currentTime)
        val currentDate = format.format(date)
        val date1 = Date(times)
        val resDate = format.format(date1)
        return !currentDate.contentEquals(resDate)
    }

    /**
     * 将时间戳转换成 yyyy/MM/dd的字符串类型
     */
    fun convertLongToDateString(timestamp: Long): String {
        // Uses the device default locale, not the system preferred locale used by getDateString.
        val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        return simpleDateFormat.format(Date(timestamp))
    }

    fun formatLongToDate(timeMillis: Long): String {
        val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
        return simpleDateFormat.format(Date(timeMillis))
    }

    /**
     * 根据毫秒获取对应的时间
     *
     * @param value  毫秒
     * @return dd/MM/yyyy HH:mm（波兰语为 dd.MM.yyyy HH:mm）
     */
    @SuppressLint("SimpleDateFormat")
    fun getCurrentDate(value: Long): String {
        var formattedDate = ""
        try {
            // Only "pl" switches to dots here, while getDateAndTimeString also uses dots for ro,
            // sl, sr, bs and bg.
            val sdf = SimpleDateFormat(
                if (language.lowercase(Locale.getDefault()) == "pl") {
                    //波兰语 日期格式要求为 dd.MM.yyyy
                    "dd.MM.yyyy HH:mm"
                } else {
                    "dd/MM/yyyy HH:mm"
                }
            )
            formattedDate = sdf.format(Date(value))
        } catch (e: Exception) {
            GCLog.e("DateUtils", e.message)
        }
        return formattedDate
    }

    /**
     * 根据毫秒获取对应的时间
     *
     * @param value  毫秒
     * @return dd/MM/yyyy HH:mm
     */
    @SuppressLint("SimpleDateFormat")
    fun getCurrentDateM(value: Long): String {
        var formattedDate = ""
        try {
            // The pattern is fixed, so the language has no effect.
            val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm")
            formattedDate = sdf.format(Date(value))
        } catch (e: Exception) {
            GCLog.e("DateUtils", e.message)
        }
        return formattedDate
    }

    /**
     * 根据秒获取对应的时间
     *
     * @param value  秒
     * @return dd-MM-yyyy HH:mm:ss（波兰语为 dd.MM.yyyy HH:mm:ss）
     */
    @SuppressLint("SimpleDateFormat")
    fun getCurrentTime(value: Long): String {
        val sdf = SimpleDateFormat(
            if (language.lowercase(Locale.getDefault()) == "pl") {
                //波兰语 日期格式要求为 dd.MM.yyyy
                "dd.MM.yyyy HH:mm:ss"
            } else {
                "dd-MM-yyyy HH:mm:ss"
            }
        )
        // value is in seconds, so 60 becomes 60,000 ms before formatting.
        return sdf.format(Date(value * 1000))
    }

    /**
     * 将 dd-MM-yyyy HH:mm 格式的字符串转换为毫秒
     */
    fun getStringDDMMYYYYToTime(dataString: String?): Long {
        // Example: "05-03-2024 14:30" is parsed with day first into epoch milliseconds.
        return getStringToTime(dataString, "dd-MM-yyyy HH:mm")
    }

    @SuppressLint("SimpleDateFormat")
    fun getStringToLocaleTime(dateString: String?, pattern: String?): String {
        // A null dateString makes the cast throw, and a string that does not match the pattern
        // makes parse throw. Both are caught, and date keeps the current time, which is then
        // formatted as a date via getDateString.
        val sdf = SimpleDateFormat(pattern)
        var date = Date()
        try {
            date = dateString?.let { sdf.parse(it) } as Date
        } catch (e: Exception) {
            e.message
        }
        return getDateString(date.time)
    }

    @SuppressLint("SimpleDateFormat")
    fun getStringToTime(dateString: String?, pattern: String?): Long {
        // Same parsing and fallback as getStringToLocaleTime, but the result is raw epoch
        // milliseconds, so a failed parse returns the current time.
        val sdf = SimpleDateFormat(pattern)
        var date = Date()
        try {
            date = dateString?.let { sdf.parse(it) } as Date
        } catch (e: Exception) {
            e.message
        }
        return date.time
    }

    fun getDateString(timestamp: Long): String {
        // Formats with the locale returned by DateTimeUtils.getSysPreferredLocale().
        return getDateString(timestamp, DateTimeUtils.getSysPreferredLocale())
    }

    @SuppressLint("SimpleDateFormat")
    fun getDateString(timestamp: Long, locale: Locale): String {
        // This initial pattern is always replaced by the when result, and if building the
        // formatter throws, the method returns "" instead.
        var sdf = SimpleDateFormat(
            "MM/dd/yyyy"
        )
        sdf = try {
            // The language list mostly mirrors getDateAndTimeString but has no time part and also
            // lists am, uk, tr, kn and gu. Unlisted languages get month-first "MM/dd/yyyy" instead
            // of year-first.
            when (locale.language) {
                "ar", "iw", "fa", "ur" -> SimpleDateFormat(
                    "dd/MM/yyyy",
                    Locale(locale.language)
                )

                "en" -> SimpleDateFormat(
                    "MM/dd/yyyy",
                    Locale.US
                )

                "zh" -> SimpleDateFormat(
                    "yyyy\u5E74MM\u6708dd\u65E5",
                    Locale.CHINA
                )

                "az", "it" -> SimpleDateFormat("dd-MM-yyyy")

                "am", "uz",
                "ru",
                "uk",
                "be",
                "ml",
                "tr",
                "ca",
                "mi",
                "mr",
                "or",
                "ta",
                "mai",
                "kn",
                "gu",
                "th",
                "vi",
                "fi",
                "sw",
                "pa",
                "pt",
                "as" -> SimpleDateFormat(
                    "dd/MM/yyyy"
                )

                "pl", "ro", "sl", "sr", "bs", "bg" -> SimpleDateFormat(
                    "dd.MM.yyyy"
                )

                "hr" -> SimpleDateFormat("dd.MM.yyyy")
                "lt" -> SimpleDateFormat("yyyy-MM-dd")
                else -> SimpleDateFormat("MM/dd/yyyy")
            }
        } catch (_: Exception) {
            return ""
        }
        return sdf.format(Date(timestamp))
    }

    fun getSystemTimeByLocale(time: Long): String {
        // The output depends on the device default locale and time zone, not on the language
        // field.
        return DateFormat.getDateInstance(DateFormat.DEFAULT).format(Date(time))
    }


    /**
     * 根据毫秒获取对应的日期
     *
     * @param value  毫秒
     * @return yyyy/MM/dd
     */
    @SuppressLint("SimpleDateFormat")
    fun getTime(value: Long): String {
        // Gives the same output as convertLongToDateString, but the device default locale is taken
        // implicitly by the one-argument constructor.
        val sdf = SimpleDateFormat("yyyy/MM/dd")
        return sdf.format(Date(value))
    }
}
