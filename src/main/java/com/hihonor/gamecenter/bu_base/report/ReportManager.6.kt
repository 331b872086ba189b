package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_report.aop.annotation.VarReportPoint
import com.hihonor.gamecenter.base_report.constant.Constant
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper

/**
 * The annotated methods have empty bodies, so whatever they report comes from how their
 * annotations are handled, not from code here.
 */
class ReportManager {

    //应用详情标签区域曝光
    @AopKeep
    @VarReportPoint(eventId = "8810082902")
    fun reportAppDetailsTagAreaExposure(app_package: String, app_id: Int, app_version: Int, exposure: String?, from_page_code: String, from_ass_id: String?, ass_pos: Int) {
    }

    //应用详情页面-进入详情页
    @AopKeep
    @VarReportPoint(eventId = "8810080001")
    fun reportAppDetailsVisit(
        app_package: String,
        app_id: Int,
        app_version: Int,
        from_ass_id: String?,
        from_page_id: Int,
        from_page_code: String?,
        channel: String?,
        trackingParameter: String?,
        current_page_code: String?,
        is_full_screen: Int?,
        button: Int?
    ) {
    }

    //赛事/活动 按钮点击事件
    @AopKeep
    @VarReportPoint(eventId = "88100817904")
    fun reportAppGameEventActivityBtnClick(
        first_page_code: String,
        current_page_code: String?,
        first_page_id: Int?,
        current_page_id: Int?,
        from_page_code: String,
        from_page_id: Int,
        from_ass_id: String?,
        ass_pos: Int?,
        item_pos: Int,
        app_package: String?,
        app_id: Int?,
        app_version: Int?,
        apply_id: Long?,
        onlinetime: Long?,
        node_type: Int?,
        type: Int?,
        ext: String?,
        button: Int?,
        trackingParameter: String?
    ) {
    }

    //赛事/活动 模块曝光事件
    @AopKeep
    @VarReportPoint(eventId = "88100817902")
    fun reportAppGameEventActivityExposure(
        first_page_code: String,
        current_page_code: String?,
        first_page_id: Int?,
        current_page_id: Int?,
        from_page_code: String,
        from_page_id: Int,
        from_ass_id: String?,
        ass_pos: Int?,
        item_pos: Int,
        app_package: String?,
        app_id: Int?,
        app_version: Int?,
        apply_id: Long?,
        onlinetime: Long?,
        node_type: Int?,
        type: Int?,
        ext: String?,
        trackingParameter: String?
    ) {
    }

    //赛事/活动 节点点击事件
    @AopKeep
    @VarReportPoint(eventId = "88100817903")
    fun reportAppGameEventActivityNodeClick(
        first_page_code: String,
        current_page_code: String?,
        first_page_id: Int?,
        current_page_id: Int?,
        from_page_code: String,
        from_page_id: Int,
        from_ass_id: String?,
        ass_pos: Int?,
        item_pos: Int,
        app_package: String?,
        app_id: Int?,
        app_version: Int?,
        apply_id: Long?,
        onlinetime: Long?,
        node_type: Int?,
        type: Int?,
        ext: String?,
        click_type: Int
    ) {
    }

    //应用启动弹窗次数
    @AopKeep
    @VarReportPoint(eventId = "8810016077")
    fun reportAppStartUpDialogAdd(
        type: Int,
        current_position: Int,
        is_show: Boolean,
        is_current_have_dialog: Boolean
    ) {
    }

    //应用启动弹窗次数
    @AopKeep
    @VarReportPoint(eventId = "8810016003")
    fun reportAppStartUpDialogClick(type: Int, click_type: Int) {
    }

    //应用启动弹窗次数
    @AopKeep
    @VarReportPoint(eventId = "8810016002")
    fun reportAppStartUpDialogShow(type: Int) {
    }

    //日历调用申请弹窗曝光
    @AopKeep
    @VarReportPoint(eventId = "88100017402")
    fun reportCalendarPermissionExposure(
        first_page_code: String?,
        current_page_code: String,
        first_page_id: Int?,
        current_page_id: Int?,
        dialog_type: Int,
        main_app_package: String?
    ) {

    }

