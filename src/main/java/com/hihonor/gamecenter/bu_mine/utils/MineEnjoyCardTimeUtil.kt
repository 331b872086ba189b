/*
 * Formats timestamps and "yyyy-MM-dd" strings as dates ordered for the phone's language.
 * getTimeString parses its input and hands the millis to getDateString, which chooses a pattern
 * from the language code. Any parse or format error yields an empty string.
 */
package com.hihonor.gamecenter.bu_mine.utils

import android.annotation.SuppressLint

import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object MineEnjoyCardTimeUtil {
    const val TIMETYPE_YYYYMMDD: String = "yyyy/MM/dd"

    /**
     * Uses the system preferred locale from DateTimeUtils, so the output follows the phone
     * language rather than the app's default locale.
     */
    fun getDateString(timestamp: Long, timeType: String = TIMETYPE_YYYYMMDD): String {
        return getDateString(timestamp, DateTimeUtils.getSysPreferredLocale(), timeType)
    }

    /**
     * 根据不同的手机语言转换生效时间/过期时间 format
     */
    @SuppressLint("SimpleDateFormat")
    fun getDateString(
        timestamp: Long,
        locale: Locale,
        timeType: String
    ): String {
        return try {
            // The caller's pattern in the default locale applies only to languages not matched
            // below; apart from "zh", every matched branch ignores timeType.
            var mFormatter: DateFormat = SimpleDateFormat(timeType)
            // Matches only the language code, so region variants such as en_GB still get the US
            // month-first order.
            when (locale.language) {
                "ar" -> {
                    mFormatter = SimpleDateFormat("dd/MM/yyyy", Locale("ar"))
                }
                "fa" -> {
                    mFormatter = SimpleDateFormat("dd/MM/yyyy", Locale("fa"))
                }
                "ur" -> {
                    mFormatter = SimpleDateFormat("dd/MM/yyyy", Locale("ur"))
                }
                "az", "it" -> {
                    mFormatter = SimpleDateFormat("dd-MM-yyyy")
                }
                "lt" -> {
                    mFormatter = SimpleDateFormat("yyyy-MM-dd")
                }
                "iw" -> {
                    // "iw" is the legacy Java code for Hebrew, which Locale reports even when "he"
                    // is requested.
                    mFormatter = SimpleDateFormat("dd/MM/yyyy", Locale("iw"))
                }
                "am", "as", "be", "ca", "fi", "gu", "kn", "ml", "pa", "ru", "sw", "uk", "uz",
                "vi", "mr", "ta", "th", "tr", "mi", "or", "pt", "mai" -> {
                    mFormatter = SimpleDateFormat("dd/MM/yyyy")
                }
                "bg", "ro", "sl", "sr", "pl", "bs" -> {
                    mFormatter = SimpleDateFormat("dd.MM.yyyy")
                }
                "en" -> {
                    mFormatter = SimpleDateFormat("MM/dd/yyyy", Locale.US)
                }
                "zh" -> {
                    mFormatter = SimpleDateFormat(timeType, Locale.CHINA)
                }
                "hr" -> {
                    mFormatter = SimpleDateFormat("dd.MM.yyyy")
                }
                else -> {
                }
            }
            val date = Date(timestamp)
            // The default time zone is used, so the same timestamp can show a different day on
            // devices in other zones.
            mFormatter.format(date)
        } catch (e: Exception) {
            ""
        }
    }

    // 传入的endTime 为yyyy-MM-dd 这样的格式
    fun getTimeString(endTime: String?, timeType: String = TIMETYPE_YYYYMMDD): String {
        // Null or empty input, and any parse failure below, return "".
        var tempDate = ""
        if (endTime.isNullOrEmpty()) {
            return tempDate
        }
        // Only the leading yyyy-MM-dd part is read; SimpleDateFormat.parse ignores trailing text
        // such as a time.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        try {
            val date = sdf.parse(endTime)
            val time = date.time
            tempDate = getDateString(time, timeType)
        } catch (e: Throwable) {
        }
        return tempDate
    }
}
