package com.hihonor.gamecenter.bu_base.report

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.SpecialAreaPictureBean
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.aop.annotation.ReportPageEntity
import com.hihonor.gamecenter.base_report.aop.annotation.ReportParam
import com.hihonor.gamecenter.base_report.constant.ReportConstant
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_base.widget.SellingPointNewTypeLayout
import java.util.concurrent.ConcurrentHashMap

object GCReportManager {

    //分类新版分类一级页面曝光打点
    fun reportCategoryPageExposure(
        startReportPosition: Int,
        data: List<AppInfoBean>,
        label_id: Long?,
        label_id_sub: Long?,
        expand: Int,
        reportPageParamBean: ReportPageParamBean? = null
    ) {
        // An empty data list still sends one exposure event, with the array serialized as "[]".
        val jsonArray = JsonArray()
        var j = 0
        val size = data.size
        while (j < size) {
            val item = data[j]
            val jsonObject = JsonObject()
            jsonObject.addProperty(ReportConstant.APP_PACKAGE, item.packageName)
            jsonObject.addProperty(ReportConstant.APP_VERSION, item.versionCode.toString())
            // Positions are 1-based and continue from startReportPosition. For example,
            // startReportPosition 10 gives "11", "12", … for the items in data.
            jsonObject.addProperty(ReportConstant.ITEM_POS, "${(startReportPosition.toInt() + j + 1)}")
            jsonObject.addProperty(ReportConstant.TRACKING_PARAMETER, item.channelInfo)
            jsonObject.addProperty(ReportConstant.BUTTON, ReportHelperUtils.getExposureBtnType(item))
            jsonObject.addProperty(
                ReportConstant.SELL_POINT_ID,
                SellingPointNewTypeLayout.getSalePointId(item)
            )
            jsonObject.addProperty(
                ReportConstant.SELL_POINT_FILTERED,
                SellingPointNewTypeLayout.getFilteredSalePointId(item)
            )
            // This runs after the item-specific fields. Gson's addProperty replaces an existing
            // member, so any key written here overrides the value set above.
            ReportHelperUtils.putExposureListCommonParams(jsonObject, item, null)
            jsonArray.add(jsonObject)
            j++
        }

        // Each page field falls back to ReportArgsHelper on its own, whether the bean is null or
        // only that field is null. A bean can therefore override some fields and inherit the rest.
        val first_page_code = reportPageParamBean?.first_page_code ?: ReportArgsHelper.first_page_code
        val current_page_id =
            reportPageParamBean?.current_page_id ?: ReportArgsHelper.current_page_id.toString()
        val first_page_id =
            reportPageParamBean?.first_page_id ?: ReportArgsHelper.first_page_id.toString()
        val current_page_code =
            reportPageParamBean?.current_page_code ?: ReportArgsHelper.current_page_code

        // second_page_pos always comes from ReportArgsHelper, even when reportPageParamBean is
        // supplied.
        reportNewClassificationPageExposure(
            first_page_code,
            current_page_id,
            first_page_id,
            current_page_code,
            ReportArgsHelper.second_page_pos,
            jsonArray.toString(),
            label_id,
            label_id_sub,
            expand
        )
    }

    //分类新版分类一级页面滑动曝光打点
    fun reportCategoryPageScrollExposure(
        visiblePos: Int,
        appInfo: AppInfoBean,
        labelId: Long?,
        labelIdSub: Long?,
        expand: Int,
        reportPageParamBean: ReportPageParamBean? = null
    ) {
        // A single item is still wrapped in an array, so scroll exposure sends the same payload
        // shape as the list exposure above.
        val jsonArray = JsonArray()
        val jsonObject = JsonObject()
        jsonObject.addProperty(ReportConstant.APP_PACKAGE, appInfo.packageName)
        jsonObject.addProperty(ReportConstant.APP_VERSION, appInfo.versionCode.toString())
        // visiblePos is 0-based. Position 0 is reported as "1", with no start offset added, unlike
        // the list exposure.
        jsonObject.addProperty(ReportConstant.ITEM_POS, "${(visiblePos + 1)}")
        jsonObject.addProperty(ReportConstant.TRACKING_PARAMETER, appInfo.channelInfo)
        jsonObject.addProperty(ReportConstant.BUTTON, ReportHelperUtils.getExposureBtnType(appInfo))
        jsonObject.addProperty(
            ReportConstant.SELL_POINT_ID,
            SellingPointNewTypeLayout.getSalePointId(appInfo)
        )
        jsonObject.addProperty(
            ReportConstant.SELL_POINT_FILTERED,
            SellingPointNewTypeLayout.getFilteredSalePointId(appInfo)
        )
        ReportHelperUtils.putExposureListCommonParams(jsonObject, appInfo, null)
        jsonArray.add(jsonObject)

        val first_page_code = reportPageParamBean?.first_page_code ?: ReportArgsHelper.first_page_code
        val current_page_id =
            reportPageParamBean?.current_page_id ?: ReportArgsHelper.current_page_id.toString()
        val first_page_id =
            reportPageParamBean?.first_page_id ?: ReportArgsHelper.first_page_id.toString()
        val current_page_code =
            reportPageParamBean?.current_page_code ?: ReportArgsHelper.current_page_code

        reportNewClassificationPageExposure(
            first_page_code,
            current_page_id,
            first_page_id,
            current_page_code,
            ReportArgsHelper.second_page_pos,
            jsonArray.toString(),
            labelId,
            labelIdSub,
            expand
        )
    }

