/*
 * Tracks each pending report with its try count in a shared concurrent map; new reports start at 1
 * and a report may retry while the count stays below 4.
 */
package com.hihonor.gamecenter.core_mms

import java.util.concurrent.ConcurrentHashMap

object MMSReportQueueManager {
    private const val MAX_TRY_NUM = 4
    val MMSMap = ConcurrentHashMap<MMSReportBean,Int>()

    fun containsKey(bean: MMSReportBean): Boolean{
        return MMSMap.containsKey(bean)
    }

    fun insert(bean: MMSReportBean){
        if (MMSMap[bean] == null) {
            MMSMap[bean] = 1
        }
    }

    fun isCanReport(bean: MMSReportBean): Boolean{
        val tryNum = MMSMap[bean]
        return tryNum!=null&&tryNum<MAX_TRY_NUM
    }

    /**
     * compute increments atomically, starting at 1 when absent.
     */
    fun update(bean: MMSReportBean){
        MMSMap.compute(bean) { _: MMSReportBean, tryNum: Int? ->
            tryNum?.plus(
                1
            ) ?: 1
        }
    }

    fun isEmpty() = MMSMap.isEmpty()
}
