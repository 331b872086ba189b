/*
 * Tests whether the current local time of day lies in any period of a flat list of second offsets.
 */
package com.hihonor.appmarket.ktext

import java.util.Calendar

/**
 * 是否属于当天的时间段
 *
 * @return true在时间段内，false不在
 */
fun List<Int>.inPeriod(): Boolean {
    val todayBegin = Calendar.getInstance().let {
        it[Calendar.HOUR_OF_DAY] = 0
        it[Calendar.MINUTE] = 0
        it[Calendar.SECOND] = 0
        it[Calendar.MILLISECOND] = 0
        it.timeInMillis
    }
    val dayCurrent = (System.currentTimeMillis() - todayBegin) / 1000
    val periodSize = size - 1
    val periodList = mutableListOf<Pair<Int, Int>>()
    // Elements pair up as [start, end) seconds since local midnight, e.g. [3600, 7200] covers
    // 01:00 to 01:59:59; an odd last element is dropped and an empty list returns false.
    for (j in 0 until periodSize step 2) {
        val p = this[j] to this[j + 1]
        periodList.add(p)
    }
    periodList.forEach { period ->
        if (dayCurrent in period.first until period.second) {
            return true
        }
    }
    return false
}
