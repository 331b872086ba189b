package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.aop.annotation.ReportPageEntity
import com.hihonor.gamecenter.base_report.utils.BaseReportArgs
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_ad.req.AdTrackManager
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.report.ReportHelperUtils
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean

object SearchReportHelper: BaseReportArgs() {

    /**
     * These are fixed ass_id values written to XReportParams.AssParams per card type. Type 10 uses
     * F11 only as a fallback, and types 1, 101 and 102 always use their constant.
     */
    private const val ASS_ID_MAYBE_YOU_NEED = "F11"
    private const val ASS_ID_SEARCH_RECOMMEND_GAME = "F24"
    private const val ASS_ID_MAYBE_YOU_LIKE = "F30"
    private const val ASS_ID_SEARCH_RECOMMEND_MY_DATA = "F160"
    /**
     * 点击
     * @param item AdapterItem数据
     * @param position 当前index
     * @param childPos 二级index
     * @param clickType 点击类型
     * @param reportFragmentParamBean 上报页面数据
     */
    fun reportClick(
        item: AssemblyInfoBean?,
        position: Int?,
        childPos: Int?,
        clickType: Int,
        reportFragmentParamBean: ReportPageParamBean?
    ) {
        // A null item reports nothing and leaves XReportParams.AssParams untouched.
        item ?: return
        // The ad click is reported before the type switch, so it fires for every item type,
        // including those that reach the else branch.
        if (item.appInfo?.hasAd == true) {
            // Ad tracking takes a 1-based slot while childPos is 0-based, so childPos 0 becomes 1
            // and 3 becomes 4. A null childPos stays null.
            val adPos = if (childPos != null) childPos + 1 else childPos
            val appInfo = item.appInfo
            //上报物料广告点击
            AdTrackManager.reportAdTrackClick(
                appInfo,
                "0",
                position,
                adPos
            )
        }

        when (item.type) {
            // 搜索推荐
            1 -> {
                // A null childPos becomes -1 so that getOrNull returns null instead of throwing.
                // The same happens for an index beyond appList, and the package, version and
                // channel are then sent as null.
                reportSearchRecommendRecommendClick(
                    position = childPos,
                    androidPackage = item.appList.getOrNull(childPos ?: -1)?.packageName,
                    versionCode = item.appList.getOrNull(childPos ?: -1)?.versionCode,
                    channelInfo = item.appList.getOrNull(childPos ?: -1)?.channelInfo,
                    clickType = clickType,
                    first_page_id = reportFragmentParamBean?.first_page_id,
                    current_page_id = reportFragmentParamBean?.current_page_id,
                    first_page_code = reportFragmentParamBean?.first_page_code,
                    current_page_code = reportFragmentParamBean?.current_page_code,
                    reportFragmentParamBean = reportFragmentParamBean
                )
                XReportParams.AssParams.setAss_id(ASS_ID_SEARCH_RECOMMEND_MY_DATA)
                XReportParams.AssParams.setFrom_ass_id(ASS_ID_SEARCH_RECOMMEND_MY_DATA)
                // Unlike the call above, this passes package and version from item.appInfo, not
                // from the appList entry at childPos.
                XSearchReportManager.reportSearchRecommendRecommendClick(childPos, item.appInfo?.packageName,
                    item.appInfo?.versionCode, clickType)
            }
            // 你可能需要
            10 -> {
                // The item's own assId is used only while searchResultPageExist is non-null.
                // Otherwise the fixed ASS_ID_MAYBE_YOU_NEED is used. The same value feeds the
                // report, ass_id and from_ass_id.
                val ass_id = if (BaseConfigMonitor.searchResultPageExist != null) {
                    item.assId.toString()
                } else {
                    ASS_ID_MAYBE_YOU_NEED
                }
                // A null or out-of-range childPos gives a null appInfo, so the exposure params and
                // every app field below are built from null.
                val appInfo = item.appList.getOrNull(childPos ?: -1)
                val exposureEntry = ReportHelperUtils.getExposureClickCommonParams(appInfo, null)
                reportSearchResultTransverseClick(
                    position = childPos,
                    androidPackage = appInfo?.packageName,
                    versionCode = appInfo?.versionCode,
                    channelInfo = appInfo?.channelInfo,
                    clickType = clickType,
                    ass_id = ass_id,
                    first_page_id = reportFragmentParamBean?.first_page_id,
                    current_page_id = reportFragmentParamBean?.current_page_id,
                    first_page_code = reportFragmentParamBean?.first_page_code,
                    current_page_code = reportFragmentParamBean?.current_page_code,
                    reportFragmentParamBean = reportFragmentParamBean,
                    exposureMap = exposureEntry
                )
                XReportParams.AssParams.setAss_id(ass_id)
                XReportParams.AssParams.setFrom_ass_id(ass_id)
                XSearchReportManager.reportSearchResultTransverseClick(childPos, item.appInfo?.packageName,
                    item.appInfo?.versionCode, clickType)
            }
            // 猜你喜欢（竖向）
            101 -> {
                // This vertical list is positioned by item.position, not childPos, because each
                // entry here is its own item rather than a child of appList.
                reportSearchResultVerticalMaybeLikeClick(
                    position = item.position,
                    androidPackage = item.appInfo?.packageName,
                    versionCode = item.appInfo?.versionCode,
                    channelInfo = item.appInfo?.channelInfo,
                    clickType = clickType,
                    first_page_id = reportFragmentParamBean?.first_page_id,
                    current_page_id = reportFragmentParamBean?.current_page_id,
                    first_page_code = reportFragmentParamBean?.first_page_code,
                    current_page_code = reportFragmentParamBean?.current_page_code,
                    reportFragmentParamBean = reportFragmentParamBean
                )
                XReportParams.AssParams.setAss_id(ASS_ID_MAYBE_YOU_LIKE)
                XReportParams.AssParams.setFrom_ass_id(ASS_ID_MAYBE_YOU_LIKE)
                // This branch reuses the transverse-click report but passes ASS_ID_MAYBE_YOU_LIKE
                // explicitly.
                XSearchReportManager.reportSearchResultTransverseClick(item.position, item.appInfo?.packageName,
                    item.appInfo?.versionCode, clickType, ASS_ID_MAYBE_YOU_LIKE)
            }
            // 搜索推荐（快速安装）
            102 -> {
                val appInfo = item.appList.getOrNull(childPos ?: -1)
                // Type 102 items must be SearchAssemblyInfoBean; any other AssemblyInfoBean with
                // this type throws ClassCastException here, after the ad click has already been
                // reported.
                val exposurePolicyBean: SearchAssemblyInfoBean = item as SearchAssemblyInfoBean
                reportDownloadRecommendClick(
                    in_word = ReportArgsHelper.in_word,
                    main_app_package = exposurePolicyBean.parentAppInfo?.packageName,
                    main_app_version = exposurePolicyBean.parentAppInfo?.versionCode,
                    item_pos = childPos,
                    app_package = appInfo?.packageName,
                    app_version = appInfo?.versionCode,
                    trackingParameter = appInfo?.channelInfo,
                    button = appInfo?.let { ReportHelperUtils.getExposureBtnType(it) },
                    ass_type = item.itemViewType,
                    algo_id = appInfo?.recommendAlgoId,
                    algotrace_id = appInfo?.recommendAlgoTraceId,
                    request_id = appInfo?.recommendRequestId,
                    ass_id = ASS_ID_SEARCH_RECOMMEND_GAME,
                    first_page_id = reportFragmentParamBean?.first_page_id,
                    current_page_id = reportFragmentParamBean?.current_page_id,
                    first_page_code = reportFragmentParamBean?.first_page_code,
                    current_page_code = reportFragmentParamBean?.current_page_code,
                    reportPageParamBean = reportFragmentParamBean
                )

                // This branch sets ass_id and from_ass_id but makes no XSearchReportManager call.
                XReportParams.AssParams.setAss_id(ASS_ID_SEARCH_RECOMMEND_GAME)
                XReportParams.AssParams.setFrom_ass_id(ASS_ID_SEARCH_RECOMMEND_GAME)
            }
            else -> {
                // Unknown types set ass_id to empty but leave from_ass_id at whatever an earlier
                // click set.
                XReportParams.AssParams.setAss_id("")
            }
        }
    }

