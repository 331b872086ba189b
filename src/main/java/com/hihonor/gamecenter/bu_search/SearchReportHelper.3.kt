package com.hihonor.gamecenter.bu_search

import android.text.TextUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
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
import org.json.JSONObject
import java.util.HashMap

object SearchReportHelper : BaseReportArgs() {
    // 允许上报多个id的列表
    private var mSearchRevampExposureIds = arrayOf(
        "8810055102",
        "8810054902",
        "8810062502",
        "8810072702",
        "8810071102",
        "8810072402",
        "8810073002"
    )
    const val lineFeed = "\n"

    private class ReportExtItem(
        val first_page_id: String?/*上级页面id*/,
        val first_page_code: String?/*  上级页面code*/,
        val current_page_id: String?/*当前页面id*/,
        val current_page_code: String?/*  当前页面code*/,
        val page_real_name: String?/*  子页面real_name*/,
        val page_real_type: String?)/*  子页面real_type*/

    /**
     * All arguments come from the receiver, and the page param carries only the current page id.
     */
    fun VisitReportSearchCommon.reportExposure(
        exposeList: List<Int>,
        isPageReport: Boolean
    ) {
        realReportAppExposure(
            reportExposeMap,
            getAssemblyInfoList(),
            exposeList,
            getVisitReportId(),
            getExtraAssPos(),
            getSearchWord(),
            isPageReport,
            ReportPageParamBean(getCurrentPageId(),null)
        )
    }
    // 上报某个列表界面的曝光（只供自定义列表使用,assemblyInfoList里面全部不为空才能调用）
    fun VisitReportBaseCommon.reportNonNestedExposureList(
        exposeMap: HashMap<Int, String?>,
        assemblyInfoList: List<AssemblyInfoBean?>,
        exposeList: List<Int>,
        visitReportId: String,
        searchWord: String?,
        isPageReport: Boolean,
        reportParamBean: ReportPageParamBean? = null
    ) {
        // The cast is not checked per element at run time. A null or non-search element fails only
        // when the loop reads it, after earlier items are already reported. extraAssPos is fixed
        // at 0 here, so every item reports position 0 instead of its displaySort.
        realReportAppExposure(
            exposeMap,
            assemblyInfoList as List<SearchAssemblyInfoBean>,
            exposeList,
            visitReportId,
            0,
            searchWord,
            isPageReport,
            reportParamBean
        )
    }

