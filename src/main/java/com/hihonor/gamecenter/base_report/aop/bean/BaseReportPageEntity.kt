/*
 * Serializable base class for page report templates, with one nullable field.
 */
package com.hihonor.gamecenter.base_report.aop.bean

import java.io.Serializable

/**
 *  页面埋点模板基类
 */
open class BaseReportPageEntity : Serializable {
    var intentAssId: String? = null
}
