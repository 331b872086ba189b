/*
 * Formats a millisecond timestamp string as a date, or as a date and time, in the device's default
 * time zone. The second method switches to a day-first pattern when the system's preferred locale
 * language is Urdu.
 */
package com.hihonor.gamecenter.bu_mine.utils

import android.annotation.SuppressLint
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

/**
 * @ClassName TimeZoneTransform
 */
object TimeZoneTransform {
    private fun getCurrentTimeZone(): String {
        return TimeZone.getDefault().id //获取当前时区ID
    }

    /**
     * @param time 毫秒时间戳字符串
     * @return 返回年月日
     * @Description 将时间转换成年月日
     */
    fun timeToDate(time: String?): String? {
        val date = Calendar.getInstance()
        date.clear()
        // Long.valueOf throws NumberFormatException for a null or non-numeric string, so callers
        // must pass digits; for example "0" gives 1970/01/01 in a UTC zone.
        date.timeInMillis = java.lang.Long.valueOf(time)
        val dateFormat: DateFormat = SimpleDateFormat("yyyy/MM/dd")
        dateFormat.timeZone = TimeZone.getTimeZone(getCurrentTimeZone())
        return dateFormat.format(date.time)
    }

    /**
     * @param time 毫秒时间戳字符串
     * @return 返回年月日-时分
     * @Description 将时间转换成年月日 时分
     */
    @SuppressLint("SimpleDateFormat")
    fun timeToDateAndHours(time: String?): String? {
        val date = Calendar.getInstance()
        date.clear()
        date.timeInMillis = java.lang.Long.valueOf(time)
        val dateFormat: DateFormat
        /*判断是否是乌尔都语系统，是则修改日期格式*/
        if (DateTimeUtils.getSysPreferredLocale().language == "ur") {
            // For example, 0 in UTC renders as 01/01/1970 00:00 here and as 1970/01/01 00:00
            // otherwise.
            dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm")
        } else {
            dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm")
        }
        dateFormat.timeZone = TimeZone.getTimeZone(getCurrentTimeZone())
        return dateFormat.format(date.time)
    }
}
