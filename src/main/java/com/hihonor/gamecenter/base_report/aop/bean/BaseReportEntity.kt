package com.hihonor.gamecenter.base_report.aop.bean

import java.io.Serializable

/**
 *  埋点模板基类
 */
open class BaseReportEntity(
    var eventId: String,    //事件ID
    var actionId: Int = 0
) : Serializable