    /**
     * 分类页面一级精选点击打点
     */
    @GCVarReportPoint(eventId = "8810420003")
    fun reportClassificationPageClick(
        first_page_code: String,
        current_page_id: String? = null,
        first_page_id: String? = null,
        current_page_code: String? = null,
        second_page_pos: Int? = null,
        click_type: Int = 1,
        item_pos: Int,
        app_package: String? = null,
        app_version: Int? = null,
        label_id: Long? = null,
        label_id_sub: Long? = null,
        expand: Int? = null,
        identify_id: String? = null,
        linkType: Int? = null,
        link: String? = null,
        button: String? = null,
        trackingParameter: String? = null,
        sell_point_id: String? = null,
        sell_point_filtered: String? = null,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null,
        extendReportMap: HashMap<String, String>? = null
    ) {
    }

    // 分类专区图片点击打点
    fun reportClassificationSpecialPictureClick(
        position: Int,
        specialAreaPictureBean: SpecialAreaPictureBean
    ) {
        val configId = specialAreaPictureBean.configId
        // Page fields come only from ReportArgsHelper here; there is no per-call bean override.
        reportNewClassificationSpecialPictureClick(
            ReportArgsHelper.first_page_code,
            ReportArgsHelper.current_page_id,
            ReportArgsHelper.first_page_id,
            ReportArgsHelper.current_page_code,
            ReportArgsHelper.second_page_pos,
            configId,
            position,
            ex_item_report_info = specialAreaPictureBean.exItemReportInfo
        )
    }

    // 分类专区图片曝光打点，configId 取列表最后一项
    fun reportClassificationSpecialPictureExposure(data: List<SpecialAreaPictureBean>) {
        val jsonArray = JsonArray()
        val size = data.size
        // Stays 0L when data is empty, and an exposure is still sent with "[]".
        var configId = 0L
        for (j in 0 until size) {
            val item = data[j]
            val jsonObject = JsonObject()
            // Positions count from 1 within this list, with no start offset.
            jsonObject.addProperty(ReportConstant.ITEM_POS, "${(j + 1)}")
            // A null exItemReportInfo is sent as an empty string, so every entry carries the key.
            jsonObject.addProperty(ReportConstant.EX_ITEM_REPORT_INFO, item.exItemReportInfo ?: "")
            jsonArray.add(jsonObject)
            // Overwritten on every pass, so only the last item's configId is reported. Earlier
            // items keep only their position and report info.
            configId = item.configId
        }
        reportNewClassificationSpecialPictureExposure(
            ReportArgsHelper.first_page_code,
            ReportArgsHelper.current_page_id,
            ReportArgsHelper.first_page_id,
            ReportArgsHelper.current_page_code,
            ReportArgsHelper.second_page_pos,
            configId,
            jsonArray.toString()
        )
    }

    // 分类页面访问打点
    @GCVarReportPoint(eventId = "8810420001")
    fun reportClassificationVisit(
        first_page_code: String?,
        first_page_id: String?,
        current_page_code: String?,
        current_page_id: String?,
        first_page_type: String?,
        current_page_type: String?
    ) {
    }

    // 清理按钮点击打点
    @GCVarReportPoint(eventId = "88104915103")
    fun reportCleanupClick() {
    }

    // 返回按钮点击打点
    @GCVarReportPoint(eventId = "8810000000122")
    fun reportClickBackEvent(
        @ReportParam first_page_code: String,
        @ReportParam current_page_code: String?,
        @ReportParam first_page_id: Int?,
        @ReportParam current_page_id: Int?,
        @ReportParam type: Int?
    ) {
    }

    // 礼包列表点击打点
    @GCVarReportPoint(eventId = "8810083803")
    fun reportClickGiftList(
        first_page_code: String?,
        main_app_package: String,
        main_app_id: Int,
        main_app_version: Int,
        app_package: String,
        app_id: Int,
        app_version: Int,
        item_id: String,
        click_type: Int,
        button: Int,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?
    ) {
    }

    // 通知点击打点
    @GCVarReportPoint(eventId = "8810000018")
    fun reportCommonNotificationClick(type: String, app_package: String?) {
    }

    // 通知发送打点
    @GCVarReportPoint(eventId = "8810000017")
    fun reportCommonNotificationSend(type: String, app_package: String?) {
    }

    // 当前页面停留时长打点
    @GCVarReportPoint(eventId = "8810000000045")
    fun reportCurrentPageStayTime(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        first_page_type: String?,
        current_page_type: String?,
        from_page_code: String?,
        from_page_id: String?,
        from_ass_id: String?,
        duration: Long,
        extReportParamMap: ConcurrentHashMap<String, String>?
    ) {
    }
}
