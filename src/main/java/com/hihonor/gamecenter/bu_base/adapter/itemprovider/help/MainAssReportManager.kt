/*
 * Declares a singleton of reporting entry points whose bodies are all empty, so any effect of a
 * call comes from the annotations on the method and its parameters, not from code shown here.
 * Twenty methods carry @GCVarReportPoint. Some fix the event id in that annotation, and others
 * take it at call time through an evenId parameter marked @ReportId. Only one method has logic: it
 * filters by activity name, then passes some of its arguments to a home-page visit point. Each
 * annotated method has a matching @AopKeep method with the same parameters in the same order but
 * no defaults, and the object keeps no fields of its own.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.help

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.aop.annotation.ReportId
import com.hihonor.gamecenter.base_report.aop.annotation.ReportPageEntity
import com.hihonor.gamecenter.base_report.aop.annotation.ReportParam
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.constant.XReportIconType
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * 描述 : 数据上报
 */
object MainAssReportManager {

    /**
     * Click point whose event id comes from the evenId argument, not from the annotation, so one
     * signature serves several events. Every parameter from evenId through main_app_version has no
     * default, and neither does trackingParameter, so callers must always supply them; ass_id,
     * ass_pos and item_pos cannot be null. from_identify_id defaults to
     * ReportArgsHelper.from_identify_id, and Kotlin evaluates that default at each call, so an
     * omitted value picks up whatever the field holds at that moment. identify_id defaults to an
     * empty string rather than null, and ass_type defaults to 0.
     */
    @AopKeep
    @GCVarReportPoint
    fun assemblyMorePageClick(
        @ReportId evenId: String?,
        @ReportParam first_page_code: String?,
        @ReportParam first_page_id: String?,
        @ReportParam current_page_code: String?,
        @ReportParam current_page_id: String?,
        @ReportParam second_page_pos: Int?,
        @ReportParam ass_id: String,
        @ReportParam ass_pos: Int,
        @ReportParam item_pos: Int,
        @ReportParam app_package: String?,
        @ReportParam app_version: Int?,
        @ReportParam from_page_code: String?,
        @ReportParam from_ass_id: String?,
        @ReportParam main_app_package: String?,
        @ReportParam
        main_app_version: String?, //拔高主游戏应用版本号
        @ReportParam orientation: Int? = null,
        @ReportParam reservation_type: String? = null,
        @ReportParam identify_id: String? = "",
        @ReportParam apply_id: Long? = null,
        @ReportParam onlinetime: Long? = null,
        @ReportParam node_type: Int? = null,
        @ReportParam
        linkType: Int? = null,
        @ReportParam
        link: String? = null,
        @ReportParam
        button: String? = null,
        @ReportParam
        ass_type: Int? = 0,
        @ReportParam
        trackingParameter: String?,
        @ReportParam
        trackingParameter_pre: String? = null,
        @ReportParam sale_type: String? = null,
        @ReportParam sell_point_id: String? = null,
        @ReportParam sell_point_filtered: String? = null,
        @ReportParam
        from_identify_id: String? = ReportArgsHelper.from_identify_id,
        @ReportParam material_tracking: String? = null,
        @ReportParam ex_item_report_info: String? = null,
        @ReportPageEntity
        reportPageParamBean: ReportPageParamBean? = null,
        @ReportParam extendReportMap: HashMap<String, String>? = null,
    ) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "88107516604")
    fun reportCircleDetailDownloadClick(
        @ReportParam first_page_code: String?,
        @ReportParam current_page_code: String?,
        @ReportParam first_page_id: String?,
        @ReportParam current_page_id: String?,
        @ReportParam ass_id: String,
        @ReportParam tab_pos: Int? = 0,
        @ReportParam forum_id: String? = null,
        @ReportParam app_package: String?,
        @ReportParam app_version: Int?,
        @ReportParam app_id: Long?,
        @ReportParam button: Int? = null,
        @ReportParam
        dl_id: Long? = null,
        @ReportParam
        dl_way: Int? = null,
        @ReportParam
        trackingParameter: String? = null,
        @ReportParam extendReportMap: HashMap<String, String>? = null,
    ) {
    }

    /**
     * @param second_page_pos 二级页面坐标
     * @param ass_id 组件id
     * @param ass_pos 组件坐标
     * @param exposure 组件曝光详情
     * @param from_page_code 来源页面
     * @param from_ass_id 来源组件
     * @param extendReportMap 扩展字段
     * @param nonNestedExposureMap 非嵌套组件数据曝光上报
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810450002")
    fun reportExposureAssMore(
        first_page_code: String?,
        first_page_id: String?,
        current_page_code: String?,
        current_page_id: String?,
        second_page_pos: Int?,
        ass_id: String,
        ass_pos: Int,
        exposure: String? = null,
        is_cache: Int,
        from_page_code: String?,
        from_ass_id: String?,
        main_app_package: String?,
        main_app_version: String?, //拔高主游戏应用版本号
        reservation_type: String? = null,
        from_identify_id: String? = ReportArgsHelper.from_identify_id,
        @ReportPageEntity
        reportPageParamBean: ReportPageParamBean? = null, // 自定义
        extendReportMap: HashMap<String, String>? = null,
        nonNestedExposureMap: HashMap<String, String>? = null
    ) {

    }

    /**
     * Exposure point with a caller-chosen event id. rank_id, install_show, order_show,
     * package_distinct and externalJson default to the text "empty_remove_value" rather than null.
     * Leaving one of them out therefore passes that text, while passing null explicitly passes
     * null, so the two are not interchangeable. rank_id and big_icon are non-null Strings and
     * cannot take null at all. big_icon defaults to XReportIconType.BIG_ICON.type, which is read
     * afresh on each call. from_page_code sits second, before first_page_id, so positional calls
     * must follow this exact order.
     */
    @AopKeep
    @GCVarReportPoint
    fun reportExposureList(
        @ReportId evenId: String?,
        @ReportParam first_page_code: String?,
        @ReportParam from_page_code: String?,
        @ReportParam first_page_id: String?,
        @ReportParam current_page_code: String?,
        @ReportParam current_page_id: String?,
        @ReportParam second_page_code: String?,
        @ReportParam second_page_pos: Int?,
        @ReportParam ass_id: String,
        @ReportParam ass_pos: Int,
        @ReportParam exposure: String? = null,
        @ReportParam rank_id: String = "empty_remove_value",
        @ReportParam is_cache: Int = 0,
        @ReportParam reservation_type: String? = null,
        @ReportParam orientation: String? = null,
        @ReportParam big_icon: String = XReportIconType.BIG_ICON.type,
        @ReportParam install_show: String? = "empty_remove_value",
        @ReportParam order_show: String? = "empty_remove_value",
        @ReportParam package_distinct: String? = "empty_remove_value",
        @ReportParam ass_type: Int? = 0,
        @ReportParam externalJson: String? = "empty_remove_value",
        @ReportParam auto_play_state: Int? = null,
        @ReportParam customized_params: String? = null,
        @ReportParam material_tracking: String? = null,
        @ReportParam from_ass_id: String? = null,
        @ReportParam from_page_id: String? = null,
        @ReportPageEntity
        reportPageParamBean: ReportPageParamBean? = null,
        @ReportParam main_app_package: String? = null,
        @ReportParam main_app_version: String? = null,
        @ReportParam nonNestedExposureMap: HashMap<String, String>? = null,
    ) {
    }

    /**
     * Single-item exposure with a caller-chosen event id. app_package (String) and app_version
     * (Int) are required and non-null, but ass_id may be null here. Eight string fields default to
     * "empty_remove_value". One of them is apply_id, which is a String here, while
     * assemblyMorePageClick takes a Long?, so a numeric id must be converted. from_ass_id,
     * from_page_code and from_page_id have no default yet come after many defaulted parameters. To
     * skip those defaults, callers must pass these three by name. button and is_cache default to
     * 0.
     */
    @AopKeep
    @GCVarReportPoint
    fun reportExposureSingle(
        @ReportId evenId: String?,
        @ReportParam first_page_code: String?,
        @ReportParam first_page_id: String?,
        @ReportParam current_page_code: String?,
        @ReportParam current_page_id: String?,
        @ReportParam second_page_code: String?,
        @ReportParam second_page_pos: Int?,
        @ReportParam ass_id: String?,
        @ReportParam ass_pos: Int,
        @ReportParam item_pos: Int,
        @ReportParam app_package: String,
        @ReportParam app_version: Int,
        @ReportParam trackingParameter: String?,
        @ReportParam identify_id: String?,
        @ReportParam linkType: Int?,
        @ReportParam link: String?,
        @ReportParam is_cache: Int = 0,
        @ReportParam button: Int = 0,
        @ReportParam ass_type: Int? = 0,
        @ReportParam orientation: Int? = null,
        @ReportParam reservation_type: String? = null,
        @ReportParam install_show: String? = "empty_remove_value",
        @ReportParam order_show: String? = "empty_remove_value",
        @ReportParam package_distinct: String? = "empty_remove_value",
        @ReportParam sale_id: String? = "empty_remove_value",
        @ReportParam sale_type: String? = null,
        @ReportParam sell_point_id: String? = null,
        @ReportParam sell_point_filtered: String? = null,
        @ReportParam sale_icon_type: String? = "empty_remove_value",
        @ReportParam app_id: String? = "empty_remove_value",
        @ReportParam config_id: String? = "empty_remove_value",
        @ReportParam apply_id: String? = "empty_remove_value",
        @ReportParam game_type: Int? = null,
        @ReportParam customized_params: String? = null,
        @ReportParam material_tracking: String? = null,
        @ReportParam ex_item_report_info: String? = null,
        @ReportParam from_ass_id: String?,
        @ReportParam from_page_code: String?,
        @ReportParam from_page_id: String?,
        @ReportPageEntity
        reportPageParamBean: ReportPageParamBean? = null,
        @ReportParam main_app_package: String? = null,
        @ReportParam main_app_version: String? = null,
        @ReportParam trackingParameter_pre: String? = null,
        @ReportParam extendReportMap: HashMap<String, String>? = null,
    ) {
    }

    /**
     * Ranking-item exposure with a caller-chosen event id. Unlike reportExposureSingle,
     * sell_point_id and sell_point_filtered have no default and must be passed, even if only as
     * null. apply_id is a Long? here. type, rank_style, show_filter, status, button, ass_type and
     * is_cache all default to 0, and game_type defaults to null. Only install_show, order_show and
     * package_distinct fall back to "empty_remove_value".
     */
    @AopKeep
    @GCVarReportPoint
    fun reportExposureSingleRankingItem(
        @ReportId evenId: String?,
        @ReportParam first_page_code: String?,
        @ReportParam first_page_id: String?,
        @ReportParam current_page_code: String?,
        @ReportParam current_page_id: String?,
        @ReportParam second_page_code: String?,
        @ReportParam second_page_pos: Int?,
        @ReportParam ass_id: String?,
        @ReportParam ass_pos: Int,
        @ReportParam item_pos: Int,
        @ReportParam app_package: String,
        @ReportParam app_version: Int,
        @ReportParam sell_point_id: String?,
        @ReportParam sell_point_filtered: String?,
        @ReportParam trackingParameter: String?,
        @ReportParam identify_id: String?,
        @ReportParam button: Int? = 0,
        @ReportParam ass_type: Int? = 0,
        @ReportParam is_cache: Int = 0,
        @ReportParam apply_id: Long? = null,
        @ReportParam install_show: String? = "empty_remove_value",
        @ReportParam order_show: String? = "empty_remove_value",
        @ReportParam package_distinct: String? = "empty_remove_value",
        @ReportParam type: Int? = 0,
        @ReportParam rank_style: Int? = 0,
        @ReportParam show_filter: Int? = 0,
        @ReportParam game_type: Int? = null,
        @ReportParam status: Int? = 0,
        @ReportParam trackingParameter_pre: String? = null,
        @ReportPageEntity
        reportPageParamBean: ReportPageParamBean? = null,
        @ReportParam extendReportMap: HashMap<String, String>? = null,
    ) {
    }

    /**
     * Click point with a caller-chosen event id that takes two app pairs, app_package/app_version
     * and att_package/att_app_version, all of them required. is_full_screen defaults to
     * ReportArgsHelper.isImmersive, evaluated at each call. current_page_code is a non-null String
     * that defaults to ReportPageCode.PAGE_APP_DETAIL_INTRODUCE.code, and ass_id defaults to
     * "F30". trackingParameter has no default but follows defaulted parameters, so a call that
     * leaves those out must name trackingParameter.
     */
    @AopKeep
    @GCVarReportPoint
    fun reportGuessYouLikeAssemblyClick(
        @ReportId evenId: String?,
        @ReportParam first_page_code: String?,
        @ReportParam app_package: String?,
        @ReportParam first_page_id: String?,
        @ReportParam app_id: Long?,
        @ReportParam app_version: Int?,
        @ReportParam item_pos: Int,
        @ReportParam att_package: String?,
        @ReportParam att_app_version: Int?,
        @ReportParam is_full_screen: Int? = ReportArgsHelper.isImmersive,
        @ReportParam current_page_code: String = ReportPageCode.PAGE_APP_DETAIL_INTRODUCE.code,
        @ReportParam identify_id: String? = "",
        @ReportParam linkType: Int? = null,
        @ReportParam link: String? = null,
        @ReportParam button: String? = null,
        @ReportParam trackingParameter: String?,
        @ReportParam ass_id: String? = "F30",
        @ReportPageEntity
        reportPageParamBean: ReportPageParamBean? = null,
        @ReportParam extendReportMap: HashMap<String, String>? = null,
    ) {
    }

    /**
     * @param current_page_id 当前页id
     * @param first_page_code 一级页code
     * @param second_page_id 二页id
     */
    @GCVarReportPoint(eventId = "8810010001")
    @AopKeep
    fun reportHomePageVisit(
        first_page_id: String?,
        current_page_id: String?,
        first_page_code: String?,
        current_page_code: String?,
        is_api: String? = "1",
        second_page_id: String?,
        is_second_page_default: Int?,
        is_current_page_default: Int?,
        bubble_show: Int?,
        page_model: Int? = null,
        is_cache: Int? = 0,
        extReportParamMap: ConcurrentHashMap<String, String>? = null
    ) {
    }


    /**
     * This is the one method here with logic, and it carries no report annotation itself. It
     * continues only when activitySimpleName equals "XMainActivity" exactly, with case counting.
     * If activitySimpleName is null or any other name, it returns at once and nothing is
     * forwarded. The visit report point is reached only through the inner call that follows.
     */
    fun reportHomePageVisitExceptCommonSub(
        activitySimpleName: String?,
        first_page_id: String?,
        current_page_id: String?,
        first_page_code: String?,
        current_page_code: String?,
        is_api: String? = "1",
        extReportParamMap: ConcurrentHashMap<String, String>? = null
    ) {
        // 只在 XMainActivity 中上报，is_api 使用默认值
        if (activitySimpleName != "XMainActivity") return
        // Passes the four page fields and extReportParamMap by name and leaves out is_api, so the
        // inner method always gets its default "1". For example, a call from "XMainActivity" with
        // is_api = "0" still reaches the inner method with is_api "1". The same map object is
        // handed on as given.
        reportHomePageVisitExceptCommonSubInner(
            first_page_id = first_page_id,
            current_page_id = current_page_id,
            first_page_code = first_page_code,
            current_page_code = current_page_code,
            extReportParamMap = extReportParamMap
        )
    }

    @GCVarReportPoint(eventId = "8810010001")
    @AopKeep
    fun reportHomePageVisitExceptCommonSubInner(
        first_page_id: String?,
        current_page_id: String?,
        first_page_code: String?,
        current_page_code: String?,
        is_api: String? = "1",
        extReportParamMap: ConcurrentHashMap<String, String>? = null
    ) {
    }

    /**
     * @param ass_id 组件id
     * @param ass_pos 组件坐标
     * @param item_pos 游戏内坐标
     * @param extendReportMap 扩展字段
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100121504")
    fun reportIceBreakerCardBtnClick(
        @ReportParam
        first_page_code: String?,
        @ReportParam
        current_page_code: String?,
        @ReportParam first_page_id: String?,
        @ReportParam current_page_id: String?,
        @ReportParam ass_id: String,
        @ReportParam ass_type: Int? = 0,
        @ReportParam ass_pos: Int,
        @ReportParam item_pos: Int,
        @ReportParam app_package: String?,
        @ReportParam app_version: Int?,
        @ReportParam button: Int? = null,
        @ReportParam dl_id: Long? = null,
        @ReportParam dl_way: Int? = null,
        @ReportParam identify_id: String? = null,
        @ReportParam trackingParameter: String? = null,
        @ReportParam extendReportMap: HashMap<String, String>? = null,
    ) {

    }

    /**
     * @param ass_id 组件id
     * @param ass_pos 组件在页面的坐标
     * @param ass_type 组件类型
     * @param button button类型
     * @param identify_id 跳转标识id
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100121502")
    fun reportIceBreakerCardExposureList(
        @ReportParam
        first_page_code: String?,
        @ReportParam
        current_page_code: String?,
        @ReportParam first_page_id: String?,
        @ReportParam current_page_id: String?,
        @ReportParam ass_id: String,
        @ReportParam ass_type: Int? = 0,
        @ReportParam ass_pos: Int,
        @ReportParam item_pos: Int,
        @ReportParam app_package: String?,
        @ReportParam app_version: Int?,
        @ReportParam button: Int? = null,

        @ReportParam card_linktype: Int? = null,

        @ReportParam card_link: String? = null,

        @ReportParam tomore_linktype: Int? = null,

        @ReportParam tomore_link: String? = null,

        @ReportParam identify_id: String? = null,
        @ReportParam trackingParameter: String? = null,
        @ReportPageEntity
        reportPageParamBean: ReportPageParamBean? = null, // 自定义
        @ReportParam extendReportMap: HashMap<String, String>? = null,
    ) {

    }

    /**
     * @param ass_id 组件id
     * @param ass_pos 组件坐标
     * @param item_pos 游戏内坐标
     * @param app_package 包名
     * @param app_version 版本号
     * @param identify_id 跳转标识id
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100121503")
    fun reportIceBreakerCardItemClick(
        @ReportParam
        first_page_code: String?,
        @ReportParam
        current_page_code: String?,
        @ReportParam first_page_id: String?,
        @ReportParam current_page_id: String?,
        @ReportParam ass_id: String,
        @ReportParam ass_type: Int? = 0,
        @ReportParam ass_pos: Int,
        @ReportParam item_pos: Int,
        @ReportParam app_package: String?,
        @ReportParam app_version: Int?,
        @ReportParam click_type: Int? = 0,
        @ReportParam card_linktype: Int? = null,

        @ReportParam card_link: String? = null,

        @ReportParam tomore_linktype: Int? = null,

        @ReportParam tomore_link: String? = null,

        @ReportParam identify_id: String? = null,
        @ReportParam trackingParameter: String? = null
    ) {
    }


    /**
     * @param first_page_code 一级页code
     * @param first_page_id 页面id
     * @param current_page_code 当前页
     * @param second_page_code 二级页code
     * @param second_page_pos 二级页面坐标
     * @param ass_id 组件id
     * @param ass_pos 组件坐标
     * @param item_pos 游戏内坐标
     * @param app_package 包名
     * @param app_version 版本号
     * @param identify_id 跳转标识ID
     * @param link 跳转地址
     * @param from_ass_id 来源组件
     * @param from_page_id 来源页id
     * @param extendReportMap 扩展字段
     */
    @AopKeep
    @GCVarReportPoint
    fun reportMainAssemblyClick(
        @ReportId evenId: String?,
        @ReportParam first_page_code: String?,
        @ReportParam from_page_code: String?,
        @ReportParam first_page_id: String?,
        @ReportParam current_page_code: String?,
        @ReportParam current_page_id: String?,
        @ReportParam second_page_code: String?,
        @ReportParam second_page_pos: Int?,
        @ReportParam ass_id: String,
        @ReportParam ass_pos: Int,
        @ReportParam item_pos: Int,
        @ReportParam app_package: String?,
        @ReportParam app_version: Int?,
        @ReportParam rank_id: String,
        @ReportParam click_type: Int,
        @ReportParam is_cache: Int? = 0,
        @ReportParam reservation_type: String?,
        @ReportParam orientation: String?,
        @ReportParam big_icon: String = XReportIconType.BIG_ICON.type,
        @ReportParam identify_id: String? = "",
        @ReportParam apply_id: Long? = null,
        @ReportParam onlinetime: Long? = null,
        @ReportParam node_type: Int? = null,
        @ReportParam linkType: Int? = null,
        @ReportParam link: String? = null,
        @ReportParam ass_type: Int? = 0,
        @ReportParam install_show: String? = "empty_remove_value",
        @ReportParam order_show: String? = "empty_remove_value",
        @ReportParam package_distinct: String? = "empty_remove_value",
        @ReportParam sale_id: String? = "empty_remove_value",
        @ReportParam sale_type: String?,
        @ReportParam sell_point_id: String?,
        @ReportParam sell_point_filtered: String?,
        @ReportParam sale_icon_type: String? = "empty_remove_value",
        @ReportParam hot_id: String? = null,
        @ReportParam button: String? = null,
        @ReportParam app_id: String? = "empty_remove_value",
        @ReportParam from_ass_id: String? = "empty_remove_value",
        @ReportParam from_page_id: String? = "empty_remove_value",
        @ReportParam hot_type: String? = null,
        @ReportParam
        trackingParameter: String? = null,
        @ReportParam
        trackingParameter_pre: String? = null,
        @ReportParam auto_play_state: Int? = null,
        @ReportParam config_id: String? = "empty_remove_value",
        @ReportParam type: Int? = 0,
        @ReportParam status: Int? = 0,
        @ReportParam rank_style: Int? = 0,
        @ReportParam show_filter: Int? = 0,
        @ReportParam customized_params: String?,
        @ReportParam material_tracking: String? = null,
        @ReportParam immer_switch: Int? = 0,
        @ReportParam ex_item_report_info: String? = null,
        @ReportPageEntity
        reportPageParamBean: ReportPageParamBean? = null, // 自定义
        @ReportParam extendReportMap: HashMap<String, String>? = null,
    ) {
    }

    /**
     * @param first_page_code 一级页code
     * @param first_page_id 页面id
     * @param current_page_code 当前页
     * @param second_page_code 二级页code
     * @param second_page_pos  二级页面坐标
     * @param ass_id 组件id
     * @param ass_pos 组件坐标
     * @param app_package 包名
     * @param app_version 版本号
     * @param from_ass_id 来源组件
     * @param from_page_id 来源页面id
     * @param extendReportMap 扩展字段
     *
     */
    @AopKeep
    @GCVarReportPoint
    fun reportMainAssemblyMoreClick(
        @ReportId evenId: String?,
        @ReportParam first_page_code: String?,
        @ReportParam from_page_code: String?,
        @ReportParam first_page_id: String?,
        @ReportParam current_page_code: String?,
        @ReportParam current_page_id: String?,
        @ReportParam second_page_code: String?,
        @ReportParam second_page_pos: Int?,
        @ReportParam ass_id: String,
        @ReportParam ass_pos: Int,
        @ReportParam app_package: String?,
        @ReportParam app_version: Int?,
        @ReportParam rank_id: String,
        @ReportParam click_type: Int,
        @ReportParam is_cache: Int? = 0,
        @ReportParam ass_type: Int? = 0,
        @ReportParam material_tracking: String? = null,
        @ReportParam from_ass_id: String?,
        @ReportParam from_page_id: String?,
        @ReportPageEntity
        reportPageParamBean: ReportPageParamBean? = null, // 自定义
        @ReportParam extendReportMap: HashMap<String, String>? = null,
    ) {
    }

    /**
     * @param ass_id 组件id
     * @param ass_pos 组件在页面的坐标
     * @param ass_type 组件类型
     * @param button button类型
     * @param link 跳转链接
     */
    @AopKeep
    @GCVarReportPoint
    fun reportNewGameZoneVerticalPictureVideoExposures(
        @ReportId evenId: String?,

        @ReportParam first_page_code: String?,
        @ReportParam first_page_id: String?,
        @ReportParam current_page_code: String?,
        @ReportParam current_page_id: String?,
        @ReportParam second_page_code: String?,
        @ReportParam second_page_pos: Int?,
        @ReportParam ass_id: String?,
        @ReportParam ass_pos: Int,
        @ReportParam item_pos: Int,
        @ReportParam app_package: String,
        @ReportParam app_version: Int,
        @ReportParam
        trackingParameter: String?,
        @ReportParam identify_id: String?,
        @ReportParam linkType: Int?,
        @ReportParam link: String?,
        @ReportParam is_cache: Int = 0,
        @ReportParam button: Int = 0,
        @ReportParam ass_type: Int? = 0,
        @ReportParam apply_id: Long? = null,
        @ReportParam from_ass_id: String?,
        @ReportParam from_page_code: String?,
        @ReportParam from_page_id: String?,
        @ReportPageEntity
        reportPageParamBean: ReportPageParamBean? = null,
        @ReportParam extendReportMap: HashMap<String, String>? = null,
    ) {
    }

    /**
     * 上报搜索二级标签 曝光
     *
     * @param tag_id 标签ID
     * @param ass_id 组件id
     * @param ass_pos 组件坐标
     * @param exposure 组件曝光详情
     * @param from_page_code 来源页面
     * @param from_ass_id 来源组件
     * @param nonNestedExposureMap 非嵌套组件数据曝光上报
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810701102")
    fun reportSecondTagExposureList(
        first_page_code: String?,
        ass_id: String,
        ass_pos: Int,
        tag_id: Long,
        exposure: String? = null,
        from_page_code: String?,
        from_ass_id: String?,
        @ReportPageEntity
        reportPageParamBean: ReportPageParamBean? = null,
        nonNestedExposureMap: HashMap<String, String>? = null
    ) {

    }

    /**
     * 上报默认专区
     *
     * @param ass_id 组件id
     * @param ass_pos 组件坐标
     * @param extendReportMap 扩展字段
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810460002")
    fun reportTopicExposureList(
        first_page_code: String?,
        second_page_code: String?,
        current_page_id: String?,
        first_page_id: String?,
        current_page_code: String?,
        topic_id: String?,
        ass_id: String,
        ass_pos: Int,
        from_ass_id: String?,
        from_page_code: String?,
        from_page_id: String?,
        exposure: String? = null,
        is_cache: Int = 0,
        @ReportPageEntity
        reportPageParamBean: ReportPageParamBean? = null,
        extendReportMap: HashMap<String, String>? = null,
        nonNestedExposureMap: HashMap<String, String>? = null
    ) {
    }

    /**
     * @param first_page_id 页面ID
     * @param ass_id 组件id
     * @param item_pos 游戏内坐标
     * @param app_package 包名
     * @param app_version 版本号
     * @param identify_id 跳转的标识id
     * @param topic_id 专区id
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810460003")
    fun reportTopicItemClick(
        first_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        topic_id: String?,
        ass_id: String?,
        ass_pos: Int,
        item_pos: Int,
        app_package: String?,
        app_version: Int?,
        from_ass_id: String?,
        from_page_code: String?,
        from_page_id: String?,
        identify_id: String?,
        linkType: Int? = null,
        link: String? = null,
        button: String? = null,
        trackingParameter: String? = null,
        trackingParameter_pre: String? = null,
        @ReportPageEntity
        reportPageParamBean: ReportPageParamBean? = null,
        extendReportMap: HashMap<String, String>? = null
    ) {
    }


    /**
     * 专区单个应用曝光
     * @param ass_id 组件id
     * @param ass_pos 组件坐标
     * @param identify_id 跳转标识id
     * @param ass_type 组件类型
     * @param extendReportMap 扩展字段
     */
    @AopKeep
    @GCVarReportPoint
    fun reportTopicSingleExposure(
        @ReportId evenId: String?,
        @ReportParam first_page_code: String?,
        @ReportParam second_page_code: String?,
        @ReportParam current_page_id: String?,
        @ReportParam first_page_id: String?,
        @ReportParam current_page_code: String?,
        @ReportParam topic_id: String?,
        @ReportParam ass_id: String?,
        @ReportParam ass_pos: Int,
        @ReportParam from_ass_id: String?,
        @ReportParam from_page_code: String?,
        @ReportParam from_page_id: String?,
        @ReportParam item_pos: Int,
        @ReportParam app_package: String?,
        @ReportParam app_version: Int?,
        @ReportParam
        trackingParameter: String?,
        @ReportParam identify_id: String?,
        @ReportParam button: Int? = 0,
        @ReportParam ass_type: Int? = 0,
        @ReportParam is_cache: Int = 0,
        @ReportParam install_show: String? = "empty_remove_value",
        @ReportParam order_show: String? = "empty_remove_value",
        @ReportParam package_distinct: String? = "empty_remove_value",
        @ReportPageEntity
        reportPageParamBean: ReportPageParamBean? = null,
        @ReportParam
        trackingParameter_pre: String? = null,
        @ReportParam extendReportMap: HashMap<String, String>? = null,
    ) {
    }

    /**
     * 上报排行榜页访问
     * @param current_page_id 当前页ID
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810430001")
    fun reportVisitRankingList(
        current_page_id: Int?,
    ) {
    }

    @AopKeep
    fun `reportSecondTagExposureList$$cf80d7d57989c8cce812de3981177d33$$AndroidAOP`(first_page_code: String?, ass_id: String, ass_pos: Int, tag_id: Long, exposure: String?, from_page_code: String?, from_ass_id: String?, reportPageParamBean: ReportPageParamBean?, nonNestedExposureMap: HashMap<String, String>?) {
    }

    @AopKeep
    fun `reportNewGameZoneVerticalPictureVideoExposures$$b32029bd40fc4cffdb109d2f8654c48f$$AndroidAOP`(evenId: String?, first_page_code: String?, first_page_id: String?, current_page_code: String?, current_page_id: String?, second_page_code: String?, second_page_pos: Int?, ass_id: String?, ass_pos: Int, item_pos: Int, app_package: String, app_version: Int, trackingParameter: String?, identify_id: String?, linkType: Int?, link: String?, is_cache: Int, button: Int, ass_type: Int?, apply_id: Long?, from_ass_id: String?, from_page_code: String?, from_page_id: String?, reportPageParamBean: ReportPageParamBean?, extendReportMap: HashMap<String, String>?) {
    }

    /**
     * Matches reportGuessYouLikeAssemblyClick without defaults. is_full_screen is not read from
     * ReportArgsHelper, and ass_id does not become "F30" unless the caller passes those values.
     * current_page_code is still a non-null String, so a page code must always be supplied.
     */
    @AopKeep
    fun `reportGuessYouLikeAssemblyClick$$789fb095effdebd50a81e35cd6024288$$AndroidAOP`(evenId: String?, first_page_code: String?, app_package: String?, first_page_id: String?, app_id: Long?, app_version: Int?, item_pos: Int, att_package: String?, att_app_version: Int?, is_full_screen: Int?, current_page_code: String, identify_id: String?, linkType: Int?, link: String?, button: String?, trackingParameter: String?, ass_id: String?, reportPageParamBean: ReportPageParamBean?, extendReportMap: HashMap<String, String>?) {
    }

    /**
     * Matches reportMainAssemblyClick in order and types, but every default is gone. Fields that
     * fall back to "empty_remove_value" or 0 there must be passed explicitly here. ass_id, rank_id
     * and big_icon are non-null Strings, and ass_pos, item_pos and click_type are non-null Ints.
     */
    @AopKeep
    fun `reportMainAssemblyClick$$8a53ee2432337722afcf8b30292acbc4$$AndroidAOP`(evenId: String?, first_page_code: String?, from_page_code: String?, first_page_id: String?, current_page_code: String?, current_page_id: String?, second_page_code: String?, second_page_pos: Int?, ass_id: String, ass_pos: Int, item_pos: Int, app_package: String?, app_version: Int?, rank_id: String, click_type: Int, is_cache: Int?, reservation_type: String?, orientation: String?, big_icon: String, identify_id: String?, apply_id: Long?, onlinetime: Long?, node_type: Int?, linkType: Int?, link: String?, ass_type: Int?, install_show: String?, order_show: String?, package_distinct: String?, sale_id: String?, sale_type: String?, sell_point_id: String?, sell_point_filtered: String?, sale_icon_type: String?, hot_id: String?, button: String?, app_id: String?, from_ass_id: String?, from_page_id: String?, hot_type: String?, trackingParameter: String?, trackingParameter_pre: String?, auto_play_state: Int?, config_id: String?, type: Int?, status: Int?, rank_style: Int?, show_filter: Int?, customized_params: String?, material_tracking: String?, immer_switch: Int?, ex_item_report_info: String?, reportPageParamBean: ReportPageParamBean?, extendReportMap: HashMap<String, String>?) {
    }

    /**
     * Matches reportMainAssemblyMoreClick without defaults. is_cache and ass_type no longer fall
     * back to 0, and material_tracking and reportPageParamBean no longer fall back to null. ass_id
     * and rank_id must be non-null Strings, and ass_pos and click_type must be non-null Ints.
     */
    @AopKeep
    fun `reportMainAssemblyMoreClick$$13f93889088d3596a21a4236e4404ed8$$AndroidAOP`(evenId: String?, first_page_code: String?, from_page_code: String?, first_page_id: String?, current_page_code: String?, current_page_id: String?, second_page_code: String?, second_page_pos: Int?, ass_id: String, ass_pos: Int, app_package: String?, app_version: Int?, rank_id: String, click_type: Int, is_cache: Int?, ass_type: Int?, material_tracking: String?, from_ass_id: String?, from_page_id: String?, reportPageParamBean: ReportPageParamBean?, extendReportMap: HashMap<String, String>?) {
    }

    /**
     * Matches reportTopicSingleExposure without defaults, keeping its unusual order.
     * reportPageParamBean sits between package_distinct and trackingParameter_pre, so positional
     * calls must follow that sequence. is_cache is a non-null Int, and the three
     * "empty_remove_value" fields must be given explicitly.
     */
    @AopKeep
    fun `reportTopicSingleExposure$$af1b09f8bad3c76ad16a09d60bad6bf1$$AndroidAOP`(evenId: String?, first_page_code: String?, second_page_code: String?, current_page_id: String?, first_page_id: String?, current_page_code: String?, topic_id: String?, ass_id: String?, ass_pos: Int, from_ass_id: String?, from_page_code: String?, from_page_id: String?, item_pos: Int, app_package: String?, app_version: Int?, trackingParameter: String?, identify_id: String?, button: Int?, ass_type: Int?, is_cache: Int, install_show: String?, order_show: String?, package_distinct: String?, reportPageParamBean: ReportPageParamBean?, trackingParameter_pre: String?, extendReportMap: HashMap<String, String>?) {
    }

    /**
     * Matches reportExposureAssMore without defaults. from_identify_id is taken only from the
     * caller and is no longer read from ReportArgsHelper. ass_id, ass_pos and is_cache stay
     * non-null. The two HashMap arguments, extendReportMap and nonNestedExposureMap, remain
     * separate and must both be passed.
     */
    @AopKeep
    fun `reportExposureAssMore$$d07ec90b3783441beb194d6e841dcb86$$AndroidAOP`(first_page_code: String?, first_page_id: String?, current_page_code: String?, current_page_id: String?, second_page_pos: Int?, ass_id: String, ass_pos: Int, exposure: String?, is_cache: Int, from_page_code: String?, from_ass_id: String?, main_app_package: String?, main_app_version: String?, reservation_type: String?, from_identify_id: String?, reportPageParamBean: ReportPageParamBean?, extendReportMap: HashMap<String, String>?, nonNestedExposureMap: HashMap<String, String>?) {
    }

    /**
     * Matches reportExposureSingle without defaults. apply_id stays a String?, not a Long.
     * app_package and app_version stay non-null, and button and is_cache are plain Ints that must
     * be supplied instead of defaulting to 0.
     */
    @AopKeep
    fun `reportExposureSingle$$510d1c9478d6ab938077be84f80c0cda$$AndroidAOP`(evenId: String?, first_page_code: String?, first_page_id: String?, current_page_code: String?, current_page_id: String?, second_page_code: String?, second_page_pos: Int?, ass_id: String?, ass_pos: Int, item_pos: Int, app_package: String, app_version: Int, trackingParameter: String?, identify_id: String?, linkType: Int?, link: String?, is_cache: Int, button: Int, ass_type: Int?, orientation: Int?, reservation_type: String?, install_show: String?, order_show: String?, package_distinct: String?, sale_id: String?, sale_type: String?, sell_point_id: String?, sell_point_filtered: String?, sale_icon_type: String?, app_id: String?, config_id: String?, apply_id: String?, game_type: Int?, customized_params: String?, material_tracking: String?, ex_item_report_info: String?, from_ass_id: String?, from_page_code: String?, from_page_id: String?, reportPageParamBean: ReportPageParamBean?, main_app_package: String?, main_app_version: String?, trackingParameter_pre: String?, extendReportMap: HashMap<String, String>?) {
    }

    /**
     * Matches reportCircleDetailDownloadClick without defaults. tab_pos must be passed rather than
     * falling back to 0. app_id stays a Long?, dl_id a Long? and dl_way an Int?. As in the
     * original, current_page_code comes before first_page_id.
     */
    @AopKeep
    fun `reportCircleDetailDownloadClick$$cfca01b282c2aeb4208da94f0ba7cc6b$$AndroidAOP`(first_page_code: String?, current_page_code: String?, first_page_id: String?, current_page_id: String?, ass_id: String, tab_pos: Int?, forum_id: String?, app_package: String?, app_version: Int?, app_id: Long?, button: Int?, dl_id: Long?, dl_way: Int?, trackingParameter: String?, extendReportMap: HashMap<String, String>?) {
    }

    /**
     * Matches reportTopicItemClick without defaults. linkType, link, button, both tracking
     * parameters, reportPageParamBean and extendReportMap must all be passed. ass_id may be null
     * here, while ass_pos and item_pos are non-null Ints.
     */
    @AopKeep
    fun `reportTopicItemClick$$8e7440bfb5b4b222f744313e4dd23722$$AndroidAOP`(first_page_code: String?, first_page_id: String?, current_page_id: String?, topic_id: String?, ass_id: String?, ass_pos: Int, item_pos: Int, app_package: String?, app_version: Int?, from_ass_id: String?, from_page_code: String?, from_page_id: String?, identify_id: String?, linkType: Int?, link: String?, button: String?, trackingParameter: String?, trackingParameter_pre: String?, reportPageParamBean: ReportPageParamBean?, extendReportMap: HashMap<String, String>?) {
    }

    /**
     * Matches reportHomePageVisit without defaults. is_api no longer falls back to "1", and
     * is_cache no longer falls back to 0. extReportParamMap keeps the ConcurrentHashMap type, so
     * the same map-typing rule applies as for the visit methods above.
     */
    @AopKeep
    fun `reportHomePageVisit$$1780ac51fddc3a06399b6446b4b8bbcb$$AndroidAOP`(first_page_id: String?, current_page_id: String?, first_page_code: String?, current_page_code: String?, is_api: String?, second_page_id: String?, is_second_page_default: Int?, is_current_page_default: Int?, bubble_show: Int?, page_model: Int?, is_cache: Int?, extReportParamMap: ConcurrentHashMap<String, String>?) {
    }

    /**
     * Matches reportIceBreakerCardExposureList without defaults. The card_* and tomore_* link
     * fields, button, identify_id and trackingParameter must each be passed, even as null. ass_id,
     * ass_pos and item_pos stay non-null.
     */
    @AopKeep
    fun `reportIceBreakerCardExposureList$$2e700ba4eb915f5ba13fa7f4cc773e2c$$AndroidAOP`(first_page_code: String?, current_page_code: String?, first_page_id: String?, current_page_id: String?, ass_id: String, ass_type: Int?, ass_pos: Int, item_pos: Int, app_package: String?, app_version: Int?, button: Int?, card_linktype: Int?, card_link: String?, tomore_linktype: Int?, tomore_link: String?, identify_id: String?, trackingParameter: String?, reportPageParamBean: ReportPageParamBean?, extendReportMap: HashMap<String, String>?) {
    }

    /**
     * Matches reportIceBreakerCardItemClick without defaults. Like that method, it takes neither
     * extendReportMap nor reportPageParamBean. click_type and ass_type must be given rather than
     * falling back to 0.
     */
    @AopKeep
    fun `reportIceBreakerCardItemClick$$22458e1af8d75d5f5a1795e035b63708$$AndroidAOP`(first_page_code: String?, current_page_code: String?, first_page_id: String?, current_page_id: String?, ass_id: String, ass_type: Int?, ass_pos: Int, item_pos: Int, app_package: String?, app_version: Int?, click_type: Int?, card_linktype: Int?, card_link: String?, tomore_linktype: Int?, tomore_link: String?, identify_id: String?, trackingParameter: String?) {
    }

    /**
     * Matches reportTopicExposureList without defaults. exposure and is_cache must now be
     * supplied. As in the original, current_page_id precedes first_page_id, and the two HashMap
     * arguments come last in the order extendReportMap, then nonNestedExposureMap.
     */
    @AopKeep
    fun `reportTopicExposureList$$42dacdd45637658c633f311f97916bda$$AndroidAOP`(first_page_code: String?, second_page_code: String?, current_page_id: String?, first_page_id: String?, current_page_code: String?, topic_id: String?, ass_id: String, ass_pos: Int, from_ass_id: String?, from_page_code: String?, from_page_id: String?, exposure: String?, is_cache: Int, reportPageParamBean: ReportPageParamBean?, extendReportMap: HashMap<String, String>?, nonNestedExposureMap: HashMap<String, String>?) {
    }

    /**
     * Matches reportExposureSingleRankingItem without defaults. type, rank_style, show_filter,
     * status, button, ass_type and is_cache must each be passed rather than falling back to 0.
     * apply_id stays a Long?, and app_package and app_version stay non-null.
     */
    @AopKeep
    fun `reportExposureSingleRankingItem$$d991ad3f2c9f139794e858f044c4e2a4$$AndroidAOP`(evenId: String?, first_page_code: String?, first_page_id: String?, current_page_code: String?, current_page_id: String?, second_page_code: String?, second_page_pos: Int?, ass_id: String?, ass_pos: Int, item_pos: Int, app_package: String, app_version: Int, sell_point_id: String?, sell_point_filtered: String?, trackingParameter: String?, identify_id: String?, button: Int?, ass_type: Int?, is_cache: Int, apply_id: Long?, install_show: String?, order_show: String?, package_distinct: String?, type: Int?, rank_style: Int?, show_filter: Int?, game_type: Int?, status: Int?, trackingParameter_pre: String?, reportPageParamBean: ReportPageParamBean?, extendReportMap: HashMap<String, String>?) {
    }

    /**
     * Matches reportVisitRankingList with its single parameter. Here current_page_id is an Int?,
     * while almost every other method in this object takes page ids as String?.
     */
    @AopKeep
    fun `reportVisitRankingList$$fb2451464354b01797e5d9ec2adc955a$$AndroidAOP`(current_page_id: Int?) {
    }

    /**
     * Matches assemblyMorePageClick without defaults. identify_id no longer falls back to an empty
     * string, ass_type no longer falls back to 0, and from_identify_id is no longer read from
     * ReportArgsHelper. All of these come only from the caller.
     */
    @AopKeep
    fun `assemblyMorePageClick$$cbfba7cb38ce60b6a21ad9ad85646836$$AndroidAOP`(evenId: String?, first_page_code: String?, first_page_id: String?, current_page_code: String?, current_page_id: String?, second_page_pos: Int?, ass_id: String, ass_pos: Int, item_pos: Int, app_package: String?, app_version: Int?, from_page_code: String?, from_ass_id: String?, main_app_package: String?, main_app_version: String?, orientation: Int?, reservation_type: String?, identify_id: String?, apply_id: Long?, onlinetime: Long?, node_type: Int?, linkType: Int?, link: String?, button: String?, ass_type: Int?, trackingParameter: String?, trackingParameter_pre: String?, sale_type: String?, sell_point_id: String?, sell_point_filtered: String?, from_identify_id: String?, material_tracking: String?, ex_item_report_info: String?, reportPageParamBean: ReportPageParamBean?, extendReportMap: HashMap<String, String>?) {
    }

    /**
     * Matches reportIceBreakerCardBtnClick without defaults. button, dl_id, dl_way, identify_id,
     * trackingParameter and extendReportMap must be passed explicitly. ass_id, ass_pos and
     * item_pos remain non-null.
     */
    @AopKeep
    fun `reportIceBreakerCardBtnClick$$c423bed4333790ff6fbc016896af5007$$AndroidAOP`(first_page_code: String?, current_page_code: String?, first_page_id: String?, current_page_id: String?, ass_id: String, ass_type: Int?, ass_pos: Int, item_pos: Int, app_package: String?, app_version: Int?, button: Int?, dl_id: Long?, dl_way: Int?, identify_id: String?, trackingParameter: String?, extendReportMap: HashMap<String, String>?) {
    }

    /**
     * Matches reportHomePageVisitExceptCommonSubInner and its six parameters without defaults.
     * is_api must be given here, whereas the inner method falls back to "1" when it is left out.
     */
    @AopKeep
    fun `reportHomePageVisitExceptCommonSubInner$$7e98e13b5432187a9df3f1479a5b786a$$AndroidAOP`(first_page_id: String?, current_page_id: String?, first_page_code: String?, current_page_code: String?, is_api: String?, extReportParamMap: ConcurrentHashMap<String, String>?) {
    }

    /**
     * Matches reportExposureList without defaults. Each field that there falls back to
     * "empty_remove_value", XReportIconType.BIG_ICON.type or 0 must be passed explicitly. rank_id
     * and big_icon stay non-null Strings, and ass_pos and is_cache stay non-null Ints.
     */
    @AopKeep
    fun `reportExposureList$$06ae9535dc110797ffdc34601afe1d99$$AndroidAOP`(evenId: String?, first_page_code: String?, from_page_code: String?, first_page_id: String?, current_page_code: String?, current_page_id: String?, second_page_code: String?, second_page_pos: Int?, ass_id: String, ass_pos: Int, exposure: String?, rank_id: String, is_cache: Int, reservation_type: String?, orientation: String?, big_icon: String, install_show: String?, order_show: String?, package_distinct: String?, ass_type: Int?, externalJson: String?, auto_play_state: Int?, customized_params: String?, material_tracking: String?, from_ass_id: String?, from_page_id: String?, reportPageParamBean: ReportPageParamBean?, main_app_package: String?, main_app_version: String?, nonNestedExposureMap: HashMap<String, String>?) {
    }
}
