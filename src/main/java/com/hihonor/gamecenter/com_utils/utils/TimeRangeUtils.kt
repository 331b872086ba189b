package com.hihonor.gamecenter.com_utils.utils

import java.util.Calendar

object TimeRangeUtils {

    /**
     * Current time in minutes past the last midnight or noon (HOUR runs 0..11), so 3:25 and 15:25
     * both give 3*60+25 = 205. Both bounds are inclusive.
     */
    fun isCurrentTimeInRange(startTime: Long, endTime: Long): Boolean {
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR) // 12小时制的小时
        val minute = calendar.get(Calendar.MINUTE) // 分钟
        val currentTimeInMinutes = (hour * 60 + minute).toLong() // 转换为分钟
        return currentTimeInMinutes in startTime..endTime
    }
}
