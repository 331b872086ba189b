package com.hihonor.gamecenter.bu_search

import android.text.TextUtils
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportConstant
import com.hihonor.gamecenter.base_report.utils.BaseReportArgs
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_ad.req.AdTrackManager
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.ext.getSaleIconType
import com.hihonor.gamecenter.bu_base.report.ReportHelperUtils
import com.hihonor.gamecenter.bu_base.widget.SellingPointLayout
import com.hihonor.gamecenter.bu_base.widget.SellingPointNewTypeLayout
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean

/**
 * Builds and sends exposure reports for search page lists. It extends BaseReportArgs so the
 * dispatch calls can read shared values such as in_word.
 */
object SearchReportHelper : BaseReportArgs() {

    /**
     * Reports each visible index in reportIndexList at most once, using exposureMap as the record
     * of indices already sent. reportId names the whole list and picks the final report call. Each
     * item's own visit id, derived from its item view type, picks which parameters are collected
     * for it.
     */
    private fun reportNonNestedExposureListInner(
        exposureMap: HashMap<Int, String?>,
        assemblyInfoList: List<SearchAssemblyInfoBean>,
        reportIndexList: List<Int>,
        reportId: String,
        assPos: Int?,
        searchWord: String?,
        isPageReport: Boolean,
        reportFragmentParamBean: ReportPageParamBean?,
    ) {
        // Starts as the list id and falls back to it after every item. Items with itemViewType 0
        // keep the list id.
        var currentAssId = reportId
        var itemType = ""
        // These three values carry over from one item to the next. They only change when a search
        // result page exists or isPageReport is true, so otherwise "F11" and the incoming assPos
        // stay in use.
        var assPosTemp = "F11"
        var transverseDisplaySort = assPos
        // Parent app of the last download-recommend item, used for its exposure report
        var parentAppInfo: AppInfoBean? = null
        reportIndexList.forEach { index ->
            if (!exposureMap.containsKey(index)){
                val searchAssemblyInfoBean = assemblyInfoList.getOrNull(index)
                // An index past the end of assemblyInfoList is skipped and left unmarked, so it is
                // tried again on a later call.
                if (searchAssemblyInfoBean != null) {
                    val currentExistSearchResultPage = BaseConfigMonitor.searchResultPageExist
                    if (currentExistSearchResultPage != null || isPageReport) {
                        assPosTemp = "${searchAssemblyInfoBean.assId}"
                        itemType = "${searchAssemblyInfoBean.itemViewType}"
                        // The elvis assignment keeps the first non-null value. Once assPos or an
                        // earlier item's displaySort is set, later items never replace it.
                        transverseDisplaySort = transverseDisplaySort ?: searchAssemblyInfoBean.displaySort
                    }
                    // Result items without a package are only reported as zoom cards
                    if (reportId == "8810072702" || reportId == "8810073002") {
                        // This branch returns before exposureMap is marked for the index. It sends
                        // a zoom exposure only when the visit id is "8810007221002" and
                        // imageAssInfoBean is present, and sends nothing otherwise.
                        if (TextUtils.isEmpty(searchAssemblyInfoBean.appInfo?.packageName)) {
                            if (getVisitReportIdByItemViewType(searchAssemblyInfoBean) == "8810007221002") {
                                val imageAssInfoBean = searchAssemblyInfoBean.imageAssInfoBean
                                if (imageAssInfoBean != null) {
                                    reportResultZoomExposure(
                                        assPosTemp,
                                        itemType,
                                        transverseDisplaySort.toString(),
                                        imageAssInfoBean.linkType,
                                        imageAssInfoBean.link,
                                        imageAssInfoBean.identifyId,
                                        reportFragmentParamBean?.first_page_id,
                                        reportFragmentParamBean?.current_page_id,
                                        reportFragmentParamBean?.first_page_code,
                                        reportFragmentParamBean?.current_page_code,
                                        reportFragmentParamBean
                                    )
                                }
                            }
                            return@forEach
                        }
                    }
                    val appInfo = searchAssemblyInfoBean.appInfo
                    val reportCommonParams: HashMap<String, String> =
                        ReportHelperUtils.getExposureClickCommonParams(appInfo, searchAssemblyInfoBean)
                    // The pre-channel tracking value is added only for the result list, and only
                    // when originChannelInfo is non-empty.
                    if (reportId == "8810072702" && !searchAssemblyInfoBean.appInfo?.originChannelInfo.isNullOrEmpty()) {
                        searchAssemblyInfoBean.appInfo?.originChannelInfo?.let {
                            reportCommonParams[ReportConstant.TRACKING_PARAMETER_PRE] = it
                        }
                    }
                    if (searchAssemblyInfoBean.itemViewType != 0) {
                        currentAssId = getVisitReportIdByItemViewType(searchAssemblyInfoBean)
                    }
                    // The index is marked before any report is sent, so it counts as exposed even
                    // if no branch of the final dispatch matches reportId.
                    exposureMap[index] = null
                    // The ad position is 1-based, so index 0 is sent as 1.
                    AdTrackManager.reportAdTrackExposure(
                        appInfo,
                        transverseDisplaySort,
                        index + 1
                    )
                    // This stays the 0-based list index unless the else branch replaces it with
                    // position.
                    var itemPos = index
                    // The branch is chosen by the item's own visit id, not by reportId, so one
                    // list can mix parameter shapes.
                    when (currentAssId) {
                        "88100719802" -> {
                            reportCommonParams[ReportConstant.ITEM_WORD] =
                                searchAssemblyInfoBean.searchKeyWord ?: ""
                        }

                        "8810052302" -> {
                            reportCommonParams["his_word"] =
                                searchAssemblyInfoBean.searchKeyWord ?: ""
                        }

                        "8810052202" -> {
                            val searchHotAppBean = searchAssemblyInfoBean.searchHotAppBean
                            if (searchHotAppBean != null) {
                                reportCommonParams["hot_word"] =
                                    searchHotAppBean.text ?: ""
                                reportCommonParams["search_word"] =
                                    searchHotAppBean.appName ?: searchHotAppBean.text ?: ""
                                reportCommonParams["flame"] =
                                    searchHotAppBean.hot.toString()
                                reportCommonParams[ReportConstant.EX_ITEM_REPORT_INFO] =
                                    searchHotAppBean.exItemReportInfo ?: ""
                                reportCommonParams["word_type"] =
                                    getWordType(searchHotAppBean, false)
                                val salePointObj =
                                    getSalePointObj(searchHotAppBean, false)
                                if (salePointObj != null) {
                                    reportCommonParams["sale_info"] =
                                        salePointObj
                                }
                            }
                        }

                        else -> {
                            // This matches the list index except for result and maybe-like items,
                            // which use their own position field.
                            var position = index
                            when (currentAssId) {
                                "8810054902" -> {
                                    SellingPointNewTypeLayout.getSalePointId(searchAssemblyInfoBean.appInfo)
                                        ?.let {
                                            reportCommonParams[ReportConstant.SELL_POINT_ID] =
                                                it
                                        }
                                    SellingPointNewTypeLayout.getFilteredSalePointId(searchAssemblyInfoBean.appInfo)
                                        ?.let {
                                            reportCommonParams[ReportConstant.SELL_POINT_FILTERED] =
                                                it
                                        }
                                }

                                "8810062502" -> {
                                    if (appInfo != null) {
                                        SellingPointLayout.getSaleType(appInfo)?.let {
                                            reportCommonParams[ReportConstant.SALE_TYPE] =
                                                it
                                        }
                                        SellingPointNewTypeLayout.getSalePointId(appInfo)
                                            ?.let {
                                                reportCommonParams[ReportConstant.SELL_POINT_ID] =
                                                    it
                                            }
                                        SellingPointNewTypeLayout.getFilteredSalePointId(appInfo)
                                            ?.let {
                                                reportCommonParams[ReportConstant.SELL_POINT_FILTERED] =
                                                    it
                                            }
                                        if (searchAssemblyInfoBean.itemViewType == 109) {
                                            reportCommonParams[ReportConstant.CREATIVE_TEMPLATE_ID] =
                                                FocusGalleryHelp.getCreativeTemplateId(appInfo).toString()
                                        }
                                    }
                                    // ASS_TYPE is set here from the same bean. That is why the
                                    // generic ASS_TYPE step further down skips this id.
                                    reportCommonParams[ReportConstant.ASS_TYPE] =
                                        searchAssemblyInfoBean.itemViewType.toString()
                                    searchAssemblyInfoBean.appInfo?.salePointFeatureInfo?.let { salePoint ->
                                        reportCommonParams[ReportConstant.SALE_ID] =
                                            salePoint.saleId.toString()
                                        reportCommonParams[ReportConstant.SALE_ICON_TYPE] =
                                            salePoint.getSaleIconType().toString()
                                    }
                                    reportCommonParams["algotrace_id"] =
                                        appInfo?.searchAlgoTraceId ?: ""
                                    reportCommonParams["algo_id"] =
                                        appInfo?.searchAlgoId ?: ""
                                    reportCommonParams["apply_id"] =
                                        (appInfo?.smallCard?.nodeInfo?.applyId ?: "").toString()
                                }

                                "8810072702", "8810073002" -> {
                                    // For example, an item at index 3 whose position is 7 gets
                                    // ITEM_POS "7".
                                    position = searchAssemblyInfoBean.position
                                    if (searchAssemblyInfoBean.appInfo != null) {
                                        SellingPointLayout.getSaleType(searchAssemblyInfoBean.appInfo)
                                            ?.let {
                                                reportCommonParams[ReportConstant.SALE_TYPE] =
                                                    it
                                            }
                                        SellingPointNewTypeLayout.getSalePointId(searchAssemblyInfoBean.appInfo)
                                            ?.let {
                                                reportCommonParams[ReportConstant.SELL_POINT_ID] =
                                                    it
                                            }
                                        SellingPointNewTypeLayout.getFilteredSalePointId(searchAssemblyInfoBean.appInfo)
                                            ?.let {
                                                reportCommonParams[ReportConstant.SELL_POINT_FILTERED] =
                                                    it
                                            }
                                    }
                                    // SALE_ID is written only when saleId is non-null.
                                    searchAssemblyInfoBean.appInfo?.salePointFeatureInfo?.let { salePoint ->
                                        salePoint.saleId?.toLong()?.let {
                                            reportCommonParams[ReportConstant.SALE_ID] = it.toString()
                                        }
                                        reportCommonParams[ReportConstant.SALE_ICON_TYPE] =
                                            salePoint.getSaleIconType().toString()
                                    }

                                    searchAssemblyInfoBean.appInfo?.welfareSearchShowBean?.let { welfareData ->
                                        welfareData.giftInfoBean?.let { giftInfo ->
                                            reportCommonParams[ReportConstant.GIFT_ID] = giftInfo.giftId
                                        }

                                        welfareData.activityInfoBean?.let { activityInfo ->
                                            activityInfo.url?.let { url ->
                                                reportCommonParams[ReportConstant.LINK] = url
                                            }
                                        }
                                        // This runs after the activity URL step, so when both
                                        // exist the big card's activity URL replaces LINK.
                                        welfareData.bigCardInfoBean?.let { bigCardInfo ->
                                            bigCardInfo.materialSource?.let { source ->
                                                reportCommonParams[ReportConstant.KEY_MATERIAL_SOURCE] =
                                                    source
                                            }
                                            bigCardInfo.activityInfoBean?.let { activityInfo ->
                                                activityInfo.url?.let { url ->
                                                    reportCommonParams[ReportConstant.LINK] = url
                                                }
                                            }
                                        }
                                    }

                                    reportCommonParams["algotrace_id"] =
                                        appInfo?.searchAlgoTraceId ?: ""
                                    reportCommonParams["algo_id"] =
                                        appInfo?.searchAlgoId ?: ""
                                    reportCommonParams["apply_id"] =
                                        (appInfo?.smallCard?.nodeInfo?.applyId ?: "").toString()
                                }
                            }
                            // This comes after the inner when, so download-recommend items report
                            // the recommend algorithm ids in place of the search ones.
                            // parentAppInfo is kept across items and reaches the dispatch below.
                            // An item with another visit id leaves the earlier item's parent, or
                            // null, in place.
                            if (currentAssId == "8810072402") {
                                parentAppInfo = appInfo?.parentAppInfo
                                reportCommonParams["algotrace_id"] =
                                    appInfo?.recommendAlgoTraceId ?: ""
                                reportCommonParams["algo_id"] =
                                    appInfo?.recommendAlgoId ?: ""
                            }
                            reportCommonParams[ReportConstant.APP_PACKAGE] =
                                appInfo?.packageName ?: ""
                            // A missing app reports version "0", not an empty string.
                            reportCommonParams[ReportConstant.APP_VERSION] =
                                (appInfo?.versionCode ?: 0).toString()
                            reportCommonParams[ReportConstant.TRACKING_PARAMETER] =
                                appInfo?.channelInfo ?: ""
                            appInfo?.extraChannelInfo?.let {
                                reportCommonParams[ReportConstant.EXTERNAL_TRACKING_PARAMETER] = it
                            }
                            // For other ids, ASS_TYPE is read by index from assemblyInfoList,
                            // which here gives the same bean as searchAssemblyInfoBean.
                            if (currentAssId != "8810062502") {
                                assemblyInfoList.getOrNull(index)?.let {
                                    reportCommonParams[ReportConstant.ASS_TYPE] =
                                        it.itemViewType.toString()
                                }
                            }
                            reportCommonParams[ReportConstant.BUTTON] =
                                ReportHelperUtils.getExposureBtnType(searchAssemblyInfoBean.appInfo).toString()
                            itemPos = position
                        }
                    }
                    // This applies to every branch, including the keyword and hot-word ones that
                    // skip the app fields above.
                    reportCommonParams[ReportConstant.KEY_GAME_TYPE] =
                        appInfo?.gameType?.toString() ?: ""
                    // For keyword and hot-word items ITEM_POS stays the 0-based index.
                    reportCommonParams[ReportConstant.ITEM_POS] = itemPos.toString()
                    // The event is chosen by the list id. When no branch matches, nothing is sent
                    // for the item, although it has already been marked and ad-tracked.
                    when (reportId) {
                        "8810054902" -> {
                            // Hot search always passes 0 for the first two position arguments.
                            reportHotSearchExposure(
                                0,
                                0,
                                reportCommonParams,
                                reportFragmentParamBean?.first_page_id,
                                reportFragmentParamBean?.current_page_id,
                                reportFragmentParamBean?.first_page_code,
                                reportFragmentParamBean?.current_page_code,
                                reportFragmentParamBean,
                            )
                        }

                        "8810055102" -> {
                            reportRecommendForYouExposure(
                                in_word,
                                reportFragmentParamBean?.first_page_id,
                                reportFragmentParamBean?.current_page_id,
                                reportFragmentParamBean?.first_page_code,
                                reportFragmentParamBean?.current_page_code,
                                reportCommonParams,
                                reportFragmentParamBean
                            )
                        }

                        "8810062502" -> {
                            reportAttachListExposure(
                                reportCommonParams,
                                if (!searchWord.isNullOrEmpty()) searchWord else in_word,
                                null,
                                reportFragmentParamBean?.first_page_id,
                                reportFragmentParamBean?.current_page_id,
                                reportFragmentParamBean?.first_page_code,
                                reportFragmentParamBean?.current_page_code,
                                reportFragmentParamBean
                            )
                        }

                        "8810071102" -> {
                            reportResultTransverseExposure(
                                reportCommonParams,
                                in_word,
                                assPosTemp,
                                reportFragmentParamBean?.first_page_id,
                                reportFragmentParamBean?.current_page_id,
                                reportFragmentParamBean?.first_page_code,
                                reportFragmentParamBean?.current_page_code,
                                reportFragmentParamBean,
                            )
                        }

                        "8810072402" -> {
                            reportDownloadRecommendExposure(
                                reportCommonParams,
                                in_word,
                                parentAppInfo?.packageName,
                                parentAppInfo?.versionCode,
                                null,
                                null,
                                parentAppInfo?.recommendAlgoId,
                                parentAppInfo?.recommendAlgoTraceId,
                                parentAppInfo?.recommendRequestId,
                                reportFragmentParamBean?.first_page_id,
                                reportFragmentParamBean?.current_page_id,
                                reportFragmentParamBean?.first_page_code,
                                reportFragmentParamBean?.current_page_code,
                                reportFragmentParamBean
                            )
                        }

                        "8810072702" -> {
                            reportResultListExposure(
                                reportCommonParams,
                                in_word,
                                null,
                                reportFragmentParamBean?.first_page_id,
                                reportFragmentParamBean?.current_page_id,
                                reportFragmentParamBean?.first_page_code,
                                reportFragmentParamBean?.current_page_code,
                                reportFragmentParamBean
                            )
                        }

                        "8810073002" -> {
                            reportResultVerticalMaybeLikeExposure(
                                reportCommonParams,
                                in_word,
                                null,
                                reportFragmentParamBean?.first_page_id,
                                reportFragmentParamBean?.current_page_id,
                                reportFragmentParamBean?.first_page_code,
                                reportFragmentParamBean?.current_page_code,
                                reportFragmentParamBean
                            )
                        }
                    }
                    // Resets the id, because the next item may have itemViewType 0 and must fall
                    // back to the list id, not this item's visit id.
                    currentAssId = reportId
                }
            }
        }
    }

}
