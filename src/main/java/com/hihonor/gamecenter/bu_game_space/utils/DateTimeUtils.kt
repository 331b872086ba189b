/*
 * Turns game-space usage durations and timestamps into chart data and localized display strings.
 * Each game's seven-day usage map is summed slot by slot and rounded up to whole minutes, and
 * those values can then be scaled against a maximum into bar fractions. Durations become hour and
 * minute text, and past timestamps become relative "ago" text, built from string and plural
 * resources read through AppContext. Dates are parsed and formatted with SimpleDateFormat; the
 * output pattern depends on the locale's language, and parse failures fall back to 0.
 */
package com.hihonor.gamecenter.bu_game_space.utils

import android.annotation.SuppressLint

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.uitls.DateUtils
import com.hihonor.gamecenter.bu_game_space.R
import com.hihonor.gamecenter.bu_game_space.bean.AppUseTimeBean
import com.hihonor.gamecenter.bu_game_space.bean.SpaceGameAppBean
import com.hihonor.gamecenter.com_utils.utils.AppContext

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.math.ceil

object DateTimeUtils {
    /**
     * Millisecond units used as thresholds in getTimeBeforeString, where a month is a fixed 30
     * days, so THREE_MONTH is 90 days.
     */
    const val ONE_MIN: Long = 1000L * 60
    private const val ONE_HOUR = ONE_MIN * 60
    private const val ONE_DAY = ONE_HOUR * 24
    private const val ONE_MONTH = ONE_DAY * 30
    private const val THREE_MONTH = ONE_MONTH * 3
    private const val tenth_of_one_hour = 360000
    const val one_hour = 3600000
    private const val TAG = "DateTimeUtils"

    private const val NUM_0 = 0
    private const val NUM_6 = 6

    /**
     * Uses the system preferred locale from the base module's DateTimeUtils, a different class
     * that shares this object's name.
     */
    private fun getDateString(timestamp: Long): String {
        return getDateString(timestamp, com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils.getSysPreferredLocale())
    }

    /**
     * Sums slots keyed "0" to "6" across all games; missing keys add 0, other keys are ignored,
     * and an empty list gives seven zeros. Example: slot 0 values of 30_000 and 45_000 sum to
     * 75_000, which rounds up to 120_000.
     */
    fun getLastSevenDayAppUseTime(spaceGameList: List<SpaceGameAppBean>): List<Long> {
        val appUseTimeList = mutableListOf<Long>(0L, 0L, 0L, 0L, 0L, 0L, 0L)
        for (item in spaceGameList) {
            GCLog.d(TAG, "spaceGameList.latestSevenDayUseTime : ${item.latestSevenDayUseTime}")
            appUseTimeList[0] += item.latestSevenDayUseTime[NUM_0.toString()] ?: 0L
            appUseTimeList[1] += item.latestSevenDayUseTime[1.toString()] ?: 0L
            appUseTimeList[2] += item.latestSevenDayUseTime[2.toString()] ?: 0L
            appUseTimeList[3] += item.latestSevenDayUseTime[3.toString()] ?: 0L
            appUseTimeList[4] += item.latestSevenDayUseTime[4.toString()] ?: 0L
            appUseTimeList[5] += item.latestSevenDayUseTime[5.toString()] ?: 0L
            appUseTimeList[6] += item.latestSevenDayUseTime[NUM_6.toString()] ?: 0L
        }
        GCLog.d(TAG, "getLastSevenDayAppUseTime: $appUseTimeList")
        return getUpAppUseTime(appUseTimeList.toList())
    }