    /**
     * 点击上报
     * @param in_word 搜索入参
     * @param main_app_package 主推应用包名
     * @param main_app_version 主推应用版本号
     * @param item_pos 二级位置
     * @param app_package 卡片内应用包名
     * @param app_version 卡片内应用版本号
     * @param trackingParameter 渠道id
     * @param button 占位
     * @param externalJson 外部附加字段
     * @param ass_type 卡片类型
     * @param algo_id 推荐模型
     * @param algotrace_id 模型版本
     * @param request_id 推荐结果请求id
     * @param ass_id 卡片类型id
     * @param first_page_id 一级页面id
     * @param current_page_id 二级页面id
     * @param first_page_code 一级页面代码
     * @param current_page_code 二级页面代码
     * @param reportPageParamBean 页面参数
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810072403")
    fun reportDownloadRecommendClick(
        in_word: String?,
        main_app_package: String?,
        main_app_version: Int?,
        item_pos: Int?,
        app_package: String?,
        app_version: Int?,
        trackingParameter: String?,
        button: Int?,
        externalJson: String? = null,
        ass_type: Int?,
        algo_id: String?,
        algotrace_id: String?,
        request_id: String?,
        ass_id: String?,
        first_page_id: String?,
        current_page_id: String?,
        first_page_code: String?,
        current_page_code: String?,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?,
    ) {}

    /**
     * 资源位曝光上报
     * @param nonNestedExposureMap 资源位曝光上报map
     * @param in_word 搜索入参
     * @param main_app_package 主推应用包名
     * @param mian_app_version 主推应用版本号
     * @param ass_id 卡片type值
     * @param ass_type 卡片类型
     * @param algo_id 推荐模型
     * @param algotrace_id 模型版本
     * @param request_id 推荐结果请求id
     * @param first_page_id 一级页面id
     * @param current_page_id 二级页面id
     * @param first_page_code 一级页面代码
     * @param current_page_code 二级页面代码
     * @param reportPageParamBean 页面参数
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810072402")
    fun reportDownloadRecommendExposure(
        nonNestedExposureMap: HashMap<String, String>?,
        in_word: String?,
        main_app_package: String?,
        mian_app_version: Int?,
        ass_id: String?,
        ass_type: Int?,
        algo_id: String?,
        algotrace_id: String?,
        request_id: String?,
        first_page_id: String?,
        current_page_id: String?,
        first_page_code: String?,
        current_page_code: String?,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?,
    ) {}

    /**
     * 请求成功上报
     * @param first_page_id 一级页面id
     * @param current_page_id 二级页面id
     * @param first_page_code 一级页面代码
     * @param current_page_code 二级页面代码
     * @param reportPageParamBean 页面参数
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810072421")
    fun reportDownloadRecommendRequestSuccess(
        first_page_id: String?,
        current_page_id: Int?,
        first_page_code: String?,
        current_page_code: String?,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?,
    ) {}

    /**
     * 猜你喜欢
     * @param ass_id 卡片type值
     * @param item_pos 卡片内二级位置
     * @param ass_type 卡片类型
     * @param word 关键词
     * @param in_word 搜索入参
     * @param ass_pos 所属二级位置
     * @param first_page_id 一级页面id
     * @param current_page_id 二级页面id
     * @param first_page_code 一级页面代码
     * @param current_page_code 二级页面代码
     * @param reportPageParamBean 页面参数
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100619803")
    fun reportGuessYouLikeSearchClick(
        item_pos: Int?,
        ass_id: String,
        ass_type: Int,
        word: String,
        in_word: String?,
        ass_pos: Int?,
        first_page_id: String,
        current_page_id: Int,
        first_page_code: String,
        current_page_code: String,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?
    ) {}

    /**
     * 历史搜索页点击上报
     * @param his_word 历史搜索词
     * @param first_page_id 一级页面id
     * @param current_page_id 二级页面id
     * @param reportPageParamBean 页面参数
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810052303")
    fun reportHistoryWordClick(
        his_word: String?,
        first_page_id: String?,
        current_page_id: Int?,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?,
    ) {}

}