    /**
     * Per-item variant: each exposed index produces its own report. exposureMap keys are list
     * indexes, and a null value only marks the index as done. Duplicates are suppressed only while
     * the caller passes the same map.
     */
    private fun reportNonNestedExposureListInner(
        exposureMap: HashMap<Int, String?>,
        assemblyInfoList: List<SearchAssemblyInfoBean>,
        reportIndexList: List<Int>,
        visitReportId: String,
        extraAssPos: Int? = null,
        searchWord: String?,
        isPageReport: Boolean,
        pageParamBean: ReportPageParamBean?
    ) {
        reportIndexList.forEach call@ {
            // 已被上报过了
            if (exposureMap.containsKey(it)) {
                return@call
            }
            // 拿到数据
            val assemblyInfoBean = assemblyInfoList.getOrNull(it)
            // 如果资源位不存在
            if (assemblyInfoBean == null) {
                return@call
            } else if (BaseConfigMonitor.searchResultPageExist != null || isPageReport) {
                pageParamBean?.assemblyId = assemblyInfoBean.assId.toString()
                pageParamBean?.assemblyType = assemblyInfoBean.itemViewType.toString()
                pageParamBean?.position = extraAssPos ?: assemblyInfoBean.displaySort
            }
            val reportInfoMap = assemblyInfoBean.parseMapParams(
                pageParamBean?.assemblyId,
                pageParamBean?.assemblyType,
                isPageReport = isPageReport,
                pageParamBean = pageParamBean
            )
            // ITEM_POS is 1-based from the bean's own position: position 0 gives 1.
            reportInfoMap.addProperty(ITEM_POS, assemblyInfoBean.position + 1)

            // With no pageParamBean this logs an empty assembly id, position 1 and a fresh
            // ReportPageParamBean.
            ReportHelperUtils.logReportV2(
                assemblyInfoBean.adReportV2List,
                visitReportId,
                pageParamBean?.assemblyId?:"",
                assemblyInfoBean.itemViewType,
                pageParamBean?.position?:1,
                pageParamBean?:ReportPageParamBean()
            )

            // The index is marked as reported before ad tracking and the rest of the report run.
            // If a later step throws outside the Pandora try block, this item stays marked and is
            // never retried with this map.
            exposureMap[it] = null
            AdTrackManager.reportAdTrackExposure(
                assemblyInfoBean.appInfo,
                assemblyInfoBean.assemblyIndex,
                assemblyInfoBean.displaySort
            )
            reportAdSpaceExposureFromAppSubItemAd(
                assemblyInfoBean,
                visitReportId,
                assemblyInfoBean.assemblyIndex,
                pageParamBean?.first_page_id,
                pageParamBean?.current_page_id,
                pageParamBean?.first_page_code,
                pageParamBean?.current_page_code,
                true,
                pageParamBean
            )
            val salePoint = ReportHelperUtils.getSalePoint(assemblyInfoBean.appInfo)
            ReportHelperUtils.setMapValue(
                reportInfoMap,
                KEY_SELL_LIST,
                if (salePoint.isNullOrEmpty()) {
                    null
                } else {
                    val extra = reportInfoMap.getAsString(EXTRA)
                    try {
                        JSONObject().apply {
                            put(ASS_ID, pageParamBean?.assemblyId)
                            put(ASS_TYPE, assemblyInfoBean.itemViewType)
                            put(SELL_LIST, salePoint)
                            put(EXTRA, extra)
                        }.toString()
                    } catch (e: Exception) {
                        GCLog.e(LOG_TAG,"reportNonNestedExposureList JSONObject error,$e")
                        ""
                    }
                }, false
            )
            ReportHelperUtils.putExosureBorderType(reportInfoMap, assemblyInfoBean.appInfo)
            ReportHelperUtils.putExposureButtonAssembly(reportInfoMap, pageParamBean?.assemblyType)
            KEY_KEY_TEXT.elementtScrollType(assemblyInfoBean)?.let {
                ReportHelperUtils.setMapValue(reportInfoMap, KEY_KEY_TEXT, it, true)
            }
            when (visitReportId) {
                VISIT_SEARCH_EXPOSURE -> {
                    assemblyInfoBean.searchTopHotWordBean?.let { searchTopWordBean ->
                        ReportHelperUtils.setMapValue(
                            reportInfoMap,
                            KEY_IS_NEW_WORD,
                            searchTopWordBean.newFlame
                        )
                    }
                }
            }
            // Keyed by package name, so a later item with the same package replaces the earlier
            // entry.
            reportRecomAppPkg.addProperty(
                assemblyInfoBean.appInfo?.packageName, reportInfoMap
            )
            // el and et are fields of this shared object. They are set right before reportExposure
            // and keep the last reported item's values afterwards.
            el = assemblyInfoBean.appInfo?.packageName ?: ""
            et = visitReportId
            // 装填数据
            reportExposure(
                pageParamBean?.first_page_id,
                pageParamBean?.first_page_code,
                pageParamBean?.current_page_id,
                pageParamBean?.current_page_code,
                visitReportId, reportInfoMap, pageParam = pageParamBean
            )
            // 以防Pandora未注册
            try {
                if (PandoraAdapterPlugin.enable) {
                    reportInfoMap.addProperty(KEY_FIRST_PAGE_ID, pageParamBean?.first_page_id)
                    reportInfoMap.addProperty(KEY_FIRST_PAGE_CODE, pageParamBean?.first_page_code)
                    reportInfoMap.addProperty(KEY_CURRENT_PAGE_ID, pageParamBean?.current_page_id)
                    reportInfoMap.addProperty(KEY_CURRENT_PAGE_CODE, pageParamBean?.current_page_code)
                    ReportHelperUtils.fillPageRealByReservedTwoPlaceholders(
                        pageParamBean?.page_real_name,
                        pageParamBean?.page_real_type,
                        reportInfoMap
                    )
                    val nanxunReportKey = buildNanxunParams(
                        event_type = visitReportId,
                        page_id = pageParamBean?.current_page_id,
                        event_code = pageParamBean?.current_page_code,
                        param = reportInfoMap.toString(),
                    )
                    PandoraAdapterPlugin.plugin.reportNewEvent(nanxunReportKey)
                    val innerDownloadStatus = reportInfoMap.getAsString(KEY_INNER_DOWNLOAD_STATUS)?:""
                    val downloadId = reportInfoMap.getAsString(KEY_DOWNLOAD_ID)?:""
                    val reportInnerDownloadInfoKey = buildReportInnerDownloadInfoParams(
                        event_type = visitReportId,
                        page_id = pageParamBean?.current_page_id,
                        download_id = downloadId,
                        inner_download_status = innerDownloadStatus
                    )
                    PandoraAdapterPlugin.plugin.reportInnerDownloadInfo(reportInnerDownloadInfoKey)
                }
            } catch (e: Exception) {
                GCLog.e(LOG_TAG,"e: $e")
            }

        }
    }

