package com.hihonor.gamecenter.com_utils.utils

import java.util.Calendar

object TimeRangeUtils {

    /**
     * Current time in minutes past midnight (HOUR_OF_DAY runs 0..23), so 15:25 gives 15*60+25 = 925.
     * Both bounds are inclusive.
     */
    fun isCurrentTimeInRange(startTime: Long, endTime: Long): Boolean {
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY) // 24小时制的小时
        val minute = calendar.get(Calendar.MINUTE) // 分钟
        val currentTimeInMinutes = (hour * 60 + minute).toLong() // 转换为分钟
        return currentTimeInMinutes in startTime..endTime
    }
}
