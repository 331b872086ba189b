package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.gamecenter.base_report.aop.annotation.VarReportPoint

// The bodies stay empty: the VarReportPoint aspect sends the report with the call's arguments.
object ReportManager {

    /**
     * Click counterpart of reportWelfareCenterExposure, with an added click_type. The argument
     * order differs between the two: trackingParameter comes before item_pos here and last there,
     * so named arguments keep values from landing in the wrong field. Only trackingParameter,
     * ass_id and ass_pos may be null.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810314203")
    fun reportWelfareCenterClick(
        from_page_code: String,
        first_page_code: String,
        app_package: String,
        app_version: Int,
        trackingParameter: String?,
        item_pos: Int,
        click_type: Int,
        ass_id: Int?,
        ass_pos: Int?,
    ) {
    }

    /**
     * 福利社卡片曝光
     */
    @AopKeep
    @VarReportPoint(eventId = "8810314202")
    fun reportWelfareCenterExposure(
        from_page_code: String,
        first_page_code: String,
        app_package: String,
        app_version: Int,
        item_pos: Int,
        ass_id: Int?,
        ass_pos: Int?,
        trackingParameter: String?,
    ) {
    }

    /**
     * 福利社我的游戏点击/曝光
     */
    @AopKeep
    @VarReportPoint(eventId = "8810314302")
    fun reportWelfareCenterMyGameExposure(
        from_page_code: String,
        first_page_code: String,
        second_page_code: String,
        ass_id: Int?,
        ass_pos: Int?,
        item_pos: Int,
        app_package: String,
        app_version: Int,
    ) {
    }

    /**
     * Click counterpart of reportWelfareCenterMyGameExposure, with the same leading arguments.
     * Unlike that function, item_pos may be null here, and click_type is required. Keep the
     * parameter list in step with the exposure version so both events carry matching fields.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810314303")
    fun reportWelfareCenterMyGameClick(
        from_page_code: String,
        first_page_code: String,
        second_page_code: String,
        ass_id: Int?,
        ass_pos: Int?,
        item_pos: Int?,
        app_package: String,
        app_version: Int,
        click_type: Int,
    ) {
    }

    /**
     * 福利券信息卡片曝光
     */

    @AopKeep
    @VarReportPoint(eventId = "8810314702")
    fun reportWelfareCenterVipExposure(
        first_page_code: String?,
        first_page_id: Int?,
        second_page_code: String?,
        current_page_code: String?,
        current_page_id: Int?,
        second_page_pos: Int?,
        ass_id: Int,
        ass_pos: Int,
        grade: Int,
        status: Int?,
        exposure: String?,
    ) {
    }

    /**
     * 新版 福利券信息卡片曝光
     */

    @AopKeep
    @VarReportPoint(eventId = "8810314702")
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
     * 福利券信息卡片点击
     */

    @AopKeep
    @VarReportPoint(eventId = "8810314703")
    fun reportWelfareCenterVipClick(
        first_page_code: String?,
        first_page_id: Int?,
        second_page_code: String?,
        current_page_code: String?,
        current_page_id: Int?,
        second_page_pos: Int?,
        ass_id: String,
        ass_pos: Int,
        click_type: Int,
        grade: Int,
        status: Int?,
        coupon_name: String?,
    ) {
    }

    /**
     * 新版 福利券信息卡片点击
     */

    @AopKeep
    @VarReportPoint(eventId = "8810314703")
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
        link: String?
    ) {
    }


    /**
     * 页面跳转
     */
    @AopKeep
    @VarReportPoint(eventId = "8810310001")
    fun reportWelfareCenterVisit(
        from_page_code: String?,
        first_page_code: String,
        current_page_code: String?,
    ) {
    }

    /**
     * 福利详情页礼包曝光
     */

    @AopKeep
    @VarReportPoint(eventId = "8810303802")
    fun reportWelfareDetailGiftExposure(
        from_page_code: String,
        first_page_code: String,
        item_id: String,
        item_pos: Int,
        trackingParameter: String?,
    ) {
    }

    /**
     * 福利详情页礼包点击
     */

    @AopKeep
    @VarReportPoint(eventId = "8810303803")
    fun reportWelfareDetailGiftClick(
        from_page_code: String,
        first_page_code: String,
        item_id: String,
        item_pos: Int,
    ) {
    }

}