    /**
     * Ids listed in mSearchRevampExposureIds are reported one item at a time. All others are
     * collected into one JsonArray and sent once per call. Only 8810052202, 8810052302 and
     * 88100719802 send that array. For any other id, only exposeMap marking and ad tracking take
     * effect.
     */
    private fun realReportAppExposure(
        exposeMap: HashMap<Int, String?>,
        assemblyInfoList: List<SearchAssemblyInfoBean>,
        exposeList: List<Int>,
        visitReportId: String,
        extraAssPos: Int? = null,
        searchWord: String?,
        isPageReport: Boolean,
        pageParamBean: ReportPageParamBean?
    ) {
        //上报多id
        if (visitReportId in mSearchRevampExposureIds) {
            reportNonNestedExposureListInner(
                exposeMap,
                assemblyInfoList,
                exposeList,
                visitReportId,
                extraAssPos,
                searchWord,
                isPageReport,
                pageParamBean
            )
            return
        }
        // Defaults apply when neither searchResultPageExist nor isPageReport is set. assemblyId
        // and assemblyType are overwritten by each processed item, so the last item wins. position
        // keeps the first non-null value instead.
        var assemblyId = "F11"
        var assemblyType = ""
        var realId: String
        var position = extraAssPos
        val jsonArray = JsonArray()
        var index: Int
        exposeList.forEach {
            index = it
            if (exposeMap.containsKey(index)) {
                return@forEach
            }
            // An out-of-range index or a null bean is skipped without being marked.
            val assemblyInfoBean = assemblyInfoList.getOrNull(index) ?: return@forEach
            if (BaseConfigMonitor.searchResultPageExist != null || isPageReport) {
                assemblyId = assemblyInfoBean.assId.toString()
                assemblyType = assemblyInfoBean.itemViewType.toString()
                // 只取第一个有效位置
                position = position ?: assemblyInfoBean.displaySort
            }
            if (visitReportId == "8810072702"
                || visitReportId == "8810073002"
            ) {
                if (TextUtils.isEmpty(assemblyInfoBean.appInfo?.packageName)) {
                    if (assemblyInfoBean.getVisitReportIdByItemViewType() == "8810007221002") {
                        assemblyInfoBean.imageAssInfoBean?.let { imageAssInfoBean ->
                            reportResultZoomExposure(
                                assId = assemblyId,
                                assType = assemblyType,
                                eventPosition = position.toString(),
                                linkType = imageAssInfoBean.linkType,
                                link = imageAssInfoBean.link,
                                identifyId = imageAssInfoBean.identifyId,
                                firstPageId = pageParamBean?.first_page_id,
                                currentPageId = pageParamBean?.current_page_id,
                                firstPageCode = pageParamBean?.first_page_code,
                                currentPageCode = pageParamBean?.current_page_code,
                                pageParam = pageParamBean
                            )
                        }
                    }
                    return@forEach
                }
            }
            val reportInfoMap = JsonObject()
            if (visitReportId == "8810072702") {
                val originChannelInfo = assemblyInfoBean.appInfo?.originChannelInfo
                if (!originChannelInfo.isNullOrEmpty()) {
                    reportInfoMap.addProperty(
                        ReportConstant.TRACKING_PARAMETER_PRE,
                        assemblyInfoBean.appInfo?.originChannelInfo
                    )
                }
            }
            // Type 0 items use the caller's id. Other types map to their own id, so the branches
            // below match on realId, not on visitReportId.
            realId = if (assemblyInfoBean.itemViewType == 0) {
                visitReportId
            } else {
                assemblyInfoBean.getVisitReportIdByItemViewType()
            }
            // The index is marked as reported before the payload is built. Indexes skipped earlier
            // (already reported, out of range, or null) stay unmarked, so they are tried again on
            // the next call.
            exposeMap[index] = null
            // itemPos is 1-based from the list index, for example index 4 gives 5. Ad tracking
            // below always gets this index-based value, even when the 8810072702/8810073002 branch
            // later replaces itemPos with position + 1.
            var itemPos = index + 1
            AdTrackManager.reportAdTrackExposure(
                assemblyInfoBean.appInfo,
                position,
                itemPos
            )
            when (realId) {
                "8810052202" -> assemblyInfoBean.searchHotAppBean?.let {
                    val hotWord = it.text?:""
                    reportInfoMap.addProperty("hot_word", hotWord)
                    // Falls back to the hot word text when the app name is null.
                    var searchHot = it.appName ?: it.text
                    reportInfoMap.addProperty("search_word", searchHot)
                    reportInfoMap.addProperty("flame", it.hot)
                    reportInfoMap.addProperty(ReportConstant.EX_ITEM_REPORT_INFO, (it.exItemReportInfo ?: "") )
                    reportInfoMap.addProperty("word_type", getWordType(it,false))
                    getSalePointObj(it,false)?.let { saleInfo ->
                        reportInfoMap.addProperty("sale_info", saleInfo)
                    }
                }
                "8810052302" -> {
                    reportInfoMap.addProperty("his_word", assemblyInfoBean.searchKeyWord)
                }
                "88100719802" -> {
                    reportInfoMap.addProperty(ReportConstant.ITEM_WORD, assemblyInfoBean.searchKeyWord)
                }
                else -> {
                    // Only this branch adds package, version, tracking parameters, ASS_TYPE and
                    // BUTTON. The hot-word, history-word and result-word items carry none of
                    // these.
                    when (realId) {
                        "8810054902" -> {
                            reportInfoMap.addProperty(
                                ReportConstant.SELL_POINT_ID,
                                SellingPointNewTypeLayout.getSalePointId(assemblyInfoBean.appInfo)
                            )
                            reportInfoMap.addProperty(
                                ReportConstant.SELL_POINT_FILTERED,
                                SellingPointNewTypeLayout.getFilteredSalePointId(assemblyInfoBean.appInfo)
                            )
                        }
                        "8810062502" -> {
                            assemblyInfoBean.appInfo?.let {
                                val saleType =
                                    SellingPointLayout.getSaleType(
                                        assemblyInfoBean.appInfo
                                    )
                                reportInfoMap.addProperty(ReportConstant.SALE_TYPE, saleType)
                                val sellingPointId =
                                    SellingPointNewTypeLayout.getSalePointId(assemblyInfoBean.appInfo)
                                reportInfoMap.addProperty(ReportConstant.SELL_POINT_ID, sellingPointId)
                                val filteredSellingPointId =
                                    SellingPointNewTypeLayout.getFilteredSalePointId(assemblyInfoBean.appInfo)
                                reportInfoMap.addProperty(ReportConstant.SELL_POINT_FILTERED, filteredSellingPointId)
                                val creative_template_id: Int =
                                    FocusGalleryHelp.getCreativeTemplateId(it)
                                if (assemblyInfoBean.itemViewType == 109) {
                                    reportInfoMap.addProperty(
                                        ReportConstant.CREATIVE_TEMPLATE_ID,
                                        creative_template_id
                                    )
                                }
                            }
                            reportInfoMap.addProperty(ReportConstant.ASS_TYPE, assemblyInfoBean.itemViewType)
                            assemblyInfoBean.appInfo?.salePointFeatureInfo?.let { salePointFeatureInfo ->
                                reportInfoMap.addProperty(ReportConstant.SALE_ID, salePointFeatureInfo.saleId)
                                reportInfoMap.addProperty(ReportConstant.SALE_ICON_TYPE, salePointFeatureInfo.getSaleIconType())
                            }
                            val algo_trace_id = assemblyInfoBean.appInfo?.searchAlgoTraceId ?: ""
                            reportInfoMap.addProperty("algotrace_id", algo_trace_id)
                            val algo_id = assemblyInfoBean.appInfo?.searchAlgoId ?: ""
                            reportInfoMap.addProperty("algo_id", algo_id)
                            // applyId is typed Any and stringified, so any value type ends up as
                            // text. It is an empty string when the chain is null.
                            val applyId: Any = assemblyInfoBean.appInfo?.smallCard?.nodeInfo?.applyId ?: ""
                            reportInfoMap.addProperty("apply_id", applyId.toString())
                        }
                        "8810072702",
                        "8810073002" -> {
                            // Replaces the index-based position with the bean's own position,
                            // 1-based.
                            itemPos = assemblyInfoBean.position + 1

                            assemblyInfoBean.appInfo?.let {
                                val saleType =
                                    SellingPointLayout.getSaleType(assemblyInfoBean.appInfo)
                                val sellingPointId =
                                    SellingPointNewTypeLayout.getSalePointId(assemblyInfoBean.appInfo)
                                val filteredSellingPointId =
                                    SellingPointNewTypeLayout.getFilteredSalePointId(assemblyInfoBean.appInfo)
                                reportInfoMap.addProperty(ReportConstant.SALE_TYPE, saleType)
                                reportInfoMap.addProperty(ReportConstant.SELL_POINT_ID, sellingPointId)
                                reportInfoMap.addProperty(ReportConstant.SELL_POINT_FILTERED, filteredSellingPointId)
                            }
                            assemblyInfoBean.appInfo?.salePointFeatureInfo?.let { salePointFeatureInfo ->
                                reportInfoMap.addProperty(ReportConstant.SALE_ID, salePointFeatureInfo.saleId)
                                reportInfoMap.addProperty(ReportConstant.SALE_ICON_TYPE, salePointFeatureInfo.getSaleIconType())
                            }
                            assemblyInfoBean.appInfo?.welfareSearchShowBean?.let {
                                val giftInfoBean = it.giftInfoBean
                                giftInfoBean?.let {
                                    reportInfoMap.addProperty(ReportConstant.GIFT_ID, it.giftId)
                                }

                                val activityInfoBean = it.activityInfoBean
                                activityInfoBean?.let {
                                    reportInfoMap.addProperty(ReportConstant.LINK, it.url)
                                }

                                val bigCardInfoBean = it.bigCardInfoBean
                                bigCardInfoBean?.let {
                                    reportInfoMap.addProperty(ReportConstant.KEY_MATERIAL_SOURCE, it.materialSource)
                                    val activityInfoBean = it.activityInfoBean
                                    activityInfoBean?.let {
                                        reportInfoMap.addProperty(ReportConstant.LINK, it.url)
                                    }
                                }
                            }
                            val algo_trace_id = assemblyInfoBean.appInfo?.searchAlgoTraceId ?: ""

                            reportInfoMap.addProperty("algotrace_id", algo_trace_id)
                            val algo_id = assemblyInfoBean.appInfo?.searchAlgoId ?: ""
                            reportInfoMap.addProperty("algo_id", algo_id)
                            val applyId: Any = assemblyInfoBean.appInfo?.smallCard?.nodeInfo?.applyId ?: ""
                            reportInfoMap.addProperty("apply_id", applyId.toString())

                        }
                    }
                    // For this id, algotrace_id and algo_id come from the recommend fields,
                    // replacing any values added above. Package and version are the same in both
                    // branches.
                    if (realId == "8810072402") {
                        val parentAppPackages = assemblyInfoBean.appInfo?.parentAppInfo

                        reportInfoMap.addProperty(
                            "algotrace_id",
                            assemblyInfoBean.appInfo?.recommendAlgoTraceId ?: ""
                        )
                        reportInfoMap.addProperty(
                            "algo_id",
                            assemblyInfoBean.appInfo?.recommendAlgoId ?: ""
                        )
                        reportInfoMap.addProperty(ReportConstant.APP_PACKAGE, assemblyInfoBean.appInfo?.packageName ?: "")
                        reportInfoMap.addProperty(ReportConstant.APP_VERSION, assemblyInfoBean.appInfo?.versionCode ?: 0)

                    } else {
                        reportInfoMap.addProperty(ReportConstant.APP_PACKAGE, assemblyInfoBean.appInfo?.packageName ?: "")
                        reportInfoMap.addProperty(ReportConstant.APP_VERSION, assemblyInfoBean.appInfo?.versionCode ?: 0)

                    }
                    reportInfoMap.addProperty(ReportConstant.TRACKING_PARAMETER, assemblyInfoBean.appInfo?.channelInfo)
                    assemblyInfoBean.appInfo?.extraChannelInfo?.let {
                        reportInfoMap.addProperty(ReportConstant.EXTERNAL_TRACKING_PARAMETER, it)
                    }
                    // 8810062502 already wrote ASS_TYPE above.
                    if (realId != "8810062502") {
                        reportInfoMap.addProperty(
                            ReportConstant.ASS_TYPE,
                            assemblyInfoList.getOrNull(index)?.itemViewType
                        )
                    }
                    reportInfoMap.addProperty(
                        ReportConstant.BUTTON,
                        ReportHelperUtils.getExposureBtnType(assemblyInfoBean.appInfo)
                    )
                }
            }

            // These keys are added for every realId, including the word branches.
            reportInfoMap.addProperty(ReportConstant.KEY_GAME_TYPE, assemblyInfoBean.appInfo?.gameType)
            reportInfoMap.addProperty(ReportConstant.ITEM_POS, itemPos)
            ReportHelperUtils.putExposureListCommonParams(
                reportInfoMap,
                assemblyInfoBean.appInfo,
                assemblyInfoBean
            )
            jsonArray.add(reportInfoMap)
        }
        // The array is empty when every index was already reported or missing. In that case
        // nothing is sent.
        if (jsonArray.isEmpty) {
            return
        }
        when (visitReportId) {
            "8810052202" -> {
                // Int?.toString() gives "null" when position was never set, and that text is sent
                // as the event position.
                val eventPosition = position.toString()
                when {
                    isPageReport -> {
                        reportHotWordByPageExposure(
                            jsonArray.toString(),
                            assemblyId,
                            assemblyType,
                            eventPosition,
                            firstPageId = pageParamBean?.first_page_id,
                            currentPageId = pageParamBean?.current_page_id,
                            firstPageCode = pageParamBean?.first_page_code,
                            currentPageCode = pageParamBean?.current_page_code,
                            pageParam = pageParamBean
                        )
                    }
                    else -> {
                        reportHotWordExposure(
                            jsonArray.toString(),
                            firstPageId = pageParamBean?.first_page_id,
                            currentPageId = pageParamBean?.current_page_id,
                            firstPageCode = pageParamBean?.first_page_code,
                            currentPageCode = pageParamBean?.current_page_code,
                            pageParam = pageParamBean
                        )
                    }
                }
            }
            "8810052302" -> {
                val eventPosition = position.toString()
                when {
                    isPageReport -> {
                        reportHistoryWordByPage(
                            jsonArray.toString(),
                            assemblyId,
                            assemblyType,
                            eventPosition,
                            firstPageId = pageParamBean?.first_page_id,
                            currentPageId = pageParamBean?.current_page_id,
                            firstPageCode = pageParamBean?.first_page_code,
                            currentPageCode = pageParamBean?.current_page_code,
                            pageParam = pageParamBean
                        )
                    }
                    else -> {
                        reportHistoryWord(
                            jsonArray.toString(),
                            firstPageId = pageParamBean?.first_page_id,
                            currentPageId = pageParamBean?.current_page_id,
                            firstPageCode = pageParamBean?.first_page_code,
                            currentPageCode = pageParamBean?.current_page_code,
                            pageParam = pageParamBean
                        )
                    }
                }
            }
            "88100719802" -> {
                // The assembly id and type come from the first element of the whole list, whatever
                // items were exposed in this call.
                val assemblyInfoBean = assemblyInfoList.getOrNull(0) ?: return
                reportResultWordExposure(
                    jsonArray.toString(),
                    assemblyInfoBean.assId.toString(),
                    assemblyInfoBean.itemViewType,
                    position,
                    firstPageId = pageParamBean?.first_page_id,
                    currentPageId = pageParamBean?.current_page_id,
                    firstPageCode = pageParamBean?.first_page_code,
                    currentPageCode = pageParamBean?.current_page_code,
                    pageParam = pageParamBean
                )
            }
        }
    }
}
