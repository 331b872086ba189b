package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.aop.annotation.ReportPageEntity
import com.hihonor.gamecenter.base_report.utils.BaseReportArgs
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import java.util.HashMap

object SearchReportHelper : BaseReportArgs() {

    /**
     * This object is a single process-wide instance, so there is only one start time shared by
     * every caller. Each new call to the setter replaces the value left by the previous one. It
     * stays 0 until the setter is first called.
     */
    private var searchResultLoadStartTime: Long = 0

    /**
     * Stores the value exactly as given, with no check on range or unit. Zero and negative values
     * are accepted as they are.
     */
    fun setSearchResultLoadStartTime(searchResultLoadStartTime: Long) {
        // The parameter has the same name as the property, so `this.` is needed here. Without it
        // the parameter would be assigned to itself and the stored start time would never change.
        this.searchResultLoadStartTime = searchResultLoadStartTime

    }


    /**
     * 热词点击
     * @param reportPageParamBean   	页面参数
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810052203")
    fun reportWordClick(
            hot_word: String?,
            search_word: String?,
            item_pos: Int?,
            flame: Int?,
            word_type: String?,
            sale_info: String?,
            first_page_code: String,
            from_page_code: String,
            from_page_id: String,
            first_page_id: String?,
            current_page_id: Int?,
            ex_item_report_info: String?,
            @ReportPageEntity
            reportPageParamBean: ReportPageParamBean?,
            ass_id: String?,
            ass_type: String?,
            ass_pos: String?,
    ) {
    }


    /**
     * 搜索结果请求加载耗时
     * @param biz_type   业务类型
     * @param action_id   动作类型
     * @param duration   耗时
     * @param is_load_more   是否加载更多
     * @param isMaintenance   是否维护提示
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000000999")
    fun reportSearchResultReqLoadTime(
        biz_type: String,
        action_id: Int,
        duration: String,
        is_load_more: String,
        isMaintenance: String,
    ) {
    }


    /**
     * 搜索结果请求耗时
     * @param time 	从请求开始到请求返回的耗时
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810070030")
    fun reportSearchResultRequestTime(time: Long) {
    }


    /**
     * 搜索联想页停留时长
     * @param reportPageParamBean   	页面参数
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810050024")
    fun reportSearchAssociateStayTime(
            time: Long?,
            first_page_id: String?,
            current_page_id: String?,
            first_page_code: String?,
            current_page_code: String?,
            @ReportPageEntity
            reportPageParamBean: ReportPageParamBean?,
    ) {
    }


    /**
     * 搜索推荐页停留时长
     * @param time   停留时长
     * @param reportPageParamBean   页面参数
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810050024")
    fun reportSearchRecmmoendStayTime(
        time: Long?,
        first_page_id: String?,
        current_page_id: String?,
        first_page_code: String?,
        current_page_code: String?,
        @ReportPageEntity
        reportPageParamBean: ReportPageParamBean?,
    ) {
    }

    /**
     * 推荐词点击
     * @param item_pos   位置，从0开始
     * @param app_package   包名
     * @param app_version   版本号
     * @param trackingParameter   下游tracing透传
     * @param click_type   点击类型
     * @param ass_id   组件id
     * @param first_page_id   一级页面id
     * @param current_page_id   二级页面id
     * @param first_page_code   一级页面code
     * @param current_page_code   二级页面code
     * @param reportPageParamBean   页面参数
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810055103")
    fun reportSearchRecommendRecommendClick(
        item_pos: Int?,
        app_package: String?,
        app_version: Int?,
        trackingParameter: String?,
        click_type: Int,
        ass_id: String,
        first_page_id: String?,
        current_page_id: String?,
        first_page_code: String?,
        current_page_code: String?,
        @ReportPageEntity
        reportPageParamBean: ReportPageParamBean?,
    ) {
    }

    /**
     * 搜索结果页停留时长
     * @param time   停留时长
     * @param first_page_id   一级页面id
     * @param current_page_id   二级页面id
     * @param first_page_code   一级页面code
     * @param current_page_code   二级页面code
     * @param reportPageParamBean   页面参数
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810070024")
    fun reportSearchResultStayTime(
        time: Long?,
        first_page_id: String?,
        current_page_id: String?,
        first_page_code: String?,
        current_page_code: String?,
        @ReportPageEntity
        reportPageParamBean: ReportPageParamBean?,
    ) {
    }

    /**
     * 搜索干预入口点击
     * @param url   入口卡片图片url
     * @param click_type   点击类型
     * @param first_page_id   一级页面ID
     * @param current_page_id   二级页面ID
     * @param first_page_code   一级页面CODE
     * @param current_page_code   二级页面CODE
     * @param reportPageParamBean   页面参数
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810077403")
    fun reportSearchResultInterveneClick(
        url: String?,
        click_type: Int,
        first_page_id: String?,
        current_page_id: String?,
        first_page_code: String?,
        current_page_code: String?,
        @ReportPageEntity
        reportPageParamBean: ReportPageParamBean?,
    ) {
    }


    /**
     * 搜索干预通用弹窗点击
     * @param url   推荐位地址
     * @param click_type   点击区域
     * @param first_page_id   一级页面ID
     * @param current_page_id   二级页面ID
     * @param first_page_code   一级页面CODE
     * @param current_page_code   二级页面CODE
     * @param reportPageParamBean   页面参数
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810077603")
    fun reportSearchResultInterveneDialogClick(
            url: String?,
            click_type: Int,
            first_page_id: String?,
            current_page_id: String?,
            first_page_code: String?,
            current_page_code: String?,
            @ReportPageEntity
            reportPageParamBean: ReportPageParamBean?,
    ) {
    }


    /**
     * 搜索干预通用弹窗展现
     * @param url   推荐位地址
     * @param first_page_id   一级页面ID
     * @param current_page_id   二级页面ID
     * @param first_page_code   一级页面CODE
     * @param current_page_code   二级页面CODE
     * @param reportPageParamBean   页面参数
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810077602")
    fun reportSearchResultInterveneDialogVisit(
            url: String?,
            first_page_id: String?,
            current_page_id: String?,
            first_page_code: String?,
            current_page_code: String?,
            @ReportPageEntity
            reportPageParamBean: ReportPageParamBean?,
    ) {
    }

    /**
     * 搜索干预入口展现
     * @param url   入口图片url
     * @param first_page_id   一级页面ID
     * @param current_page_id   二级页面ID
     * @param first_page_code   一级页面CODE
     * @param current_page_code   二级页面CODE
     * @param reportPageParamBean   页面参数
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810077402")
    fun reportSearchResultInterveneVisit(
        url: String?,
        first_page_id: String?,
        current_page_id: String?,
        first_page_code: String?,
        current_page_code: String?,
        @ReportPageEntity
        reportPageParamBean: ReportPageParamBean?,
    ) {
    }


    /**
     * 搜索结果竖向应用区域卡片点击
     * @param item_pos   位置，从0开始
     * @param app_package   包名
     * @param app_version   版本号
     * @param trackingParameter   下游tracing透传
     * @param click_type   点击类型
     * @param first_page_id   一级页面id
     * @param current_page_id   二级页面id
     * @param first_page_code   一级页面code
     * @param current_page_code   二级页面code
     * @param reportPageParamBean 页面参数
     * @param extendReportMap     扩展数据map
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810073003")
    fun reportSearchResultVerticalMaybeLikeClick(
            item_pos: Int?,
            app_package: String?,
            app_version: Int?,
            trackingParameter: String?,
            click_type: Int,
            first_page_id: String?,
            current_page_id: String?,
            first_page_code: String?,
            current_page_code: String?,
            @ReportPageEntity
            reportPageParamBean: ReportPageParamBean?,
            extendReportMap: HashMap<String, String>?,
    ) {
    }


    /**
     * 搜索结果页横跨卡片点击
     * @param item_pos   位置，从0开始
     * @param app_package   包名
     * @param app_version   版本号
     * @param trackingParameter   下游tracing透传
     * @param click_type   点击类型
     * @param ass_id   组件id
     * @param from_ass_id   上一层组件id
     * @param first_page_id   一级页面id
     * @param current_page_id   二级页面id
     * @param first_page_code   一级页面code
     * @param current_page_code   二级页面code
     * @param reportPageParamBean 页面参数
     * @param extendReportMap     扩展数据map
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810071103")
    fun reportSearchResultTransverseClick(
            item_pos: Int?,
            app_package: String?,
            app_version: Int?,
            trackingParameter: String?,
            click_type: Int,
            ass_id: String,
            from_ass_id: String,
            first_page_id: String?,
            current_page_id: String?,
            first_page_code: String?,
            current_page_code: String?,
            @ReportPageEntity
            reportPageParamBean: ReportPageParamBean?,
            extendReportMap: HashMap<String, String>?,
    ) {
    }


}
