/*
 * Turns millisecond timestamps into date or date-and-time text whose field order and separator
 * follow a locale's language, and turns a yyyy-MM-dd string into a medium date through
 * DateTimeUtils. The short overloads take the locale from DateTimeUtils.getSysPreferredLocale()
 * and pass it on to the methods that take a locale. Those methods pick a pattern by matching
 * locale.language in a when table and fall back to a fixed pattern for any unlisted language. No
 * state is shared: each call builds its own SimpleDateFormat, and any failure comes back as an
 * empty string instead of an exception.
 */
package com.hihonor.gamecenter.bu_welfare.card.util

import android.annotation.SuppressLint
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object WelfareEnjoyCardTimeUtil {
    /**
     * Patterns a caller can pass as timeType; in getDateString only zh and unlisted languages
     * actually use it.
     */
    const val TIMETYPE_YYYYMMDD : String = "yyyy/MM/dd"
    const val TIMETYPE_YYYY_MM_DD : String = "yyyy-MM-dd"

    /**
     * A call with only a timestamp resolves to the overload below, which has no defaults, so this
     * one runs only when timeType is passed explicitly.
     */
    fun getDateString(timestamp: Long, timeType: String = TIMETYPE_YYYYMMDD): String {
        return getDateString(timestamp, DateTimeUtils.getSysPreferredLocale(), timeType)
    }

    /**
     * Despite the shared name, this returns date plus time with seconds, because it delegates to
     * getDateAndTimeSecondString.
     */
    fun getDateString(timestamp: Long): String {
        return getDateAndTimeSecondString(timestamp, DateTimeUtils.getSysPreferredLocale())
    }

    /**
     *  时间戳转换字符串
     * @param timestamp
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    fun getDateString(timestamp: Long, locale: Locale, timeType: String): String {
        return try {
            val language = locale.language
            // Built before the when, so an invalid timeType throws and yields an empty string even
            // for languages that ignore it; en with yyyy-MM-dd still gives MM/dd/yyyy.
            val defaultFormat: DateFormat = SimpleDateFormat(timeType)
            val sdf = when (language) {
                "am", "gu", "kn", "tr", "uk", "ca", "ml", "as", "be", "fi", "mi", "mr", "or",
                "pa", "pt", "ru", "sw", "ta", "th", "uz", "vi",
                "mai" -> SimpleDateFormat("dd/MM/yyyy")

                "az", "it" -> SimpleDateFormat("dd-MM-yyyy")
                "bg", "bs", "pl", "ro", "sl", "sr" -> SimpleDateFormat("dd.MM.yyyy")
                "ar" -> SimpleDateFormat("dd/MM/yyyy", Locale("ar"))
                "en" -> SimpleDateFormat("MM/dd/yyyy", Locale.US)
                "fa" -> SimpleDateFormat("dd/MM/yyyy", Locale("fa"))
                "hr" -> SimpleDateFormat("dd.MM.yyyy")
                "iw" -> SimpleDateFormat("dd/MM/yyyy", Locale("iw"))
                "lt" -> SimpleDateFormat("yyyy-MM-dd")
                "ur" -> SimpleDateFormat("dd/MM/yyyy", Locale("ur"))
                "zh" -> SimpleDateFormat(timeType, Locale.CHINA)
                else -> defaultFormat
            }
            // Formats in the default time zone; a pattern built without a Locale also uses the
            // default locale's symbols.
            sdf.format(Date(timestamp))
        } catch (e: Exception) {
            ""
        }
    }

    /**
     *  时间戳转换字符串
     * @param stamp
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    fun getDateAndTimeSecondString(stamp: Any?, locale: Locale = DateTimeUtils.getSysPreferredLocale()): String {
        var strTime: String
        return try {
            // Only String and Long are accepted; an Int or a null stamp returns an empty string.
            val timeStamp = when (stamp) {
                is String -> {
                    // This return leaves the whole function, not just the when, so the catch below
                    // is never reached.
                    if (stamp.isEmpty()) return ""
                    // A numeric string too large for Long still throws in toLong and ends in the
                    // catch as an empty string.
                    if (!StringUtil.isNumeric(stamp.toString())) return ""
                    stamp.toLong()
                }

                is Long -> stamp
                else -> return ""
            }
            val language = locale.language
            val date = Date(timeStamp)
            // HH gives 24-hour time for every branch; zh always uses yyyy-MM-dd here, and unlisted
            // languages get yyyy/MM/dd HH:mm:ss.
            strTime = when (language) {
                "ar" -> SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale("ar")).format(date)
                "az", "it" -> SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(date)
                "en" -> SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US).format(date)
                "iw" -> SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale("iw")).format(date)
                "ru", "pt", "sw", "th", "uz", "vi", "be", "pa", "ta", "mi", "fi", "or", "mr", "as",
                "mai" -> SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(date)

                "bg", "bs", "pl", "ro", "sl", "sr" -> SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(
                    date
                )

                "fa" -> SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale("fa")).format(date)
                "hr" -> SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(date)
                "lt" -> SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
                "ur" -> SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale("ur")).format(date)
                "zh" -> SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date)
                "ca", "ml" -> SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(date)
                else -> SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(date)
            }
            strTime
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Reads endTime as yyyy-MM-dd and passes its epoch milliseconds to
     * DateTimeUtils.getTimeToMediumDate; null, empty or unparseable input gives an empty string.
     */
    fun getTimeString(endTime: String?, timeType: String = TIMETYPE_YYYYMMDD): String {
        var timeStr = ""
        if (!endTime.isNullOrEmpty()) {
             // parse reads only a leading match, so text after the day does not make it fail,
             // while a mismatch at the start throws and runCatching turns that into null.
             val inDataFormat = SimpleDateFormat("yyyy-MM-dd")
            timeStr = kotlin.runCatching {
                val expireDate = inDataFormat.parse(endTime) as Date
                DateTimeUtils.getTimeToMediumDate(expireDate.time)
            }.getOrNull() ?: ""
        }
        return timeStr
    }
}
