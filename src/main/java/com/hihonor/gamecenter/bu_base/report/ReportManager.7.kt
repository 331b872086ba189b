package com.hihonor.gamecenter.bu_base.report

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hihonor.gamecenter.base_net.data.SpecialAreaPictureBean
import com.hihonor.gamecenter.base_report.aop.annotation.ReportEntity
import com.hihonor.gamecenter.base_report.aop.annotation.VarReportPoint
import com.hihonor.gamecenter.base_report.constant.Constant
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper

object ReportManager {

    /*
    * new classification page
    * */
    @VarReportPoint(eventId = "8810420003")
    fun reportClassificationPageClick(
        first_page_code: String,
        current_page_id: Int?,
        first_page_id: Int?,
        current_page_code: String?,
        second_page_pos: Int?,
        click_type: Int,
        item_pos: Int,
        app_package: String?,
        app_version: Int?,
        label_id: Long?,
        label_id_sub: Long?,
        expand: Int?,
        identify_id: String?,
        linkType: Int?,
        link: String?,
        button: String?,
        trackingParameter: String?
    ) {

    }


    /**
     * Page codes, ids and expand are read from ReportArgsHelper when the call is made, not taken
     * from the caller.
     */
    fun reportClassificationSpecialPictureClick(position: Int, specialAreaPictureBean: SpecialAreaPictureBean) {
        val configId = specialAreaPictureBean.configId
        reportNewClassificationSpecialPictureClick(
            ReportArgsHelper.getCurrentPageCode(),
            ReportArgsHelper.getCurrentPageId(),
            ReportArgsHelper.getFirstPageId(),
            ReportArgsHelper.getFirstPageCode(),
            ReportArgsHelper.getExpand(),
            configId,
            position,

        )
    }

    /**
     * All items go out as one exposure event whose payload is a JSON array of positions, for
     * example [{itemPos:"1"},{itemPos:"2"}] under the key in Constant.itemPos.
     */
    fun reportClassificationSpecialPictureExposure(data: List<SpecialAreaPictureBean>) {
        val results = JsonArray()
        var configId = 0L
        data.forEachIndexed { index, item ->
            val itemData = JsonObject()
            // Positions are 1-based strings, so index 0 becomes "1" and index 2 becomes "3".
            itemData.addProperty(Constant.itemPos, "${(index + 1)}")
            results.add(itemData)
            // Each pass overwrites configId, so only the last item's configId is reported. On an
            // empty list it stays 0L. The !! throws if any item's configId is null.
            configId = item.configId!!.toLong()
        }
        reportNewClassificationSpecialPictureExposure(
            ReportArgsHelper.getCurrentPageCode(),
            ReportArgsHelper.getCurrentPageId(),
            ReportArgsHelper.getFirstPageId(),
            ReportArgsHelper.getFirstPageCode(),
            ReportArgsHelper.getExpand(),
            configId,
            results.toString(),
        )
    }

    @VarReportPoint(eventId = "8810420001")
    fun reportClassificationVisit(
        first_page_code: String?,
        first_page_id: Int?,
        current_page_code: String?,
        current_page_id: Int?
    ) {

    }

    /**
     * （通用）清理点击
     */
    @VarReportPoint(eventId = "88104915103")
    fun reportCleanupClick() {

    }

    @VarReportPoint(eventId = "8810083803")
    fun reportClickGiftList(
        first_page_code: String?,
        app_package: String,
        app_id: Int,
        app_version: Int,
        item_id: String,
        click_type: Int,
        button: Int,
        trackingParameter: String?
    ) {

    }

    @VarReportPoint(eventId = "8810370021")
    fun reportDeeplinkVisit(
        first_page_code: String?,
        url: String?,
        xph5: String?,
        caller: String?,
        channel: String?,
        src_package: String?,
        src_channel: String?,
        src_pg: String?,
        src_ssd: String?,
        src_pos: String?,
        src_type: String?
    ) {

    }

    @VarReportPoint(eventId = "88100000115")
    fun reportDesktopBadgeRefresh(red_num: Int?) {

    }

    @VarReportPoint(eventId = "88100000114")
    fun reportDesktopBadgeStrategyUpdate(
        experiment_id: Long?,
        experiment_start: Int?,
        experiment_end: Int?,
        badge_status: Int?,
        badge_remove_mode: Int?,
        badge_refresh_limit: Int?
    ) {

    }

    // Forwards the load time to the report point of the matching business type
    fun reportDetailApiReqLoadTime(
        biz_type: String,
        action_id: Int,
        page_id: String?,
        is_load_more: String,
        time: String,
        isMaintenance: String
    ) {
        // A biz_type other than these three reports nothing.
        when (biz_type) {
            "app_detail" -> {
                reportAppDetailAssRequestTime(
                    biz_type,
                    action_id,
                    page_id,
                    is_load_more,
                    time,
                    isMaintenance
                )
            }

            "install_management" -> {
                // Here time is passed before is_load_more, the reverse of the app_detail call.
                reportInstallManagementAssRequestTime(
                    biz_type,
                    action_id,
                    page_id,
                    time,
                    is_load_more,
                    isMaintenance
                )
            }

            "search" -> {
                // The search branch ignores is_load_more and always passes "0" and 1 in those
                // slots.
                reportSearchActivationAssReqLoadTime(
                    biz_type,
                    action_id,
                    page_id,
                    "0",
                    1,
                    time,
                    isMaintenance
                )
            }
        }
    }

    @VarReportPoint(eventId = "88100816303")
    fun reportDetailsShareMenuClick(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: Int?,
        current_page_id: Int?,
        app_package: String?,
        app_id: Int?,
        app_version: Int?
    ) {

    }

    @VarReportPoint
    fun reportDialogComm(@ReportEntity reportBean: DialogReportBean) {

    }

    @VarReportPoint(eventId = "8810010066")
    fun reportDialogStatus(status: Int) {

    }

    @VarReportPoint(eventId = "8810000018")
    fun reportDownloadFailWifiFlowNotificationClick(type: String, app_package: String?) {

    }

    @VarReportPoint(eventId = "8810810001")
    fun reportEventNodeActivityVisit(
        first_page_code: String,
        from_page_code: String,
        app_package: String,
        app_id: Int,
        app_version: Int,
        from_ass_id: String
    ) {

    }

    @VarReportPoint(eventId = "88108117904")
    fun reportEventNodeButtonClick(
        first_page_code: String,
        current_page_code: String,
        from_page_code: String,
        from_ass_id: String,
        app_package: String,
        app_id: Int,
        app_version: Int,
        item_pos: Int,
        apply_id: Long,
        onlinetime: Long,
        node_type: Int,
        type: Int,
        ext: String,
        button: Int,
        click_type: Int,
        trackingParameter: String?
    ) {

    }

}
