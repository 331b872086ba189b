package com.hihonor.gamecenter.base_report.bean

import java.io.Serializable
import java.util.LinkedHashMap

/**
 *  事件埋点模板类
 */
data class HiReportBean(
    var eventId: String,    //事件ID
    var eventMap: LinkedHashMap<String, String>,    //事件参数Map
    var isReport: Boolean
) : Serializable
