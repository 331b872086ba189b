package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.aop.annotation.ReportId
import com.hihonor.gamecenter.base_report.aop.annotation.ReportPageEntity
import com.hihonor.gamecenter.base_report.aop.annotation.ReportParam
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

// App detail page, message and notice report methods. Their bodies are empty on purpose:
// the reporting itself is woven in by AOP join points for @GCVarReportPoint.
object GCReportManager {

    @AopKeep
    @GCVarReportPoint
    fun reportAppDetailPageActivityClick(@ReportId evenId: String?, @ReportParam first_page_code: String, @ReportParam current_page_code: String?, @ReportParam from_page_code: String, @ReportParam from_ass_id: String, @ReportParam ass_pos: Int?, @ReportParam item_pos: Int, @ReportParam main_app_package: String?, @ReportParam main_app_id: Int?, @ReportParam main_app_version: String?, @ReportParam post_id: String?, @ReportParam activity_code: String?, @ReportParam link: String?, @ReportParam res_id: String?, @ReportParam forum_id: String?, @ReportPageEntity reportPageParamBean: ReportPageParamBean?) {
    }

    /**
     * The page ids are Strings here, unlike the Int? ids of the message methods. The signature
     * matches reportAppDetailPageNoticeInExposure.
     */
    @AopKeep
    @GCVarReportPoint
    fun reportAppDetailPageActivityExposure(@ReportId evenId: String?, @ReportParam first_page_code: String, @ReportParam current_page_code: String?, @ReportParam first_page_id: String, @ReportParam current_page_id: String?, @ReportParam from_page_code: String, @ReportParam from_ass_id: String, @ReportParam ass_pos: Int?, @ReportParam main_app_package: String?, @ReportParam main_app_id: Int?, @ReportParam main_app_version: String?, @ReportParam exposure: String?, @ReportParam forum_id: String?, @ReportPageEntity reportPageParamBean: ReportPageParamBean?) {
    }

    /**
     * Every argument except from_ass_id may be null. click_type and the page bean are what set
     * this apart from reportAppDetailPageMessageMoreExposure.
     */
    @AopKeep
    @GCVarReportPoint
    fun reportAppDetailPageMessageClick(@ReportId evenId: String?, @ReportParam first_page_code: String?, @ReportParam current_page_code: String?, @ReportParam from_page_code: String?, @ReportParam first_page_id: Int?, @ReportParam current_page_id: Int?, @ReportParam from_page_id: Int?, @ReportParam from_ass_id: String, @ReportParam ass_pos: Int?, @ReportParam main_app_package: String?, @ReportParam main_app_id: Int?, @ReportParam main_app_version: String?, @ReportParam forum_id: String?, @ReportParam ass_id: String?, @ReportParam ass_name: String?, @ReportParam item_pos: Int?, @ReportParam post_id: String?, @ReportParam is_more: Int?, @ReportParam is_video: Int?, @ReportParam click_type: Int?, @ReportPageEntity reportPageParamBean: ReportPageParamBean?) {
    }

    @AopKeep
    @GCVarReportPoint
    fun reportAppDetailPageMessageMoreExposure(@ReportId evenId: String?, @ReportParam first_page_code: String?, @ReportParam current_page_code: String?, @ReportParam from_page_code: String?, @ReportParam first_page_id: Int?, @ReportParam current_page_id: Int?, @ReportParam from_page_id: Int?, @ReportParam from_ass_id: String, @ReportParam ass_pos: Int?, @ReportParam main_app_package: String?, @ReportParam main_app_id: Int?, @ReportParam main_app_version: String?, @ReportParam forum_id: String?, @ReportParam ass_id: String?, @ReportParam ass_name: String?, @ReportParam item_pos: Int?, @ReportParam post_id: String?, @ReportParam is_more: Int?, @ReportParam is_video: Int?) {
    }

    /**
     * This takes the same arguments as reportAppDetailPageActivityClick, with the same non-null
     * ones.
     */
    @AopKeep
    @GCVarReportPoint
    fun reportAppDetailPageNoticeClick(@ReportId evenId: String?, @ReportParam first_page_code: String, @ReportParam current_page_code: String?, @ReportParam from_page_code: String, @ReportParam from_ass_id: String, @ReportParam ass_pos: Int?, @ReportParam item_pos: Int, @ReportParam main_app_package: String?, @ReportParam main_app_id: Int?, @ReportParam main_app_version: String?, @ReportParam post_id: String?, @ReportParam activity_code: String?, @ReportParam link: String?, @ReportParam res_id: String?, @ReportParam forum_id: String?, @ReportPageEntity reportPageParamBean: ReportPageParamBean?) {
    }

    /**
     * This takes the same arguments as reportAppDetailPageActivityExposure, and first_page_id is
     * non-null here.
     */
    @AopKeep
    @GCVarReportPoint
    fun reportAppDetailPageNoticeInExposure(@ReportId evenId: String?, @ReportParam first_page_code: String, @ReportParam current_page_code: String?, @ReportParam first_page_id: String, @ReportParam current_page_id: String?, @ReportParam from_page_code: String, @ReportParam from_ass_id: String, @ReportParam ass_pos: Int?, @ReportParam main_app_package: String?, @ReportParam main_app_id: Int?, @ReportParam main_app_version: String?, @ReportParam exposure: String?, @ReportParam forum_id: String?, @ReportPageEntity reportPageParamBean: ReportPageParamBean?) {
    }

    /**
     * The page ids use mixed types here: first_page_id and current_page_id are String?, while
     * from_page_id is Int?. The message methods take all three as Int?.
     */
    @AopKeep
    @GCVarReportPoint
    fun reportAppDetailPageStrategyMessageExposure(@ReportId evenId: String?, @ReportParam first_page_code: String?, @ReportParam current_page_code: String?, @ReportParam from_page_code: String?, @ReportParam first_page_id: String?, @ReportParam current_page_id: String?, @ReportParam from_page_id: Int?, @ReportParam from_ass_id: String, @ReportParam ass_pos: Int?, @ReportParam main_app_package: String?, @ReportParam main_app_id: Int?, @ReportParam main_app_version: String?, @ReportParam forum_id: String?, @ReportParam ass_id: String?, @ReportParam ass_name: String?, @ReportParam exposure: String?, @ReportPageEntity reportPageParamBean: ReportPageParamBean?) {
    }

}
