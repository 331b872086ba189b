package com.hihonor.gamecenter.base_report.utils

import java.util.LinkedHashMap

/**
 * 描述: 是否需要上报页面操作行为
 */
interface IReportPageVisitProvider {

    /**
     * 是否需要上报页面操作行为
     */
    fun isNeedReportPageVisit(): Boolean

    /**
     * 添加特定的页面操作上报参数
     */
    fun addSpecialReportVisitParam(): LinkedHashMap<String, String>
}