    /**
     * 返回指定语言的日期格式
     */
    @SuppressLint("SimpleDateFormat")
    fun getDateString(timestamp: Long, locale: Locale): String {
        // Any exception yields an empty string instead of propagating.
        return try {
            // Only the language code is matched, so every country variant gets the same pattern;
            // languages not listed get year-first order, and patterns without a locale use the
            // default one.
            val fmt = when (locale.language) {
                "ru", "ms", "uz" -> SimpleDateFormat("dd/MM/yyyy")
                "pl" -> SimpleDateFormat("dd.MM.yyyy", Locale("pl"))
                "ar" -> SimpleDateFormat("dd/MM/yyyy", Locale("ar"))
                "fa" -> SimpleDateFormat("dd/MM/yyyy", Locale("fa"))
                "iw" -> SimpleDateFormat("dd/MM/yyyy", Locale("iw"))
                "ur" -> SimpleDateFormat("dd/MM/yyyy", Locale("ur"))
                "en" -> SimpleDateFormat("MM/dd/yyyy", Locale.US)
                else -> SimpleDateFormat("yyyy/MM/dd")
            }
            fmt.format(Date(timestamp))
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Zero usage or a null maximum gives 0; otherwise the fraction is 0.77 * value / max + 0.03,
     * so a value equal to the maximum gives 0.80. Example: 30 minutes against a 60 minute maximum
     * gives 0.415.
     */
    fun getLastSevenDayAppUseTime(
        list: List<Long>,
        useTimeMax: Long?,
    ): List<AppUseTimeBean> {
        val appUseTimeBeanList = ArrayList<AppUseTimeBean>()
        list.forEach {
            val appUseTimeBean = AppUseTimeBean()
            appUseTimeBean.originUseTime = it
            appUseTimeBean.useTimePercent =
                if (it == 0L || useTimeMax == null) 0f else (0.77 * it / useTimeMax + 0.03).toFloat()
            appUseTimeBeanList.add(appUseTimeBean)
        }
        return appUseTimeBeanList
    }

    /**
     * 分钟向上取整
     * @param originUseTimeList List<Long>
     * @return List<Long>
     */
    private fun getUpAppUseTime(originUseTimeList: List<Long>): List<Long> {
        val timeList = mutableListOf<Long>()
        originUseTimeList.forEach {
            var time: Long = it
            // Rounds up only when there is a remainder: 61_000 becomes 120_000, while 60_000
            // stays.
            if (it % ONE_MIN != 0L) {
                time = it - (it % ONE_MIN) + ONE_MIN
            }
            timeList.add(time)
        }
        return timeList
    }

    /**
     * The time is parsed with the given pattern and zone, then reformatted in the preferred-locale
     * style; a null or unparseable time formats epoch 0.
     */
    fun getDataStringLocale(time: String?, pattern: String?, zone: TimeZone? = null): String {
        return getDateString(getStringToTime(time, pattern, zone))
    }

    /**
     * Labels run from oldest to today as month/day without leading zeros, e.g. 5/4 through 5/10 on
     * May 10. Calendar carries into the previous month when the day drops below 1.
     */
    fun getLastSevenDayString(): MutableList<String> {
        val tList = ArrayList<String>()
        for (i in 6 downTo 0) {
            val instance = Calendar.getInstance()
            instance[Calendar.DATE] = instance[Calendar.DATE] - i
            tList.add((instance[Calendar.MONTH] + 1).toString() + "/" + instance[Calendar.DATE])
        }
        return tList
    }

    @SuppressLint("SimpleDateFormat")
    fun getStringToTime(dateString: String?, pattern: String?, zone: TimeZone? = null): Long {
        val dateFormat = SimpleDateFormat(pattern)
        var date: Date? = null
        try {
            if (zone != null) {
                dateFormat.timeZone = zone
            }
            if (dateString != null) {
                date = dateFormat.parse(dateString)
            }
        } catch (e: Exception) {
            e.message
        }
        return date?.time ?: 0L
    }

    /**
     * 获取之前的时间
     * @param time Long
     * @return String
     */
    fun getTimeBeforeString(time: Long): String {
        var timeStr: String =
            AppContext.appContext.getResources().getString(R.string.game_space_no_played_lately)
        if (time == 0L) {
            return timeStr
        }
        val nowTimeStamp = System.currentTimeMillis()
        // Picks the largest unit strictly exceeded and truncates when dividing, so exactly one day
        // shows as 24 hours and 45 days shows as 1 month. A future time or a zero difference keeps
        // the not-played-lately text.
        var timeDiffStamp: Long = nowTimeStamp - time
        if (timeDiffStamp > THREE_MONTH) {
            timeStr =
                AppContext.appContext.getResources()
                    .getString(R.string.game_space_long_time_ago)
        } else if (timeDiffStamp > ONE_MONTH) {
            timeDiffStamp /= ONE_MONTH
            timeStr = AppContext.appContext.getResources()
                .getQuantityString(
                    R.plurals.game_space_month_ago,
                    timeDiffStamp.toInt(), timeDiffStamp
                )
        } else if (timeDiffStamp > ONE_DAY) {
            timeDiffStamp /= ONE_DAY
            timeStr = AppContext.appContext.getResources()
                .getQuantityString(
                    R.plurals.game_space_day_ago,
                    timeDiffStamp.toInt(), timeDiffStamp
                )
        } else if (timeDiffStamp > ONE_HOUR) {
            timeDiffStamp /= ONE_HOUR
            timeStr = AppContext.appContext.getResources()
                .getQuantityString(
                    R.plurals.game_space_hour_ago,
                    timeDiffStamp.toInt(), timeDiffStamp
                )
        } else if (timeDiffStamp > ONE_MIN) {
            timeDiffStamp /= ONE_MIN
            timeStr = AppContext.appContext.getResources()
                .getQuantityString(
                    R.plurals.game_space_min_ago,
                    timeDiffStamp.toInt(), timeDiffStamp
                )
        } else if (timeDiffStamp > 0L) {
            timeStr = AppContext.appContext.getResources().getString(R.string.game_space_just_now)
        }
        return timeStr
    }

    /**
     * 时间毫秒值转通用的显示形式
     */
    fun getTimeString(milliseconds: Long): String {
        // Rounds up to whole minutes first, then splits into hours and leftover minutes. Example:
        // 3_661_000 ms is about 61.02 minutes, which rounds to 62, giving 1 hour and 2 minutes;
        // 3_600_000 gives 1 hour with 0 minutes and takes the hours-only branch.
        val time_hour: Int = (ceil(milliseconds / ONE_MIN.toDouble()).toLong() * ONE_MIN / ONE_HOUR).toInt()
        val time_minuate: Int = (ceil(milliseconds / ONE_MIN.toDouble()).toLong() % 60).toInt()
        var time_all = ""
        if (time_hour > 0 && time_minuate > 0) {
            val sum = AppContext.appContext.getResources()
                .getString(R.string.game_space_chart_hour_and_minute)
            val h = AppContext.appContext.getResources()
                .getQuantityString(R.plurals.game_space_chart_hour, time_hour, time_hour)
            val m = AppContext.appContext.getResources()
                .getQuantityString(R.plurals.game_space_chart_minute, time_minuate, time_minuate)
            // The combined resource is a format string that takes the hour text and then the
            // minute text.
            time_all = java.lang.String.format(sum, h, m)
        } else if (time_hour > 0) {
            time_all = AppContext.appContext.getResources()
                .getQuantityString(R.plurals.game_space_chart_hour, time_hour, time_hour)
        } else if (time_minuate > 0) {
            time_all = AppContext.appContext.getResources()
                .getQuantityString(R.plurals.game_space_chart_minute, time_minuate, time_minuate)
        } else {
            // Zero or negative input ends up here and shows zero minutes.
            time_all = AppContext.appContext.getResources()
                .getQuantityString(R.plurals.game_space_chart_minute, 0, 0)
        }
        return time_all
    }

    /**
     * Gives the same output as getTimeString under another name.
     */
    fun longInvertTimePass(milliseconds: Long): String {
        return getTimeString(milliseconds)
    }
}
