package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.aop.annotation.ReportPageEntity
import com.hihonor.gamecenter.base_report.utils.BaseReportArgs
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams

/**
 * Report points for search page events.
 */
object SearchReportHelper : BaseReportArgs() {

    // 搜索联想词曝光
    @AopKeep
    @GCVarReportPoint(eventId = "8810052202")
    private fun reportHotWordByPageExposure(
        exposure: String,
        ass_id: String = "",
        ass_type: String = "",
        ass_pos: String?,
        from_page_id: String? = XReportParams.PagesParams.from_page_id,
        from_page_code: String? = ReportArgsHelper.from_page_code,
        first_page_id: String? = null,
        current_page_id: String? = null,
        first_page_code: String? = null,
        current_page_code: String? = null,
        @ReportPageEntity
        reportPageParamBean: ReportPageParamBean? = null,
    ) {
        // report api
    }

    // 搜索热词曝光
    @AopKeep
    @GCVarReportPoint(eventId = "8810052202")
    private fun reportHotWordExposure(
        exposure: String,
        from_page_id: String? = XReportParams.PagesParams.from_page_id,
        from_page_code: String? = ReportArgsHelper.from_page_code,
        first_page_id: String? = null,
        current_page_id: String? = null,
        first_page_code: String? = null,
        current_page_code: String? = null,
        @ReportPageEntity
        reportPageParamBean: ReportPageParamBean? = null,
    ) {
        // report api
    }
}
