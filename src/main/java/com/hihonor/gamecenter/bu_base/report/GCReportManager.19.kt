package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import java.util.concurrent.ConcurrentHashMap

// Welfare-center and welfare-detail report entry points. The bodies are empty on purpose:
// the AOP plugin weaves the reporting for the event id of each annotated method.
object GCReportManager {
    @AopKeep
    @GCVarReportPoint(eventId = "8810300003")
    fun reportWelfareDetailToCenter(from_page_code: String, first_page_code: String, item_id: String, ass_pos: Int, item_pos: Int) {
    }
    @AopKeep
    @GCVarReportPoint(eventId = "8810300001")
    fun reportWelfareDetailVisit(from_page_code: String, first_page_code: String) {
    }
    /**
     * extReportParamMap is a ConcurrentHashMap, so it cannot hold null keys or values.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810310001")
    fun reportWelfareCenterVisit(
        from_page_code: String?,
        first_page_code: String,
        first_page_id: String?,
        current_page_code: String?,
        current_page_id: String?,
        extReportParamMap: ConcurrentHashMap<String, String>?,
    ) {
    }
    @AopKeep
    @GCVarReportPoint(eventId = "8810314702")
    fun reportWelfareCenterVipExposure(
        first_page_code: String?,
        first_page_id: String?,
        second_page_code: String?,
        current_page_code: String?,
        current_page_id: String?,
        second_page_pos: Int?,
        ass_id: Int,
        ass_pos: Int,
        grade: Int,
        status: Int?,
        exposure: String?,
    ) {
    }
    @AopKeep
    @GCVarReportPoint(eventId = "8810314703")
    fun reportWelfareCenterVipClick(
        first_page_code: String?,
        first_page_id: String?,
        second_page_code: String?,
        current_page_code: String?,
        current_page_id: String?,
        second_page_pos: Int?,
        ass_id: String,
        ass_pos: Int,
        click_type: Int,
        grade: Int,
        status: Int?,
        coupon_name: String?,
    ) {
    }
    @AopKeep
    @GCVarReportPoint(eventId = "8810340001")
    fun reportWelfareGameListVisit(from_page_code: String, first_page_code: String) {
    }
    @AopKeep
    @GCVarReportPoint(eventId = "8810340003")
    fun reportWelfareGameToCenter(from_page_code: String, first_page_code: String) {
    }
    @AopKeep
    @GCVarReportPoint(eventId = "8810000047")
    fun reportWelfareGiftCopy(current_page_code: String, gift_id: String, app_package: String?, first_page_code: String?, from_page_code: String?) {
    }
    /**
     * Shares event id 8810314702 with reportWelfareCenterVipExposure. This variant takes the page
     * ids as Int and adds ass_type, portrait_type, welfare_type and tab_pos, so both signatures
     * feed the same event.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810314702")
    fun reportWelfareCenterNewVipExposure(
        first_page_code: String?,
        first_page_id: Int?,
        second_page_code: String?,
        current_page_code: String?,
        current_page_id: Int?,
        second_page_pos: Int?,
        ass_id: Int,
        ass_pos: Int,
        ass_type: Int,
        grade: Int?,
        status: Int?,
        portrait_type: Int,
        welfare_type: String,
        tab_pos: String,
        exposure: String?,
    ) {
    }
    /**
     * Shares event id 8810314703 with reportWelfareCenterVipClick. This variant takes the page ids
     * as Int and adds the coupon, gift and link fields.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810314703")
    fun reportWelfareCenterNewVipClick(
        first_page_code: String?,
        first_page_id: Int?,
        second_page_code: String?,
        current_page_code: String?,
        current_page_id: Int?,
        second_page_pos: Int?,
        ass_id: String,
        ass_pos: Int,
        ass_type: Int?,
        grade: Int?,
        status: Int?,
        portrait_type: Int?,
        click_type: Int?,
        welfare_type: String?,
        tab_pos: String?,
        item_pos: String?,
        coupon_id: String?,
        coupon_state: String?,
        gift_id: String?,
        link: String?,
    ) {
    }
    @AopKeep
    @GCVarReportPoint(eventId = "8810303803")
    fun reportWelfareDetailGiftClick(from_page_code: String, first_page_code: String, item_id: String, item_pos: Int) {
    }
    /**
     * Exposure and click form pairs of ids, 8810303802 and 8810303803 here, 8810314702 and
     * 8810314703 for the VIP methods.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810303802")
    fun reportWelfareDetailGiftExposure(from_page_code: String, first_page_code: String, item_id: String, item_pos: Int, trackingParameter: String?) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810314202")
    fun reportWelfareCenterExposure(from_page_code: String, first_page_code: String, app_package: String, app_version: Int, item_pos: Int, ass_id: Int?, ass_pos: Int?, trackingParameter: String?) {
    }
}
