/*
 * Builds the data for the game space's seven-day usage chart. The first getLastSevenDayAppUseTime
 * adds up each game's per-day usage map, keyed "0" to "6", into seven totals and rounds each total
 * up to a whole minute. The second overload turns such totals into AppUseTimeBean items whose bar
 * fraction is scaled against a max supplied by the caller.
 */
package com.hihonor.gamecenter.bu_game_space.utils

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_game_space.bean.AppUseTimeBean
import com.hihonor.gamecenter.bu_game_space.bean.SpaceGameAppBean

object GameSpaceTimeDateHelper {
    private const val TAG = "DateTimeUtils"

    const val ONE_MIN = 60 * 1000L

    fun getLastSevenDayAppUseTime(spaceGameList: List<SpaceGameAppBean>): List<Long> {
        // The list index matches the map key. A game with no entry for a day adds 0.
        val useTimeList: MutableList<Long> = MutableList(7) { 0 }
        spaceGameList.forEach {
            GCLog.d(TAG, "spaceGameList.latestSevenDayUseTime : ${it.latestSevenDayUseTime}")
            useTimeList[0] += it.latestSevenDayUseTime["0"] ?: 0L
            useTimeList[1] += it.latestSevenDayUseTime["1"] ?: 0L
            useTimeList[2] += it.latestSevenDayUseTime["2"] ?: 0L
            useTimeList[3] += it.latestSevenDayUseTime["3"] ?: 0L
            useTimeList[4] += it.latestSevenDayUseTime["4"] ?: 0L
            useTimeList[5] += it.latestSevenDayUseTime["5"] ?: 0L
            useTimeList[6] += it.latestSevenDayUseTime["6"] ?: 0L
        }
        GCLog.d(TAG, "getLastSevenDayAppUseTime: $useTimeList")

        return getUpAppUseTime(useTimeList)
    }

    fun getLastSevenDayAppUseTime(list: List<Long>, max: Long?): List<AppUseTimeBean> {
        val res = mutableListOf<AppUseTimeBean>()
        list.forEach { value ->
            val bean = AppUseTimeBean().apply {
                originUseTime = value
                // A nonzero value maps to 0.03 plus its share of 0.77, so value == max gives 0.80.
                // For max 600000 and value 300000, the fraction is 0.5 × 0.77 + 0.03 = 0.415.
                useTimePercent = if (value == 0L || max == null) 0f else (value * 0.77 / max + 0.03).toFloat()
            }
            res.add(bean)
        }
        return res
    }

    private fun getUpAppUseTime(rawList: List<Long>): List<Long> {
        val tmpList: MutableList<Long> = mutableListOf()
        rawList.forEach { value ->
            val yu = value % ONE_MIN
            // Rounds up to the next minute. For example, 90000 ms has remainder 30000 and becomes
            // 90000 - 30000 + 60000 = 120000, while exact multiples such as 0 stay unchanged.
            tmpList.add(if (yu == 0L) value else value - yu + ONE_MIN)
        }
        return tmpList
    }
}
