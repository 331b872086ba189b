/*
 * Turns four welfare sub-page timestamps into request, load and total durations and passes them,
 * with page identifiers, to a report method annotated with an event id. That annotated method has
 * an empty body. The calculate method is the entry point and calls it only when all four
 * timestamps are positive.
 */
package com.hihonor.gamecenter.bu_welfare.report

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

object WelfareReportManager {

    /**
     * The arguments are the payload. The caller below leaves action_id and isMaintenance at their
     * defaults.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000000999")
    fun reportHomePageWelfareSubFragmentReqLoadTime(
        first_page_code: String? = null,
        first_page_id: String? = null,
        current_page_code: String? = null,
        current_page_id: String? = null,
        biz_type: String = "home",
        action_id: Int = 2,
        page_id: String? = null,
        request_time: String, // 请求子页面接口耗时
        load_time: String,    // 子页面加载耗时
        duration: String, // 页面响应耗时
        isMaintenance: String = "true"
    ) {

    }

    //福利埋点
    fun calculateAndReportHomePageWelfareSubFragmentReqLoadTime(
        reportPageParamBean: ReportPageParamBean?,
        pageId: String?,
        subFragmentRequestStartTime: Long,
        subFragmentRequestEndTime: Long,
        subFragmentLoadStartTime: Long,
        subFragmentLoadEndTime: Long
    ) {
        // A zero or negative timestamp is treated as not recorded, and the whole report is
        // skipped.
        if (subFragmentRequestStartTime <= 0 || subFragmentRequestEndTime <= 0 ||
            subFragmentLoadStartTime <= 0 || subFragmentLoadEndTime <= 0) return
        val requestDuration = subFragmentRequestEndTime - subFragmentRequestStartTime
        val loadDuration = subFragmentLoadEndTime - subFragmentLoadStartTime
        // The total runs from request start to load end. For example, request 1000→1300 and load
        // 1350→1600 give 300, 250 and 600.
        val duration = subFragmentLoadEndTime - subFragmentRequestStartTime

        // Each page field falls back to the ReportArgsHelper value when the bean or that field is
        // null. Negative durations are clamped to 0 before being turned into strings.
        reportHomePageWelfareSubFragmentReqLoadTime(
            first_page_code = reportPageParamBean?.first_page_code ?: ReportArgsHelper.first_page_code,
            first_page_id = reportPageParamBean?.first_page_id
                ?: ReportArgsHelper.first_page_id.toString(),
            current_page_code = reportPageParamBean?.current_page_code
                ?: ReportArgsHelper.current_page_code,
            current_page_id = reportPageParamBean?.current_page_id
                ?: ReportArgsHelper.current_page_id.toString(),
            biz_type = "home",
            page_id = pageId,
            request_time = (if (requestDuration <= 0) 0L else requestDuration).toString(),
            load_time = (if (loadDuration <= 0) 0L else loadDuration).toString(),
            duration = (if (duration <= 0) 0L else duration).toString(),
        )
    }
}
