package com.hihonor.gamecenter.base_report.utils

/**
 * 描述: 是否需要上报页面停留时长事件
 */
interface IReportPageStayDurationProvider {
    /**
     * 是否需要上报页面停留时长埋点
     */
    fun isNeedReportPageStayDuration(): Boolean
}
