/*
 * Carries one schedule-table change: assembly and schedule ids (defaulting to -1), current and
 * next status, page and position indexes, and an empty-activity flag.
 */
package com.hihonor.gamecenter.bu_base.bean

/**
 * 描述 ：排期表变更数据
 */
data class ScheduleChangeBean(
    var assId: Int = -1,
    var scheduleId: Long = -1,
    var currentScheduleStatus: Int = 0,
    var nextScheduleStatus: Int = 0,
    var assIndex: Int? = 0,
    var pageIndex: Int = 0,
    var flashShopActivityEmpty: Boolean = false,
) {

    companion object {
        const val REQUEST_RETRY_INTERVAL: Long = 500
    }
}