    /**
     * Reports all of data as one JSON array in a single event. An empty list still reports, with
     * "[]" as the list.
     */
    fun reportCategoryPageExposure(
        startReportPosition: Int,
        data: List<AppInfoBean>,
        label_id: Long?,
        label_id_sub: Long?,
        expand: Int
    ) {
        val app_list = JsonArray()
        for ((index, appInfo) in data.withIndex()) {
            val itemObj = JsonObject()
            itemObj.addProperty(Constant.appPackage, appInfo.packageName)
            // Version and position go in as strings, not numbers, and scroll exposure does the
            // same.
            itemObj.addProperty(Constant.appVersion, "${appInfo.versionCode}")
            // Positions are 1-based and continue from startReportPosition. For example, with
            // startReportPosition 10, the first item gets "11" and the third gets "13".
            itemObj.addProperty(
                Constant.itemPos, "${startReportPosition + index + 1}"
            )
            itemObj.addProperty(
                Constant.trackingParameter, appInfo.channelInfo
            )
            itemObj.addProperty(Constant.button, ReportHelperUtils.getExposureBtnType(appInfo))
            app_list.add(itemObj)
        }
        // Page context comes from ReportArgsHelper when the call runs, not from the arguments, so
        // it reflects whichever page is current at that moment.
        val firstPageCode = ReportArgsHelper.getFirstPageCode()
        val currentPageCode = ReportArgsHelper.getCurrentPageCode()
        val currentPageCodeInt = ReportArgsHelper.getCurrentPageId()
        val fromCode = ReportArgsHelper.getFromPageCode()
        val firstPageCodeInt = ReportArgsHelper.getFirstPageId()
        // If the page code or id is null, the string template turns it into the text "null" rather
        // than leaving it empty.
        reportNewClassificationPageExposure(
            firstPageCode,
            "$currentPageCode",
            "$currentPageCodeInt",
            fromCode,
            firstPageCodeInt,
            app_list.toString(),
            label_id,
            label_id_sub,
            expand
        )
        // The same list and labels go out a second time through XMainAssReportManager. The scroll
        // variant below does not make this second report.
        XMainAssReportManager.reportNewClassificationPageExposure(
            app_list.toString(), label_id,
            label_id_sub,
            expand
        )
    }

    //分类页面扫描曝光上报
    fun reportCategoryPageScrollExposure(
        visiblePos: Int,
        appInfo: AppInfoBean,
        labelId: Long?,
        labelIdSub: Long?,
        expand: Int
    ) {
        // The list always holds exactly one item, so each visible item is reported separately.
        val app_list = JsonArray()

        val itemObj = JsonObject()
        itemObj.addProperty(Constant.appPackage, appInfo.packageName)
        itemObj.addProperty(Constant.appVersion, "${appInfo.versionCode}")
        // visiblePos is 0-based with no page offset added, so 0 becomes "1".
        itemObj.addProperty(
            Constant.itemPos, "${visiblePos.plus(1)}"
        )
        itemObj.addProperty(
            Constant.trackingParameter, appInfo.channelInfo
        )
        itemObj.addProperty(Constant.button, ReportHelperUtils.getExposureBtnType(appInfo))
        app_list.add(itemObj)
        val firstPageCode = ReportArgsHelper.getFirstPageCode()
        val currentPageCode = ReportArgsHelper.getCurrentPageCode()
        val currentPageCodeInt = ReportArgsHelper.getCurrentPageId()
        val fromCode = ReportArgsHelper.getFromPageCode()
        val firstPageCodeInt = ReportArgsHelper.getFirstPageId()
        reportNewClassificationPageExposure(
            firstPageCode,
            "$currentPageCode",
            "$currentPageCodeInt",
            fromCode,
            firstPageCodeInt,
            app_list.toString(),
            labelId,
            labelIdSub,
            expand
        )
    }

}
