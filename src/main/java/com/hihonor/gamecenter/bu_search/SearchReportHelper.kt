/*
 * Sends analytics events for the search pages: clicks, exposures, stay times and load times on the
 * recommend, associate and result pages. Most report methods carry a GCVarReportPoint event id and
 * have empty bodies, so their arguments are the payload. The other methods build those arguments
 * from AssemblyInfoBean, SearchAssemblyInfoBean and SearchHotAppBean data. Exposure starts from
 * RecyclerView visibility (reportAppVisit, reportAttachAppVisit, reportRelatedSearchExposure and
 * the scroll listeners) and reaches realReportAppExposure, which either sends one batched JSON
 * array or hands ids in mSearchRevampExposureIds to reportNonNestedExposureListInner for one event
 * per item. Position-keyed maps, one per list area, keep a position from being reported twice
 * until a clear method empties them.
 */
package com.hihonor.gamecenter.bu_search

import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.SearchHotAppBean
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.aop.annotation.ReportId
import com.hihonor.gamecenter.base_report.aop.annotation.ReportPageEntity
import com.hihonor.gamecenter.base_report.aop.annotation.ReportParam
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportConstant
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.BaseReportArgs
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_ad.req.AdTrackManager
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.ext.getSaleIconType
import com.hihonor.gamecenter.bu_base.ext.getSaleIconTypeCanRemove
import com.hihonor.gamecenter.bu_base.ext.getSaleIdCanRemove
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils
import com.hihonor.gamecenter.bu_base.report.ReportHelperUtils
import com.hihonor.gamecenter.bu_base.widget.SellingPointLayout
import com.hihonor.gamecenter.bu_base.widget.SellingPointNewTypeLayout
import com.hihonor.gamecenter.bu_search.adapter.SearchAppProviderMultiAdapter
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import java.util.HashMap
import org.json.JSONObject
import unnamed.MiscHelpers

/**
 * A single shared instance, so every exposure map below is shared by every page that calls it. The
 * unqualified in_word and entrance used in several methods are not declared here; they are
 * inherited from BaseReportArgs and are read at the moment of each call.
 */
object SearchReportHelper  : BaseReportArgs(){
    /**
     * Public load start time for search results. It starts at 0, and no method in this object
     * reads it or writes it.
     */
    var searchResultLoadStartTime = 0L
    /**
     * Every exposure map here works as a set of adapter positions. The key is the position and the
     * value is always stored as null, so containsKey is the only test that matters. This map
     * dedupes associate-page app rows reported under 8810062502, through reportAppVisit and
     * reportAttachAppVisit.
     */
    private val mAttachExposureMap = HashMap<Int, String?>()//只曝光一次
    /**
     * Dedupes associate-page tip rows (itemViewType 4005) in reportAttachAppVisit. Unlike the
     * app-row map, it is filled directly in that method and not through realReportAppExposure.
     */
    private val mAttachTipsExposureMap = HashMap<Int, String?>()//只曝光一次
    /**
     * Fallback map in reportAppVisit for any event id that has no map of its own. Ids such as
     * 8810052202, 8810054902 and 8810072702 therefore share this one set of positions.
     */
    private var mResultExposureMap = HashMap<Int, String?>()
    /**
     * reportAppVisit picks this map for 8810052302. The internal var maps can be replaced from
     * elsewhere in the module, and the clear methods below clear whichever instance is current at
     * that moment.
     */
    internal var mRecommendSearchHistoryExposureMap = HashMap<Int, String?>()
    /**
     * Nothing in this object reports into it; only the clear methods touch it, and clearHotWords
     * clears it by itself.
     */
    internal var mRecommendHotWordsExposureMap = HashMap<Int, String?>()
    /**
     * Only cleared here, by clearExposureMap; no report method in this object selects it.
     */
    internal var mRecommendVerticalHotSearchExposureMap = HashMap<Int, String?>()
    /**
     * reportAppVisit picks this map for 8810055102.
     */
    internal var mRecommendRecommendExposureMap = HashMap<Int, String?>()
    /**
     * reportAppVisit picks this map for 8810071102.
     */
    internal var mResultTransverseExposureMap = HashMap<Int, String?>()
    /**
     * reportAppVisit picks this map for 8810072402. clearResultDownloadRecommendExposureMap can
     * reset it without touching the other result maps.
     */
    internal var mResultDownloadRecommendExposureMap = HashMap<Int, String?>()
    /**
     * Only cleared here, by clearResultMap and clearExposureMap.
     */
    internal var mResultWordsSuggestionExposureMap = HashMap<Int, String?>()
    /**
     * reportRelatedSearchExposure uses this map for every reportId except 88100619802.
     */
    internal var mResultRelatedSearchExposureMap = HashMap<Int, String?>()
    /**
     * reportAppVisit picks this map for 8810073002.
     */
    internal var mResultVerticalMaybeLikeExposureMap = HashMap<Int, String?>()
    /**
     * reportRelatedSearchExposure uses this map when reportId is 88100619802. clearAttachMap and
     * clearExposureMap clear it, but clearResultMap does not.
     */
    private var mAttachGuessYouLikeSearchExposureMap = HashMap<Int, String?>()
    /**
     * reportAppVisit picks this map when the event id is 8810007221002.
     */
    private var mResultZoomExposureMap = HashMap<Int, String?>()
    /**
     * realReportAppExposure sends these ids one event per item through
     * reportNonNestedExposureListInner instead of as one JSON array. Each id listed here needs a
     * branch in that method's final when(reportId); without one, items would be marked as exposed
     * while no event is sent. All seven ids have a branch at present.
     */
    private var mSearchRevampExposureIds = arrayOf(
        "8810055102",
        "8810054902",
        "8810062502",
        "8810072702",
        "8810071102",
        "8810072402",
        "8810073002"
    )

    /**
     * Convenience overload: it fills in_word and entrance from the inherited values as they stand
     * when it is called, then delegates to the annotated overload.
     */
    fun reportResultSuccess(reportPageParamBean: ReportPageParamBean? = null) {
        reportResultSuccess(in_word, entrance, reportPageParamBean)
    }

    /**
     * 搜索成功埋点
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810070001")
    fun reportResultSuccess(
        in_word: String,
        entrance: Int,
        @ReportPageEntity
        reportPageParamBean: ReportPageParamBean? = null
    ) {
        // 上报由 GCVarReportPoint 切面根据参数完成
    }



    //点击单结果页埋点
    @AopKeep
    @GCVarReportPoint(eventId = "8810072703")
    fun reportSearchResultItemClick(
        item_pos: Int?,
        app_package: String,
        app_version: Int,
        trackingParameter: String?,
        in_word: String?,
        apply_id: String?,
        click_type: Int? = ReportClickType.ITEM.code,
        gift_id: String? = "empty_remove_value",//礼包id（选填）
        link: String? = "empty_remove_value", // 活动链接
        material_source: String? = "empty_remove_value", // 素材来源
        sale_id: String? = "empty_remove_value",
        sale_type: String? = null,
        sell_point_id: String? = null,
        sell_point_filtered: String? = null,
        sale_icon_type: String? = "empty_remove_value",
        first_page_code: String? = ReportPageCode.SearchResult.code,
        current_page_code: String? = ReportPageCode.SearchResult.code,
        first_page_id: String? = null,
        current_page_id: String? = null,
        ass_id: String = "F27",
        game_type: Int? = 0,
        ass_type: Int? = 0,
        creative_template_id: Int? = null,
        trackingParameter_pre: String? = null,
        @ReportPageEntity
        reportPageParamBean: ReportPageParamBean
        ? = null,
        extendReportMap: HashMap<String, String>? = null
    ) {
        // 上报由 GCVarReportPoint 切面根据参数完成
    }

    /**
     * Builds the click payload for one result card and sends it through the annotated overload. A
     * click goes out when the app has a non-empty package name and a non-null version code.
     * Failing that, it goes out when gameType is 1, with the missing package sent as "" and the
     * missing version as 0. Any other card, including a null searchResult (its gameType is then
     * null), sends nothing. Example: packageName null and gameType 1 gives app_package "" and
     * app_version 0.
     */
    fun reportSearchResultItemClick(position: Int?, searchResult: SearchAssemblyInfoBean?, clickType: Int? = ReportClickType.ITEM.code, reportFragmentParamBean:ReportPageParamBean? = null) {
        val packageName = searchResult?.appInfo?.packageName
        val versionCode = searchResult?.appInfo?.versionCode
        val saleType = SellingPointLayout.getSaleType(searchResult?.appInfo)
        val salePointId = SellingPointNewTypeLayout.getSalePointId(searchResult?.appInfo)
        val filteredSalePointId = SellingPointNewTypeLayout.getFilteredSalePointId(searchResult?.appInfo)
        // Common click fields come from ReportHelperUtils and are passed as extendReportMap; they
        // are computed even when no click ends up being sent.
        val exposureClickCommonParams =
            ReportHelperUtils.getExposureClickCommonParams(searchResult?.appInfo,searchResult)
        // creative_template_id is computed only for itemViewType 109; every other card sends null,
        // which the annotated overload also uses as its default.
        val creativeTemplateId: Int? = if (searchResult?.itemViewType == 109){

            FocusGalleryHelp.getCreativeTemplateId(searchResult?.appInfo)
        } else {
            null
        }

        // The two branches pass the same fields. They differ only in the fallbacks needed because
        // app_package and app_version are non-null parameters.
        if (!packageName.isNullOrEmpty() && versionCode != null) {
            // apply_id is always a string: a null applyId becomes "", any other value its string
            // form. link takes the activity URL first and the big card's activity URL only when
            // the first is null.
            reportSearchResultItemClick(
                item_pos = position,
                app_package = packageName,
                app_version = versionCode,
                trackingParameter = searchResult?.appInfo?.channelInfo,
                in_word = in_word,
                apply_id = "${searchResult?.appInfo?.smallCard?.nodeInfo?.applyId ?: ""}",
                click_type = clickType,
                gift_id = searchResult?.appInfo?.welfareSearchShowBean?.giftInfoBean?.giftId,
                link = searchResult?.appInfo?.welfareSearchShowBean?.activityInfoBean?.url
                    ?: searchResult?.appInfo?.welfareSearchShowBean?.bigCardInfoBean?.activityInfoBean?.url,
                material_source = searchResult?.appInfo?.welfareSearchShowBean?.bigCardInfoBean?.materialSource,
                sale_id = getSaleIdCanRemove(searchResult?.appInfo?.salePointFeatureInfo),
                sale_type = saleType,
                first_page_code = reportFragmentParamBean?.first_page_code,
                current_page_code = reportFragmentParamBean?.current_page_code,
                first_page_id = reportFragmentParamBean?.first_page_id,
                current_page_id = reportFragmentParamBean?.current_page_id,
                sell_point_id = salePointId,
                sell_point_filtered = filteredSalePointId,
                sale_icon_type = getSaleIconTypeCanRemove(searchResult?.appInfo?.salePointFeatureInfo),
                game_type = searchResult?.appInfo?.gameType,
                ass_type = searchResult?.itemViewType,
                creative_template_id = creativeTemplateId,
                trackingParameter_pre = searchResult?.appInfo?.originChannelInfo,
                reportPageParamBean = reportFragmentParamBean,
                extendReportMap = exposureClickCommonParams
            )

        } else if (searchResult?.appInfo?.gameType == 1) {
            reportSearchResultItemClick(
                item_pos = position,
                app_package = packageName ?: "",
                app_version = versionCode ?: 0,
                trackingParameter = searchResult?.appInfo?.channelInfo,
                in_word = in_word,
                apply_id = "${searchResult?.appInfo?.smallCard?.nodeInfo?.applyId ?: ""}",
                click_type = clickType,
                gift_id = searchResult?.appInfo?.welfareSearchShowBean?.giftInfoBean?.giftId,
                link = searchResult?.appInfo?.welfareSearchShowBean?.activityInfoBean?.url
                    ?: searchResult?.appInfo?.welfareSearchShowBean?.bigCardInfoBean?.activityInfoBean?.url,
                material_source = searchResult?.appInfo?.welfareSearchShowBean?.bigCardInfoBean?.materialSource,
                sale_id = getSaleIdCanRemove(searchResult?.appInfo?.salePointFeatureInfo),
                sale_type = saleType,
                first_page_code = reportFragmentParamBean?.first_page_code,
                current_page_code = reportFragmentParamBean?.current_page_code,
                first_page_id = reportFragmentParamBean?.first_page_id,
                current_page_id = reportFragmentParamBean?.current_page_id,
                sell_point_id = salePointId,
                sell_point_filtered = filteredSalePointId,
                sale_icon_type = getSaleIconTypeCanRemove(searchResult?.appInfo?.salePointFeatureInfo),
                game_type = searchResult?.appInfo?.gameType,
                ass_type = searchResult?.itemViewType,
                creative_template_id = creativeTemplateId,
                trackingParameter_pre= searchResult?.appInfo?.originChannelInfo,
                reportPageParamBean = reportFragmentParamBean,
                extendReportMap = exposureClickCommonParams
            )
        }
    }

    // Maps the item view type of a dynamic item to its visit report id.
    internal fun getDynamicVisitReportIdByItemViewType(bean: AssemblyInfoBean): String {
        // Only 104 and 105 have ids here. Every other type gives "", including 4001 and 4003,
        // which getVisitReportIdByItemViewType maps to the same two ids.
        return when (bean.itemViewType) {
            104 -> "8810052202"
            105 -> "8810052302"
            else -> ""
        }
    }

    // Maps the item view type of a search result item to its visit report id.
    internal fun getVisitReportIdByItemViewType(bean: SearchAssemblyInfoBean): String {
        // Type 10 depends on bean.type: 1 gives 8810055102, anything else 8810071102. 4001 and 104
        // share an id, as do 105 and 4003, 124 and 125, and 98 and 99. Any unlisted type, 0
        // included, falls to 8810062502. That is why both exposure paths check for type 0 first,
        // keeping the caller's id instead of calling this.
        return when (bean.itemViewType) {
            10 -> if (bean.type == 1) "8810055102" else "8810071102"
            102 -> "8810072402"
            4001,
            104 -> "8810052202"
            105,
            4003 -> "8810052302"
            // 124 and 125 map to 8810007221002, the zoom exposure id. Both exposure paths compare
            // against this value to decide whether an item without a package becomes a zoom
            // report.
            124,
            125 -> "8810007221002"
            4004 -> "8810054902"
            // This id is the same value reportResultWordExposure is annotated with, and it selects
            // the word branch in both exposure paths.
            99, 98 -> "88100719802"
            100 -> "8810072702"
            else -> "8810062502"
        }
    }

    const val lineFeed = "\n"

    private class ReportExtItem(
        val first_page_id: String?/*上级页面id*/,
        val first_page_code: String?/*  上级页面code*/,
        val current_page_id: String?/*当前页面id*/,
        val current_page_code: String?/*  当前页面code*/,
        val page_real_name: String?/*  子页面real_name*/,
        val page_real_type: String?)/*  子页面real_type*/

    /**
     * Extension for any VisitReportSearchCommon. The receiver supplies the dedupe map, item list,
     * event id, extra position and search word. Of the page data, only its current page id is set
     * on a new ReportPageParamBean for this call.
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
            ReportPageParamBean().apply { current_page_id = getCurrentPageId() }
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
        // extraAssPos is fixed at 0, so the position sent stays 0 and never falls back to an
        // item's displaySort. The cast to List<SearchAssemblyInfoBean> is not checked per element.
        // The caller must therefore pass SearchAssemblyInfoBean items, as the note above already
        // requires non-null ones.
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
     * Sends one exposure event per newly visible item, for the ids in mSearchRevampExposureIds.
     * For each index not yet in exposureMap, the item's own id (from its view type) decides which
     * fields go into reportCommonParams. The event itself is chosen by reportId, not by the item's
     * id. item_pos is the 0-based index here (index 3 sends "3"), unlike the batched path, which
     * sends index + 1.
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
        // currentAssId only selects which fields to collect. It starts as reportId, is changed per
        // item, and is restored at the end of each reported item.
        var currentAssId = reportId
        // Zoom and transverse events send these three values. They stay "F11", "" and assPos
        // unless a search result page exists or isPageReport is true; in that case they take the
        // item's assId, view type and displaySort.
        var itemType = ""
        var assPosTemp = "F11"
        // Once it is non-null, transverseDisplaySort is never replaced, so the whole batch uses
        // assPos or the first item's displaySort that is not null.
        var transverseDisplaySort = assPos
        // Parent app of the last download-recommend item, used for its exposure report
        var parentAppInfo: AppInfoBean? = null
        // Indexes are handled in the given order. An index already in exposureMap, or past the end
        // of the list, is skipped without any report.
        reportIndexList.forEach { index ->
            if (!exposureMap.containsKey(index)){
                val searchAssemblyInfoBean = assemblyInfoList.getOrNull(index)
                if (searchAssemblyInfoBean != null) {
                    val currentExistSearchResultPage = BaseConfigMonitor.getSearchResultPageExist()
                    if (currentExistSearchResultPage != null || isPageReport) {
                        assPosTemp = "${searchAssemblyInfoBean.assId}"
                        itemType = "${searchAssemblyInfoBean.itemViewType}"
                        transverseDisplaySort = transverseDisplaySort ?: searchAssemblyInfoBean.displaySort
                    }
                    // Result items without a package are only reported as zoom cards
                    if (reportId == "8810072702" || reportId == "8810073002") {
                        // Only items with no package name take this path. If the view type maps to
                        // 8810007221002 and imageAssInfoBean is present, a zoom exposure is sent;
                        // otherwise nothing is. In both cases the app exposure below is skipped.
                        if (TextUtils.isEmpty(searchAssemblyInfoBean.appInfo?.packageName)) {
                            if (getVisitReportIdByItemViewType(searchAssemblyInfoBean) == "8810007221002") {
                                val imageAssInfoBean = searchAssemblyInfoBean.imageAssInfoBean
                                if (imageAssInfoBean != null) {
                                    // assPosTemp goes out as the assembly id and
                                    // transverseDisplaySort as the position string; that string
                                    // reads "null" when no position was found.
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
                    // The common params form a new mutable map for each item, so fields added for
                    // one item never carry over to the next.
                    val reportCommonParams: HashMap<String, String> =
                        ReportHelperUtils.getExposureClickCommonParams(appInfo, searchAssemblyInfoBean)
                    // The pre tracking parameter is added only when reportId is 8810072702 and the
                    // value is not empty.
                    if (reportId == "8810072702" && !searchAssemblyInfoBean.appInfo?.originChannelInfo.isNullOrEmpty()) {
                        searchAssemblyInfoBean.appInfo?.originChannelInfo?.let {
                            reportCommonParams[ReportConstant.TRACKING_PARAMETER_PRE] = it
                        }
                    }
                    // Type 0 keeps reportId as the field selector. Every other type is mapped, so
                    // one batch can mix items whose fields come from different branches while all
                    // of them are sent under reportId.
                    if (searchAssemblyInfoBean.itemViewType != 0) {
                        currentAssId = getVisitReportIdByItemViewType(searchAssemblyInfoBean)
                    }
                    // The index is recorded before any event goes out, so later calls skip it even
                    // if the report call below fails.
                    exposureMap[index] = null
                    // Ad tracking gets the batch position and a 1-based index: index 0 is passed
                    // as 1.
                    AdTrackManager.reportAdTrackExposure(
                        appInfo,
                        transverseDisplaySort,
                        index + 1
                    )
                    // For the three word branches, itemPos stays the raw 0-based index; the else
                    // branch replaces it with its own position.
                    var itemPos = index
                    when (currentAssId) {
                        "88100719802" -> {
                            // A null search keyword is sent as "" here; the batched path adds it
                            // as JSON null.
                            reportCommonParams[ReportConstant.ITEM_WORD] =
                                searchAssemblyInfoBean.searchKeyWord ?: ""
                        }

                        "8810052302" -> {
                            reportCommonParams["his_word"] =
                                searchAssemblyInfoBean.searchKeyWord ?: ""
                        }

                        "8810052202" -> {
                            // Hot-word fields: search_word prefers appName over text, flame is hot
                            // as text, and sale_info is added only when getSalePointObj returns a
                            // value. A null searchHotAppBean adds none of these keys.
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
                                // getWordType and getSalePointObj are called with isScrollWord
                                // false, so the hot == 1 test applies, not the suffix test.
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
                            // position defaults to the index. For 8810072702 and 8810073002 it is
                            // replaced by the bean's own position field, and that value becomes
                            // item_pos.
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
                                    // Sale type and the selling-point ids need appInfo. ASS_TYPE,
                                    // the algorithm ids and apply_id are written even when appInfo
                                    // is null, with empty strings for the last three.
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
                                        // The creative template id is added only for view type
                                        // 109; other cards leave the key out.
                                        if (searchAssemblyInfoBean.itemViewType == 109) {
                                            reportCommonParams[ReportConstant.CREATIVE_TEMPLATE_ID] =
                                                FocusGalleryHelp.getCreativeTemplateId(appInfo).toString()
                                        }
                                    }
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
                                    // apply_id is "" for a null applyId, otherwise its string
                                    // form.
                                    reportCommonParams["apply_id"] =
                                        (appInfo?.smallCard?.nodeInfo?.applyId ?: "").toString()
                                }

                                "8810072702", "8810073002" -> {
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
                                    searchAssemblyInfoBean.appInfo?.salePointFeatureInfo?.let { salePoint ->
                                        salePoint.saleId?.toLong()?.let {
                                            reportCommonParams[ReportConstant.SALE_ID] = it.toString()
                                        }
                                        reportCommonParams[ReportConstant.SALE_ICON_TYPE] =
                                            salePoint.getSaleIconType().toString()
                                    }

                                    // LINK is written from the activity first and then overwritten
                                    // by the big card's activity URL when both exist. This is the
                                    // reverse of the precedence reportSearchResultItemClick uses
                                    // for link.
                                    searchAssemblyInfoBean.appInfo?.welfareSearchShowBean?.let { welfareData ->
                                        welfareData.giftInfoBean?.let { giftInfo ->
                                            reportCommonParams[ReportConstant.GIFT_ID] = giftInfo.giftId
                                        }

                                        welfareData.activityInfoBean?.let { activityInfo ->
                                            activityInfo.url?.let { url ->
                                                reportCommonParams[ReportConstant.LINK] = url
                                            }
                                        }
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
                            // For 8810072402 the recommend algorithm ids replace any search ones,
                            // and parentAppInfo is stored for the final dispatch. Each such item
                            // overwrites it, even with null. Items under other ids leave the
                            // previous value in place.
                            if (currentAssId == "8810072402") {
                                parentAppInfo = appInfo?.parentAppInfo
                                reportCommonParams["algotrace_id"] =
                                    appInfo?.recommendAlgoTraceId ?: ""
                                reportCommonParams["algo_id"] =
                                    appInfo?.recommendAlgoId ?: ""
                            }
                            // Package, version and tracking parameter are always written in this
                            // branch, as "", "0" and "" when appInfo is missing.
                            reportCommonParams[ReportConstant.APP_PACKAGE] =
                                appInfo?.packageName ?: ""
                            reportCommonParams[ReportConstant.APP_VERSION] =
                                (appInfo?.versionCode ?: 0).toString()
                            reportCommonParams[ReportConstant.TRACKING_PARAMETER] =
                                appInfo?.channelInfo ?: ""
                            appInfo?.extraChannelInfo?.let {
                                reportCommonParams[ReportConstant.EXTERNAL_TRACKING_PARAMETER] = it
                            }
                            // 8810062502 set ASS_TYPE in its own branch above; every other id
                            // takes it here from the same bean.
                            if (currentAssId != "8810062502") {
                                assemblyInfoList.getOrNull(index)?.let {
                                    reportCommonParams[ReportConstant.ASS_TYPE] =
                                        it.itemViewType.toString()
                                }
                            }
                            // The button type goes out as the text form of what getExposureBtnType
                            // returns for this app.
                            reportCommonParams[ReportConstant.BUTTON] =
                                ReportHelperUtils.getExposureBtnType(searchAssemblyInfoBean.appInfo).toString()
                            itemPos = position
                        }
                    }
                    // Game type goes out as "" when unknown, instead of being left out.
                    reportCommonParams[ReportConstant.KEY_GAME_TYPE] =
                        appInfo?.gameType?.toString() ?: ""
                    // For the word branches itemPos is the 0-based index; for the else branch it
                    // is the position chosen there.
                    reportCommonParams[ReportConstant.ITEM_POS] = itemPos.toString()
                    // The event sent depends on reportId alone. The item's own id only shaped
                    // reportCommonParams above.
                    when (reportId) {
                        "8810054902" -> {
                            // Hot-search exposure always passes 0 for both algo_id and request_id.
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
                            // in_word here is the inherited value, not searchWord.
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
                            // The search word is searchWord when it is not empty, otherwise the
                            // inherited in_word. The explicit null ass_id overrides the "F25"
                            // default.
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
                            // ass_id here is assPosTemp: the item's assId once a result page
                            // exists or isPageReport is true, otherwise "F11".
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
                            // The main-app fields come from the last stored parentAppInfo. ass_id
                            // and ass_type are passed as null, so the page's own fields carry the
                            // assembly.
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
                            // The explicit null ass_id overrides the "F27" default of
                            // reportResultListExposure.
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
                            // The explicit null ass_id overrides the "F160" default of
                            // reportResultVerticalMaybeLikeExposure.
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
                    // Restores the selector so that the next item starts from reportId again.
                    currentAssId = reportId
                }
            }
        }
    }

    /**
     * Entry point for list exposure. Ids in mSearchRevampExposureIds go to
     * reportNonNestedExposureListInner and return. Any other id collects one JSON object per newly
     * visible index and sends the array as a single event. Positions in this path are 1-based:
     * index 2 becomes item_pos 3. Only 8810052202, 8810052302 and 88100719802 have a send branch
     * at the end.
     */
    internal fun realReportAppExposure(
        exposeMap: HashMap<Int, String?>,
        assemblyInfoList: List<SearchAssemblyInfoBean>,
        exposeList: List<Int>,
        visitReportId: String,
        extraAssPos: Int? = null,
        searchWord: String? = null,
        isPageReport: Boolean = false,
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
        // assemblyId and assemblyType are overwritten by each processed item, so the values sent
        // are the last item's. position keeps the first value that is not null.
        var assemblyId = "F11"
        var assemblyType = ""
        var realId: String
        var position = extraAssPos
        val jsonArray = JsonArray()
        var index: Int
        // index is a var outside the loop only so that it can be reused for each element; each
        // pass sets it to the current element first.
        exposeList.forEach {
            index = it
            if (exposeMap.containsKey(index)) {
                return@forEach
            }
            // An index past the list end is skipped and not recorded.
            val assemblyInfoBean = assemblyInfoList.getOrNull(index) ?: return@forEach
            if (BaseConfigMonitor.getSearchResultPageExist() != null || isPageReport) {
                assemblyId = assemblyInfoBean.assId.toString()
                assemblyType = assemblyInfoBean.itemViewType.toString()
                // 只取第一个有效位置
                position = position ?: assemblyInfoBean.displaySort
            }
            if (visitReportId == "8810072702"
                || visitReportId == "8810073002"
            ) {
                if (TextUtils.isEmpty(assemblyInfoBean.appInfo?.packageName)) {
                    if (getVisitReportIdByItemViewType(assemblyInfoBean) == "8810007221002") {
                        assemblyInfoBean.imageAssInfoBean?.let { imageAssInfoBean ->
                            reportResultZoomExposure(
                                ass_id = assemblyId,
                                ass_type = assemblyType,
                                ass_pos = position.toString(),
                                linktype = imageAssInfoBean.linkType,
                                link = imageAssInfoBean.link,
                                identify_id = imageAssInfoBean.identifyId,
                                first_page_id = pageParamBean?.first_page_id,
                                current_page_id = pageParamBean?.current_page_id,
                                first_page_code = pageParamBean?.first_page_code,
                                current_page_code = pageParamBean?.current_page_code,
                                reportPageParamBean = pageParamBean
                            )
                        }
                    }
                    return@forEach
                }
            }
            // One JSON object per item. Gson's addProperty stores a null value as JSON null
            // instead of leaving the key out, so most keys below are present even when their
            // source is missing.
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
            // Type 0 keeps the caller's id; any other type uses its mapped id, which selects the
            // fields below.
            realId = if (assemblyInfoBean.itemViewType == 0) {
                visitReportId
            } else {
                getVisitReportIdByItemViewType(assemblyInfoBean)
            }
            // Recorded before the array is sent, so an index counts as exposed even if the batch
            // is later dropped.
            exposeMap[index] = null
            // 1-based. For ids 8810072702 and 8810073002 it is replaced by bean.position + 1; for
            // example, position 4 gives 5.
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
                            // Everything in this block needs appInfo. The creative template id is
                            // computed for every such item but added only for view type 109.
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
                            // ASS_TYPE is written here for 8810062502, and the later ASS_TYPE
                            // write is skipped for that id.
                            reportInfoMap.addProperty(ReportConstant.ASS_TYPE, assemblyInfoBean.itemViewType)
                            assemblyInfoBean.appInfo?.salePointFeatureInfo?.let { salePointFeatureInfo ->
                                reportInfoMap.addProperty(ReportConstant.SALE_ID, salePointFeatureInfo.saleId)
                                reportInfoMap.addProperty(ReportConstant.SALE_ICON_TYPE, salePointFeatureInfo.getSaleIconType())
                            }
                            val algo_trace_id = assemblyInfoBean.appInfo?.searchAlgoTraceId ?: ""
                            reportInfoMap.addProperty("algotrace_id", algo_trace_id)
                            val algo_id = assemblyInfoBean.appInfo?.searchAlgoId ?: ""
                            reportInfoMap.addProperty("algo_id", algo_id)
                            // applyId is typed Any so that "" and the real value can share one
                            // variable; both are sent as strings.
                            val applyId: Any = assemblyInfoBean.appInfo?.smallCard?.nodeInfo?.applyId ?: ""
                            reportInfoMap.addProperty("apply_id", applyId.toString())
                        }
                        "8810072702",
                        "8810073002" -> {
                            // position + 1 keeps this path 1-based even when the bean's own
                            // position is used.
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
                            // As in the per-item path, the big card's activity URL overwrites the
                            // plain activity URL when both are present.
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
                    // Both branches add package and version. Only 8810072402 also adds the
                    // recommend algorithm ids, replacing any search ids written above.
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
                    // A null channelInfo is sent as JSON null; the external tracking parameter is
                    // added only when present.
                    reportInfoMap.addProperty(ReportConstant.TRACKING_PARAMETER, assemblyInfoBean.appInfo?.channelInfo)
                    assemblyInfoBean.appInfo?.extraChannelInfo?.let {
                        reportInfoMap.addProperty(ReportConstant.EXTERNAL_TRACKING_PARAMETER, it)
                    }
                    // ASS_TYPE for every id except 8810062502 is read again by index from the
                    // list, which gives the same bean.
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

            // Game type, item_pos and the common list params are added to every object, whichever
            // branch ran above.
            reportInfoMap.addProperty(ReportConstant.KEY_GAME_TYPE, assemblyInfoBean.appInfo?.gameType)
            reportInfoMap.addProperty(ReportConstant.ITEM_POS, itemPos)
            ReportHelperUtils.putExposureListCommonParams(
                reportInfoMap,
                assemblyInfoBean.appInfo,
                assemblyInfoBean
            )
            jsonArray.add(reportInfoMap)
        }
        // Nothing new to send: every index was already recorded or out of range.
        if (jsonArray.isEmpty) {
            return
        }
        // For any other visitReportId the indexes are already recorded in exposeMap and nothing is
        // sent.
        when (visitReportId) {
            "8810052202" -> {
                // position.toString() gives "null" when neither extraAssPos nor any item supplied
                // a position.
                val eventPosition = position.toString()
                when {
                    // isPageReport selects the variant that also carries the assembly id, type and
                    // position. The plain variant sends only the array and page fields.
                    isPageReport -> {
                        reportHotWordByPageExposure(
                            jsonArray.toString(),
                            assemblyId,
                            assemblyType,
                            eventPosition,
                            first_page_id = pageParamBean?.first_page_id,
                            current_page_id = pageParamBean?.current_page_id,
                            first_page_code = pageParamBean?.first_page_code,
                            current_page_code = pageParamBean?.current_page_code,
                            reportPageParamBean = pageParamBean
                        )
                    }
                    else -> {
                        reportHotWordExposure(
                            jsonArray.toString(),
                            first_page_id = pageParamBean?.first_page_id,
                            current_page_id = pageParamBean?.current_page_id,
                            first_page_code = pageParamBean?.first_page_code,
                            current_page_code = pageParamBean?.current_page_code,
                            reportPageParamBean = pageParamBean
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
                            first_page_id = pageParamBean?.first_page_id,
                            current_page_id = pageParamBean?.current_page_id,
                            first_page_code = pageParamBean?.first_page_code,
                            current_page_code = pageParamBean?.current_page_code,
                            reportPageParamBean = pageParamBean
                        )
                    }
                    else -> {
                        reportHistoryWord(
                            jsonArray.toString(),
                            first_page_id = pageParamBean?.first_page_id,
                            current_page_id = pageParamBean?.current_page_id,
                            first_page_code = pageParamBean?.first_page_code,
                            current_page_code = pageParamBean?.current_page_code,
                            reportPageParamBean = pageParamBean
                        )
                    }
                }
            }
            "88100719802" -> {
                // The first list entry supplies the assembly id and view type for the whole batch,
                // whichever items were reported. The early return covers an empty list.
                val assemblyInfoBean = assemblyInfoList.getOrNull(0) ?: return
                reportResultWordExposure(
                    jsonArray.toString(),
                    assemblyInfoBean.assId.toString(),
                    assemblyInfoBean.itemViewType,
                    position,
                    first_page_id = pageParamBean?.first_page_id,
                    current_page_id = pageParamBean?.current_page_id,
                    first_page_code = pageParamBean?.first_page_code,
                    current_page_code = pageParamBean?.current_page_code,
                    bean = pageParamBean
                )
            }
        }
    }

    /**
     * Associate-page word exposure; reportAttachAppVisit sends it with a JSON array of tip rows.
     * Default arguments are evaluated at each call, so an omitted page id reads XReportParams or
     * ReportArgsHelper at that time.
     */
    @AopKeep
    @GCVarReportPoint(
     eventId = "8810062602",
    )
    private fun reportAssociateWordVisit(
     exposure: String?,
     in_word: String?,
     ass_id: String? = "F26",
     first_page_id: String? = XReportParams.PagesParams.first_page_id,
     current_page_id: String? = ReportArgsHelper.current_page_id.toString(),
     first_page_code: String?,
     current_page_code: String?,
     @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null,
    ) {
    }

    /**
     * Click on an associate-page app row, sent by reportAssociateListItemClick. That caller passes
     * page codes and ids positionally, in this order, from its page bean, so null values from the
     * bean replace the SearchAssociate and current-page defaults.
     */
    @AopKeep
    @GCVarReportPoint(
     eventId = "8810062503",
    )
    private fun reportAssociateItemClick(
     item_pos: Int,
     app_package: String?,
     app_version: Int?,
     in_word: String?,
     ass_type: Int,
     trackingParameter: String?,
     apply_id: String?,
     sale_id: String? = "empty_remove_value",
     sale_type: String? = null,
     sell_point_id: String? = null,
     sell_point_filtered: String? = null,
     sale_icon_type: String? = "empty_remove_value",
     first_page_code: String? = ReportPageCode.SearchAssociate.code,
     current_page_code: String? = ReportPageCode.SearchAssociate.code,
     first_page_id: String? = XReportParams.PagesParams.first_page_id,
     current_page_id: String? = ReportArgsHelper.current_page_id.toString(),
     game_type: Int?,
     ass_id: String? = "F25",
     from_page_id: String? = ReportArgsHelper.from_page_id.toString(),
     @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null,
     algotrace_id: String? = null,
     algo_id: String? = null,
     extendReportMap: HashMap<String, String>? = null,
    ) {

    }

    /**
     * Click on an associate-page word row. ex_item_report_info carries the row's exItemReportInfo
     * unchanged, possibly null.
     */
    @AopKeep
    @GCVarReportPoint(
     eventId = "8810062603",
    )
    private fun reportAssociateWordClick(
     word_pos: Int,
     ass_word: String?,
     in_word: String?,
     ass_id: String? = "F26",
     first_page_id: String? = XReportParams.PagesParams.first_page_id,
     current_page_id: String? = ReportArgsHelper.current_page_id.toString(),
     first_page_code: String? = null,
     current_page_code: String? = null,
     @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null,
     ex_item_report_info: String? = null,
    ) {
    }

    /**
     * Per-item associate exposure. nonNestedExposureMap is the field map built in
     * reportNonNestedExposureListInner, and that caller passes null for ass_id, which replaces the
     * "F25" default.
     */
    @AopKeep
    @GCVarReportPoint(
     eventId = "8810062502",
    )
    private fun reportAttachListExposure(
     nonNestedExposureMap: HashMap<String, String>,
     in_word: String?,
     ass_id: String? = "F25",
     first_page_id: String? = XReportParams.PagesParams.first_page_id,
     current_page_id: String? = ReportArgsHelper.current_page_id.toString(),
     first_page_code: String? = ReportPageCode.SearchAssociate.code,
     current_page_code: String? = ReportPageCode.SearchAssociate.code,
     @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null,
    ) {
    }

    /**
     * History-word exposure without assembly data; realReportAppExposure uses it when isPageReport
     * is false.
     */
    @AopKeep
    @GCVarReportPoint(
     eventId = "8810052302",
    )
    private fun reportHistoryWord(
     exposure: String,
     first_page_id: String? = null,
     current_page_id: String? = null,
     first_page_code: String? = null,
     current_page_code: String? = null,
     @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null,
    ) {
    }

    /**
     * Shares event id 8810052302 with reportHistoryWord, adding the assembly and its position.
     */
    @AopKeep
    @GCVarReportPoint(
     eventId = "8810052302",
    )
    private fun reportHistoryWordByPage(
     exposure: String,
     ass_id: String,
     ass_type: String,
     ass_pos: String,
     from_page_id: String? = XReportParams.PagesParams.from_page_id,
     from_page_code: String? = ReportArgsHelper.from_page_code,
     first_page_code: String? = null,
     current_page_code: String? = null,
     first_page_id: String? = null,
     current_page_id: String? = null,
     @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null,
    ) {
    }

    /**
     * 结果页猜你喜欢曝光
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100619802")
    fun reportGuessYouLikeSearchExposure(
        data: String?,
        ass_id: String?,
        ass_type: Int,
        word: String?,
        ass_pos: Int? = null,
        first_page_id: String?,
        current_page_id: String?,
        first_page_code: String?,
        current_page_code: String?,
        @ReportPageEntity bean: ReportPageParamBean?
    ) {

    }

    // 搜索联想词曝光
    @AopKeep
    @GCVarReportPoint(eventId = "8810052202")
    private fun reportHotWordByPageExposure(
        exposure: String,
        ass_id: String = "",
        ass_type: String = "",
        ass_pos: String?,
        from_page_id: String? = XReportParams.PagesParams.from_page_id,
        from_page_code: String? = ReportArgsHelper.from_page_code,
        first_page_id: String? = null,
        current_page_id: String? = null,
        first_page_code: String? = null,
        current_page_code: String? = null,
        @ReportPageEntity
        reportPageParamBean: ReportPageParamBean? = null,
    ) {
        // report api
    }

    // 搜索热词曝光
    @AopKeep
    @GCVarReportPoint(eventId = "8810052202")
    private fun reportHotWordExposure(
        exposure: String,
        from_page_id: String? = XReportParams.PagesParams.from_page_id,
        from_page_code: String? = ReportArgsHelper.from_page_code,
        first_page_id: String? = null,
        current_page_id: String? = null,
        first_page_code: String? = null,
        current_page_code: String? = null,
        @ReportPageEntity
        reportPageParamBean: ReportPageParamBean? = null,
    ) {
        // report api
    }

    /**
     * 搜索激活请求加载时长
     */
    fun reportSearchActivationReqLoadTime(
        biz_type: String,
        action_id: Int,
        is_cache: String,
        page_id: String?,
        framework_type: Int,
        duration: String,
        isMaintenance: String = "true"
    ) {
        // Argument order changes here: page_id is passed ahead of is_cache, unlike this method's
        // own parameter order. isMaintenance defaults to the string "true".
        GCReportManager.reportSearchActivationAssReqLoadTime(
            biz_type,
            action_id,
            page_id,
            is_cache,
            framework_type,
            duration,
            isMaintenance
        )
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
        biz_type: String = "search",
        action_id: Int,
        duration: String,
        is_load_more: String,
        isMaintenance: String = "true",
    ) {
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
     * Per-item exposure for 8810055102, called only from reportNonNestedExposureListInner with the
     * inherited in_word. Unlike most report points here, it has no AopKeep annotation.
     */
    @GCVarReportPoint(eventId = "8810055102")
    private fun reportRecommendForYouExposure(in_word: String, first_page_id: String? = null, current_page_id: String? = null, first_page_code: String? = null,
                                             current_page_code: String? = null, nonNestedExposureMap:HashMap<String,String>? = null, @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null) {
        //动态“猜你想搜”曝光上报，由 GCVarReportPoint 切面完成
    }

    /**
     * 推荐应用点击
     */
    @AopKeep
    @GCVarReportPoint
    fun reportRecommendAppItemClick(
        @ReportId evenId: String?,
        @ReportParam first_page_code: String?,
        @ReportParam algotrace_id: Int?,
        @ReportParam algo_id: Int?,
        @ReportParam request_id: Int?,
        @ReportParam click_type: Int?,
        @ReportParam app_package: String?,
        @ReportParam app_version: Int?,
        @ReportParam item_pos: Int?,
        @ReportParam trackingParameter: String?,
        @ReportParam sell_point_id: String?,
        @ReportParam sell_point_filtered: String?,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?,
        @ReportParam extendReportMap: HashMap<String, String>?,
    ) {

    }

    /**
     * 结果页 相关搜索曝光
     */
    fun reportRelatedSearchExposure(
        recyclerView: RecyclerView,
        relatedSearchesData: SearchAssemblyInfoBean,
        reportId: String,
        reportPageParamBean: ReportPageParamBean?
    ) {
        // Reports the words of one related-search card. The adapter must be a non-null
        // BaseQuickAdapter; the cast throws otherwise, and nothing here catches it. Each new
        // visible position adds ITEM_WORD from relatedSearchesData.searchWordList (not from the
        // adapter) and ITEM_POS as position + 1. Example: visible 2, 3 and 4 with 2 already stored
        // sends two entries, item_pos 4 and 5.
        val quickAdapter = recyclerView.adapter as BaseQuickAdapter<*, *>
        // The call stops here when no visible positions can be read.
        val firstItem = RecyclerViewHelper.getVisibleItem(recyclerView, false)
            ?: return
        val exposeItems = mutableListOf<Int>()
        exposeItems.addAll(firstItem.toList())
        if (exposeItems.isEmpty()) {
            return
        }
        val firstVisPos: Int = exposeItems[0]
        // Only the first visible position is checked against the adapter data. Later ones read the
        // word list with getOrNull, so a missing word goes out as JSON null.
        if (firstVisPos < 0 || firstVisPos >= quickAdapter.data.size) {
            return
        }
        // 猜你喜欢与相关搜索各自记录已曝光的位置
        val exposeWordTemp = if (reportId == "88100619802") {
            mAttachGuessYouLikeSearchExposureMap
        } else {
            mResultRelatedSearchExposureMap
        }
        val jsonArray = JsonArray()
        for (temp in exposeItems) {
            if (exposeWordTemp.containsKey(temp)) {
                continue
            }
            // The position is recorded before the event is sent, as in the other exposure paths.
            exposeWordTemp[temp] = null
            val cpTemp = temp + 1
            val jsonItem = JsonObject()
            jsonItem.addProperty(
                ReportConstant.ITEM_WORD,
                relatedSearchesData.searchWordList?.getOrNull(temp)
            )
            jsonItem.addProperty(ReportConstant.ITEM_POS, cpTemp)
            jsonArray.add(jsonItem)
        }
        if (jsonArray.isEmpty) {
            return
        }
        // Guess-you-like sends the card's inWord as the word. Any other id goes through
        // reportResultWordExposure with no ass_pos.
        if (reportId == "88100619802") {
            reportGuessYouLikeSearchExposure(
                jsonArray.toString(),
                relatedSearchesData.assId.toString(),
                relatedSearchesData.itemViewType,
                relatedSearchesData.inWord,
                first_page_id = reportPageParamBean?.first_page_id,
                current_page_id = reportPageParamBean?.current_page_id,
                first_page_code = reportPageParamBean?.first_page_code,
                current_page_code = reportPageParamBean?.current_page_code,
                bean = reportPageParamBean
            )
        } else {
            reportResultWordExposure(
                jsonArray.toString(),
                relatedSearchesData.assId.toString(),
                relatedSearchesData.itemViewType,
                first_page_id = reportPageParamBean?.first_page_id,
                current_page_id = reportPageParamBean?.current_page_id,
                first_page_code = reportPageParamBean?.first_page_code,
                current_page_code = reportPageParamBean?.current_page_code,
                bean = reportPageParamBean
            )
        }
    }

    /**
     *推荐页访问
     */
    fun reportRecommendVisit(page_id:String,first_page_code: String? = ReportPageCode.SearchActivation.code,current_page_code: String? = ReportPageCode.SearchActivation.code,
                             from_page_code: String? = ReportArgsHelper.from_page_code,from_page_id: String? = XReportParams.PagesParams.from_page_id,in_word: String? = "",
        @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null
    ) {

    }

    //--------------------------------------------------------------------------------------------------注释位点--------------------------
      /**
       * 搜索结果请求
       */

      fun reportResultRequest(in_word: String,entrance: Int,first_page_id: String? = XReportParams.PagesParams.first_page_id,current_page_id: Int? = ReportArgsHelper.current_page_id,
                              @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null

      ){

      }

    /**
     * ass_id defaults to "F27", but the only caller shown passes null.
     */
    @GCVarReportPoint(eventId = "8810072702")
    private fun reportResultListExposure(nonNestedExposureMap:HashMap<String,String>,in_word: String,ass_id: String? = "F27",first_page_id: String? = null,
                                         current_page_id: String? = null,first_page_code: String? = null,current_page_code: String? = null,
                                         @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null){
        //由 GCVarReportPoint 切面完成上报
    }

    /**
     * ass_id defaults to "F11", while the only caller shown passes assPosTemp.
     */
    @GCVarReportPoint(eventId = "8810071102")
    private fun reportResultTransverseExposure(nonNestedExposureMap:HashMap<String,String>,in_word: String,ass_id: String? = "F11",first_page_id: String? = null,
                                               current_page_id: String? = null,first_page_code: String? = null,current_page_code: String? = null,
                                               @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null){
        //由 GCVarReportPoint 切面完成上报
    }

    /**
     * ass_id defaults to "F160", but the only caller shown passes null.
     */
    @GCVarReportPoint(eventId = "8810073002")
    private fun reportResultVerticalMaybeLikeExposure(nonNestedExposureMap:HashMap<String,String>,in_word: String,ass_id: String? = "F160",first_page_id: String? = null,
                                                      current_page_id: String? = null,first_page_code: String? = null,current_page_code: String? = null,
                                                      @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null){
        //由 GCVarReportPoint 切面完成上报
    }

    //搜索结果词点击
    fun reportResultWordClick(ass_pos: Int?,ass_id: String,ass_type: Int,result_word: String,word_pos: Int? = null,
                              first_page_id: String? = XReportParams.PagesParams.first_page_id,current_page_id: Int = ReportArgsHelper.current_page_id,
                              first_page_code: String? = ReportPageCode.SearchResult.code,current_page_code: String? = ReportPageCode.SearchResult.code,
                              @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null
    ){

    }

    /**
     * 结果页 相关词条曝光
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100719802")
    fun reportResultWordExposure(
        data: String?,
        ass_id: String?,
        ass_type: Int,
        ass_pos: Int? = null,
        first_page_id: String?,
        current_page_id: String?,
        first_page_code: String?,
        current_page_code: String?,
        @ReportPageEntity bean: ReportPageParamBean?
    ) {

    }

    /**
     * Zoom click takes current_page_id as an Int that defaults to
     * ReportArgsHelper.current_page_id. The zoom exposure below takes it as a String.
     */
    fun reportResultZoomClick(ass_id: String,ass_type: String,ass_pos: String? = null,linktype: Int? = null,link: String? = null,identify_id: String? = null,
                              first_page_id: String? = XReportParams.PagesParams.first_page_id,current_page_id: Int = ReportArgsHelper.current_page_id,
                              first_page_code: String? = ReportPageCode.SearchResult.code,current_page_code: String? = ReportPageCode.SearchResult.code,
                              @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null){

    }

    /**
     * Both exposure paths send this for an item that has no package and whose view type maps to
     * 8810007221002. The image assembly's link type, link and identify id go with it.
     */
    @GCVarReportPoint(eventId = "8810007221002")
    private fun reportResultZoomExposure(ass_id: String,ass_type: String,ass_pos: String? = null,linktype: Int? = null,link: String? = null,identify_id: String? = null,
                                         first_page_id: String? = XReportParams.PagesParams.first_page_id,current_page_id: String? = ReportArgsHelper.current_page_id.toString(),
                                         first_page_code: String? = ReportPageCode.SearchResult.code,current_page_code: String? = ReportPageCode.SearchResult.code,
                                         @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null){
        //由 GCVarReportPoint 切面完成上报
    }

    /**
     * 子recyclerview item曝光
     */
    fun childRvVisit(
        recyclerView: RecyclerView,
        needHalfCheck: Boolean,
        reportFragmentParamBean: ReportPageParamBean?
    ) {
        // A new ChildRvVisitListener is built on each call for this RecyclerView and page bean;
        // needHalfCheck is passed on as needCheck.
        RecyclerViewReportUtils.reportChildRvExposure(
            recyclerView = recyclerView,
            listener = ChildRvVisitListener(recyclerView, reportFragmentParamBean),
            needCheck = needHalfCheck,

            )
    }

    /**
     * 子年度热词recyclerview item曝光
     */
    fun childDynamicRvVisit(
        recyclerView: RecyclerView,
        needHalfCheck: Boolean,
        reportFragmentParamBean: ReportPageParamBean?
    ) {
        // Same as childRvVisit but with DynamicChildRvVisitListener. Dynamic items map their ids
        // through getDynamicVisitReportIdByItemViewType, which knows only 104 and 105.
        RecyclerViewReportUtils.reportChildRvExposure(
            recyclerView = recyclerView,
            listener = DynamicChildRvVisitListener(recyclerView, reportFragmentParamBean),
            needCheck = needHalfCheck,

            )
    }

    /**
     * 清空相关缓存
     */
    fun clearAttachMap() {
        // Clears the associate-page maps and the guess-you-like map, so the next associate visit
        // reports every visible row again.
        mAttachExposureMap.clear()
        mAttachTipsExposureMap.clear()
        mAttachGuessYouLikeSearchExposureMap.clear()
    }

    /**
     * 清空曝光集合
     */
    fun clearExposureMap() {
        // Clears all fourteen exposure maps in this object. After it runs, any visible item in any
        // list is reported again on its next visibility check.
        mRecommendHotWordsExposureMap.clear()
        mRecommendSearchHistoryExposureMap.clear()
        mRecommendVerticalHotSearchExposureMap.clear()
        mRecommendRecommendExposureMap.clear()
        mAttachExposureMap.clear()
        mAttachTipsExposureMap.clear()
        mResultExposureMap.clear()
        mResultTransverseExposureMap.clear()
        mResultDownloadRecommendExposureMap.clear()
        mResultVerticalMaybeLikeExposureMap.clear()
        mResultRelatedSearchExposureMap.clear()
        mResultWordsSuggestionExposureMap.clear()
        mAttachGuessYouLikeSearchExposureMap.clear()
        mResultZoomExposureMap.clear()
    }

    /**
     * 清空热词曝光集合
     */
    fun clearHotWords() {
        // Only the hot-words map is cleared; history and other recommend maps keep their
        // positions.
        mRecommendHotWordsExposureMap.clear()
    }

    fun clearResultDownloadRecommendExposureMap() {
        // Lets the download-recommend card be reported again without resetting the rest of the
        // result page.
        mResultDownloadRecommendExposureMap.clear()
    }

    /**
     * 清空搜索结果页相关缓存
     */
    fun clearResultMap() {
        // Clears the seven result-page maps. The guess-you-like map used by
        // reportRelatedSearchExposure is left for clearAttachMap or clearExposureMap.
        mResultExposureMap.clear()
        mResultTransverseExposureMap.clear()
        mResultDownloadRecommendExposureMap.clear()
        mResultVerticalMaybeLikeExposureMap.clear()
        mResultRelatedSearchExposureMap.clear()
        mResultWordsSuggestionExposureMap.clear()
        mResultZoomExposureMap.clear()
    }

    /**
     * Returns sale_info as a JSON string, or null when there is none. Source 1 gives
     * {isShowSuffix} only when the word test passes. Source 2 gives the text and icon flags only
     * when the matching sale list has a first entry. Source 3 always gives the icon flag. Example:
     * source 1, not a scroll word, hot 1 gives {"isShowSuffix": value}; the same with hot 0 gives
     * null.
     */
    fun getSalePointObj(searchHotAppBean: SearchHotAppBean, isScrollWord: Boolean): String? {
        var obj: JsonObject? = null
        // Source 0, and any value other than 1, 2 or 3, leaves obj null, so callers leave
        // sale_info out.
        when (searchHotAppBean.displaySaleSource) {
            0 -> {
            }
            1 -> {
                // isScrollWord picks the test: a non-empty suffix for scroll words, hot == 1 for
                // everything else. A null suffix counts as false.
                val word = if (isScrollWord) {
                    searchHotAppBean.suffix?.isNotEmpty() ?: false
                } else {
                    searchHotAppBean.hot == 1
                }
                obj = searchHotAppBean.takeIf {
                    word
                }?.let {
                    JsonObject().apply {
                        this.addProperty("isShowSuffix", it.isShowSuffix)
                    }
                }
            }
            2 -> {
                // Scroll words read searchScrollSaleInfos and others read hotSearchSaleInfos. A
                // missing salePointInfo or an empty list gives null.
                val saleInfo = if (isScrollWord) {
                    searchHotAppBean.salePointInfo?.searchScrollSaleInfos?.firstOrNull()
                } else {
                    searchHotAppBean.salePointInfo?.hotSearchSaleInfos?.firstOrNull()
                }
                obj = saleInfo?.let {
                    JsonObject().apply {
                        this.addProperty("isShowSalePointText", searchHotAppBean.isShowSalePointText)
                        this.addProperty("isShowSalePointIcon", searchHotAppBean.isShowSalePointIcon)
                    }
                }
            }
            // Source 3 does not depend on any sale list; it always reports the icon flag.
            3 -> {
                obj = JsonObject().apply {
                    this.addProperty("isShowSalePointIcon", searchHotAppBean.isShowSalePointIcon)
                }
            }
        }

        return obj?.toString()
    }

    /**
     * Builds the word info JSON. sale_info is "" when getSalePointObj returns null, so both keys
     * are always present.
     */
    fun getWordInfo(searchHotAppBean: SearchHotAppBean, isScrollWord: Boolean): String {
        val wordObj = JsonObject()

        // isScrollWord标识是否为顶部搜索的滚动词
        val salePointObj = getSalePointObj(searchHotAppBean, isScrollWord)
        wordObj.addProperty("sale_info", salePointObj ?: "")
        wordObj.addProperty(
            ReportConstant.EX_ITEM_REPORT_INFO,
            searchHotAppBean.exItemReportInfo ?: ""
        )
        return wordObj.toString()
    }

    /**
     *
    0：不改变搜索词，不显示；

    1：改变搜索词，显示为提千后缀；

    2：不改变搜索词，显示为名称后缀；

    3：引导语+应用名称；

    4：挖词；
    5：热词前的标识
     */
    fun getWordType(searchHotAppBean: SearchHotAppBean, isScrollWord: Boolean): String {
        // Example traces: source 0 with text equal to appName gives "0", and with a different text
        // "1". Source 1 whose test passes gives "2" when text equals appName, otherwise "3"; when
        // the test fails it behaves like source 0. Sources 2 and 3 give "4" and "5". Any other
        // source gives "0".
        return when (searchHotAppBean.displaySaleSource) {
            0 -> {
                if (searchHotAppBean.text == searchHotAppBean.appName) {
                    "0"
                } else {
                    "1"
                }
            }
            1 -> {
                // Same test as in getSalePointObj, so sale_info and word_type agree on whether the
                // suffix counts.
                val word = if (isScrollWord) {
                    searchHotAppBean.suffix?.isNotEmpty() ?: false
                } else {
                    searchHotAppBean.hot == 1
                }
                when (word) {
                    true -> {
                        if (searchHotAppBean.text == searchHotAppBean.appName) {
                            "2"
                        } else {
                            "3"
                        }
                    }
                    else -> {
                        if (searchHotAppBean.text == searchHotAppBean.appName) {
                            "0"
                        } else {
                            "1"
                        }
                    }
                }
            }
            2 -> "4"
            3 -> "5"
            else -> {
                "0"
            }
        }
    }

    fun initRelatedSearchReportExposure(
        recyclerView: RecyclerView,
        isPageVisible: Boolean,
        reportId: String,
        reportFragmentParamBean: ReportPageParamBean?
    ) {
        // Each call adds another RelatedSearchReportListener. RecyclerView keeps every added
        // scroll listener, and nothing here removes earlier ones.
        recyclerView.addOnScrollListener(
            RelatedSearchReportListener(
                isPageVisible,
                recyclerView,
                reportId,
                reportFragmentParamBean
            )
        )
    }

    /**
     * 滑动时，item曝光上报
     */
    fun initReportExposure(
        recyclerView: RecyclerView,
        isPageVisible: Boolean,
        pageType: Int,  //1 app列表   2 video列表
        reportId: String,
        reportFragmentParamBean: ReportPageParamBean?
    ) {
        // Adds another ReportExposureListener on each call, with the same accumulation as above.
        // pageType is passed on unchanged.
        recyclerView.addOnScrollListener(
            ReportExposureListener(
                isPageVisible,
                recyclerView,
                pageType,
                reportFragmentParamBean,
                reportId
            )
        )
    }

    /**
     * appitem曝光
     * @param reportEventId  不传就自动拿eventId,传了就用传的
     */
    fun reportAppVisit(
        recyclerView: RecyclerView,
        isScrolled: Boolean,
        reportEventId: String,
        reportFragmentParamBean: ReportPageParamBean?
    ) {
        // Reports the currently visible items of a result-style list. Any failure is caught at the
        // end, logged and the report dropped.
        try {
            // Only the first visible position decides the event id and the scroll check; the whole
            // visible list is then handed on.
            val firstPosition = RecyclerViewHelper.getVisibleItem(recyclerView,false) ?: return
            val firstVisibleItemPosition = firstPosition[0]
            // While scrolling, exposure is sent only when the first visible position is 0.
            if (isScrolled && firstVisibleItemPosition != 0) {
                return
            }
            recyclerView.adapter?.let { adapter ->
                val baseProviderMultiAdapter = adapter as BaseAssembliesProviderMultiAdapter<SearchAssemblyInfoBean>
                if (baseProviderMultiAdapter.data.isNotEmpty()) {
                    // With an empty reportEventId, the id comes from the first visible item's view
                    // type. An out-of-range first position throws and is caught below.
                    val eventId = if (reportEventId == "") {
                        val searchAssemblyInfoBean =
                            baseProviderMultiAdapter.data[firstVisibleItemPosition] as SearchAssemblyInfoBean
                        getVisitReportIdByItemViewType(searchAssemblyInfoBean)
                    } else {
                        reportEventId
                    }
                    // The map is chosen from the event id. Ids without an entry, such as
                    // 8810052202, 8810054902 and 8810072702, share mResultExposureMap, so a
                    // position reported under one of them is skipped for the others until that map
                    // is cleared.
                    realReportAppExposure(
                        when (eventId) {
                            "8810052302" -> mRecommendSearchHistoryExposureMap
                            "8810055102" -> mRecommendRecommendExposureMap
                            "8810062502" -> mAttachExposureMap
                            "8810071102" -> mResultTransverseExposureMap
                            "8810072402" -> mResultDownloadRecommendExposureMap

                            "8810073002" -> mResultVerticalMaybeLikeExposureMap
                            "8810007221002" -> mResultZoomExposureMap
                            else -> {
                                mResultExposureMap
                            }
                        },
                        baseProviderMultiAdapter.data,
                        firstPosition.toList(),
                        eventId,
                        pageParamBean = reportFragmentParamBean,
                    )
                }
            }
        } catch (e: Exception) {
            // Logs with this prefix; the exposure for this call is lost and nothing is retried.
            MiscHelpers.logErrorConcat("reportAssociateAppVisit: ", e.message)
        }
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810050030")
    fun reportActivateRequestTime(time: Long) {
    }

    /**
     * 关联词item 埋点
     * @param position 点击的位置
     * @param assWord 关联词
     */
    fun reportAssociateListItemClick(
        position: Int,
        associativeWord: AssemblyInfoBean?,
        assWord: String?,
        reportFragmentParamBean: ReportPageParamBean?
    ) {
        // Does nothing for a null bean. App rows (itemViewType 5 with appInfo) send an ad-track
        // click, the item click and an XSearchReportManager click. Any other row is treated as a
        // word and sends the word-click pair.
        associativeWord?.run {
            val appInfo = associativeWord.appInfo
            val saleType = SellingPointLayout.getSaleType(appInfo)
            val salePointId = SellingPointNewTypeLayout.getSalePointId(appInfo)
            val filteredSalePointId = SellingPointNewTypeLayout.getFilteredSalePointId(appInfo)
            var exItemReportInfo = ""
            var applyId: Any = ""
            // A type-5 row with no appInfo falls to the word branch.
            if (appInfo != null && associativeWord.itemViewType == 5) {
                AdTrackManager.reportAdTrackClick(appInfo, "0", position)
                // Common click params are built from the app and this row and passed as
                // extendReportMap.
                val extParams = ReportHelperUtils.getExposureClickCommonParams(appInfo, this)
                reportAssociateItemClick(
                    position,
                    appInfo.packageName,
                    appInfo.versionCode,
                    in_word,
                    itemViewType,
                    appInfo.channelInfo,
                    appInfo.smallCard?.nodeInfo?.applyId?.toString() ?: applyId.toString(),
                    appInfo.salePointFeatureInfo.getSaleIdCanRemove(),
                    saleType,
                    salePointId,
                    filteredSalePointId,
                    appInfo.salePointFeatureInfo.getSaleIconTypeCanRemove(),
                    reportFragmentParamBean?.first_page_code,
                    reportFragmentParamBean?.current_page_code,
                    reportFragmentParamBean?.first_page_id,
                    reportFragmentParamBean?.current_page_id,
                    appInfo.gameType,
                    algotrace_id = appInfo.searchAlgoTraceId,
                    algo_id = appInfo.searchAlgoId,
                    extendReportMap = extParams,
                    reportPageParamBean = reportFragmentParamBean
                )
                XSearchReportManager.reportAssociationItemClick(
                    item_pos = position,
                    app_package = appInfo.packageName,
                    app_version = appInfo.versionCode,
                    in_word = in_word
                )
            } else {
                // Page ids fall back to the associate page config. first_page_id can still end up
                // null, while current_page_id becomes "0" when there is no config.
                val config = BaseConfigMonitor.getSearchAttachPageExist()
                appInfo?.exItemReportInfo?.let { exItemReportInfo = it }
                // word_info is set before the click, so it holds this row's exItemReportInfo, or
                // "" when there is none, and keeps that value after the call.
                ReportArgsHelper.word_info = exItemReportInfo
                reportAssociateWordClick(
                    position,
                    assWord,
                    appInfo?.in_word,
                    first_page_id = reportFragmentParamBean?.first_page_id ?: config?.pageId?.toString(),
                    current_page_id = reportFragmentParamBean?.current_page_id ?: (config?.pageId ?: 0).toString(),
                    first_page_code = reportFragmentParamBean?.first_page_code,
                    current_page_code = reportFragmentParamBean?.current_page_code,
                    reportPageParamBean = reportFragmentParamBean,
                    ex_item_report_info = appInfo?.exItemReportInfo
                )
                XSearchReportManager.reportAssociationWordClick(
                    word_pos = position,
                    ass_word = assWord,
                    in_word = in_word
                )
            }
        }
    }

    /**
     * 关联词请求成功
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810060021")
    fun reportAssociateReqSuccess(
        in_word: String?,
        first_page_id: String?,
        current_page_id: String?,
        first_page_code: String?,
        current_page_code: String?,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?
    ) {
    }

    /**
     * 关联词访问埋点
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810006000001")
    fun reportAssociateVisit(
        first_page_id: String?,
        current_page_id: String?,
        first_page_code: String?,
        current_page_code: String?,
        entrance: Int,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?
    ) {
    }

    /**
     * 关联词页 可见item曝光埋点
     */
    fun reportAttachAppVisit(recyclerView: RecyclerView, reportPageParamBean: ReportPageParamBean?) {
        // Handles the visible associate rows in one pass. Tip rows (type 4005) become one word
        // exposure, app rows (type 5) are gathered and sent through realReportAppExposure under
        // 8810062502, and other types are ignored. runCatching swallows any failure, including an
        // adapter that is not a SearchAppProviderMultiAdapter.
        kotlin.runCatching {
            var inWord: String
            // This return sits in an inline lambda, so it leaves reportAttachAppVisit entirely.
            val position = RecyclerViewHelper.getVisibleItem(recyclerView, false) ?: return
            val jsonArray = JsonArray()

            val multiAdapter = recyclerView.adapter as SearchAppProviderMultiAdapter
            val data = multiAdapter.data
            val startPosition = mutableListOf<Int>()
            inWord = ""
            for (i in position) {
                var exItemInfo = ""
                // A stale index is skipped, and the remaining visible positions are still handled.
                val dataBean = data.getOrNull(i) ?: continue
                // inWord ends up as the in_word of the last row handled, and that single value is
                // sent for both the tip batch and the app rows.
                inWord = dataBean.appInfo?.in_word ?: ""
                val obj = JsonObject()
                when (dataBean.itemViewType) {
                    4005 -> {
                        // Tips are deduped here directly. word_pos is 1-based text: position 0
                        // sends "1".
                        if (!mAttachTipsExposureMap.containsKey(i)) {
                            mAttachTipsExposureMap[i] = null
                            obj.addProperty(ReportConstant.WORD_POS, "${i + 1}")
                            obj.addProperty(ReportConstant.ASS_WORD, dataBean.assName)
                            exItemInfo = dataBean.appInfo?.exItemReportInfo ?: ""
                            obj.addProperty(ReportConstant.EX_ITEM_REPORT_INFO, exItemInfo)
                            jsonArray.add(obj)
                            // Tip ad tracking passes only the 1-based index, without a batch
                            // position.
                            AdTrackManager.reportAdTrackExposure(dataBean.appInfo, i + 1)
                        }
                    }

                    5 -> {
                        // App rows are only collected here. They are deduped against
                        // mAttachExposureMap later, in the per-item path.
                        startPosition.add(i)
                    }
                }
            }
            var jsonString: String
            if (jsonArray.isEmpty.not()) {
                // Sets the shared page code before the report call, so later reports that read
                // ReportArgsHelper also see the associate page.
                ReportArgsHelper.current_page_code = ReportPageCode.SearchAssociate.code
                jsonString = jsonArray.toString()
                reportAssociateWordVisit(
                    jsonString,
                    inWord,
                    first_page_id = reportPageParamBean?.first_page_id,
                    current_page_id = reportPageParamBean?.current_page_id,
                    first_page_code = reportPageParamBean?.first_page_code,
                    current_page_code = reportPageParamBean?.current_page_code,
                    reportPageParamBean = reportPageParamBean
                )
            }
            if (startPosition.isNotEmpty()) {
                // 8810062502 is in mSearchRevampExposureIds, so these rows are sent one event per
                // item, with searchWord set to inWord.
                realReportAppExposure(
                    mAttachExposureMap,
                    data,
                    startPosition,
                    "8810062502",
                    searchWord = inWord,
                    pageParamBean = reportPageParamBean
                )
            }
        }
    }

    /**
     * 关联词请求 时间上报
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810060030")
    fun reportAssociativeRequestTime(time: Long) {
    }

    /**
     * Also the fallback ass_id for item type 10 in reportClick when no search result page exists.
     */
    private const val ASS_ID_MAYBE_YOU_NEED = "F11"

    /**
     * ass_id for item type 102 clicks.
     */
    private const val ASS_ID_SEARCH_RECOMMEND_GAME = "F24"

    /**
     * ass_id for item type 101 clicks.
     */
    private const val ASS_ID_MAYBE_YOU_LIKE = "F30"

    /**
     * ass_id for item type 1 clicks.
     */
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
        // Returns at once for a null item. Ad items first send an ad-track click; the report then
        // depends on item.type.
        item ?: return
        if (item.appInfo?.hasAd == true) {
            // The ad position is childPos + 1, or null when there is no child position; for
            // example, childPos 2 gives 3.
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

        // Dispatch uses item.type, not itemViewType. After each report, the chosen ass_id is
        // written to XReportParams.AssParams for later events. Any other type sets ass_id to ""
        // and leaves from_ass_id as it was.
        when (item.type) {
            // 搜索推荐
            1 -> {
                // A null childPos becomes -1, so getOrNull returns null and the app fields go out
                // null.
                reportSearchRecommendRecommendClick(
                    item_pos = childPos,
                    app_package = item.appList.getOrNull(childPos ?: -1)?.packageName,
                    app_version = item.appList.getOrNull(childPos ?: -1)?.versionCode,
                    trackingParameter = item.appList.getOrNull(childPos ?: -1)?.channelInfo,
                    click_type = clickType,
                    ass_id = ASS_ID_SEARCH_RECOMMEND_MY_DATA,
                    first_page_id = reportFragmentParamBean?.first_page_id,
                    current_page_id = reportFragmentParamBean?.current_page_id,
                    first_page_code = reportFragmentParamBean?.first_page_code,
                    current_page_code = reportFragmentParamBean?.current_page_code,
                    reportPageParamBean = reportFragmentParamBean
                )
                XReportParams.AssParams.ass_id = ASS_ID_SEARCH_RECOMMEND_MY_DATA
                XReportParams.AssParams.from_ass_id = ASS_ID_SEARCH_RECOMMEND_MY_DATA
                XSearchReportManager.reportSearchRecommendRecommendClick(childPos, item.appInfo?.packageName,
                    item.appInfo?.versionCode, clickType)
            }
            // 你可能需要
            10 -> {
                // Uses the item's assId once a search result page exists, otherwise "F11". Both
                // ass_id and from_ass_id get the same value.
                val ass_id = if (BaseConfigMonitor.getSearchResultPageExist() != null) {
                    item.assId.toString()
                } else {
                    ASS_ID_MAYBE_YOU_NEED
                }
                // The child app at childPos supplies the report fields. The XSearchReportManager
                // call below uses item.appInfo instead.
                val appInfo = item.appList.getOrNull(childPos ?: -1)
                val exposureEntry = ReportHelperUtils.getExposureClickCommonParams(appInfo, null)
                reportSearchResultTransverseClick(
                    item_pos = childPos,
                    app_package = appInfo?.packageName,
                    app_version = appInfo?.versionCode,
                    trackingParameter = appInfo?.channelInfo,
                    click_type = clickType,
                    ass_id = ass_id,
                    from_ass_id = ass_id,
                    first_page_id = reportFragmentParamBean?.first_page_id,
                    current_page_id = reportFragmentParamBean?.current_page_id,
                    first_page_code = reportFragmentParamBean?.first_page_code,
                    current_page_code = reportFragmentParamBean?.current_page_code,
                    reportPageParamBean = reportFragmentParamBean,
                    extendReportMap = exposureEntry
                )
                XReportParams.AssParams.ass_id = ass_id
                XReportParams.AssParams.from_ass_id = ass_id
                XSearchReportManager.reportSearchResultTransverseClick(childPos, item.appInfo?.packageName,
                    item.appInfo?.versionCode, clickType)
            }
            // 猜你喜欢（竖向）
            101 -> {
                // Uses item.position rather than childPos. The second call reuses the transverse
                // method with ASS_ID_MAYBE_YOU_LIKE.
                reportSearchResultVerticalMaybeLikeClick(
                    item_pos = item.position,
                    app_package = item.appInfo?.packageName,
                    app_version = item.appInfo?.versionCode,
                    trackingParameter = item.appInfo?.channelInfo,
                    click_type = clickType,
                    first_page_id = reportFragmentParamBean?.first_page_id,
                    current_page_id = reportFragmentParamBean?.current_page_id,
                    first_page_code = reportFragmentParamBean?.first_page_code,
                    current_page_code = reportFragmentParamBean?.current_page_code,
                    reportPageParamBean = reportFragmentParamBean
                )
                XReportParams.AssParams.ass_id = ASS_ID_MAYBE_YOU_LIKE
                XReportParams.AssParams.from_ass_id = ASS_ID_MAYBE_YOU_LIKE
                XSearchReportManager.reportSearchResultTransverseClick(item.position, item.appInfo?.packageName,
                    item.appInfo?.versionCode, clickType, ASS_ID_MAYBE_YOU_LIKE)
            }
            // 搜索推荐（快速安装）
            102 -> {
                val appInfo = item.appList.getOrNull(childPos ?: -1)
                // Requires a SearchAssemblyInfoBean; the cast throws for any other bean.
                val exposurePolicyBean: SearchAssemblyInfoBean = item as SearchAssemblyInfoBean
                // The main app comes from parentAppInfo, the child app from appList at childPos,
                // and in_word from ReportArgsHelper. This type makes no XSearchReportManager call.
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

                XReportParams.AssParams.ass_id = ASS_ID_SEARCH_RECOMMEND_GAME
                XReportParams.AssParams.from_ass_id = ASS_ID_SEARCH_RECOMMEND_GAME
            }
            else -> {
                // Other types set ass_id to "" and leave from_ass_id unchanged.
                XReportParams.AssParams.ass_id = ""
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
        ass_pos: Int? = null,
        first_page_id: String = XReportParams.PagesParams.first_page_id,
        current_page_id: Int = ReportArgsHelper.current_page_id,
        first_page_code: String = ReportPageCode.SearchAssociate.code,
        current_page_code: String = ReportPageCode.SearchAssociate.code,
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

    /**
     * 热词曝光
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810054902")
    fun reportHotSearchExposure(
        algo_id: Int?,
        request_id: Int?,
        nonNestedExposureMap: HashMap<String, String>?,
        first_page_id: String?,
        current_page_id: String?,
        first_page_code: String?,
        current_page_code: String?,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?,
    ) {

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
            first_page_code: String?,
            from_page_code: String?,
            from_page_id: String?,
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
     * 搜索结果请求耗时
     * @param time 	从请求开始到请求返回的耗时
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810070030")
    fun reportSearchResultRequestTime(time: Long) {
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
            extendReportMap: HashMap<String, String>? = null,
    ) {
    }

    /**
     * Empty AopKeep method taking the parameters of reportSearchRecommendRecommendClick in the
     * same order, without defaults or parameter annotations. Each following method of this form
     * matches the report method named before its $$ in the same way, with map parameters typed
     * HashMap<*, *>.
     */
    @AopKeep
    fun `reportSearchRecommendRecommendClick$$b0ebfbef359bf43154250ca81ba4b590$$AndroidAOP`(item_pos: Int?, app_package: String?, app_version: Int?, trackingParameter: String?, click_type: Int, ass_id: String, first_page_id: String?, current_page_id: String?, first_page_code: String?, current_page_code: String?, reportPageParamBean: ReportPageParamBean?) {
    }

    @AopKeep
    fun `reportResultRequest$$739c5b1895f11089f5d4eea1d72adbf0$$AndroidAOP`(in_word: String, entrance: Int, first_page_id: String?, current_page_id: Int?, reportPageParamBean: ReportPageParamBean?) {
    }

    /**
     * Matches reportResultTransverseExposure, with the nonNestedExposureMap parameter widened to
     * HashMap<*, *>? and nullable.
     */
    @AopKeep
    fun `reportResultTransverseExposure$$7e0451781964dd34dd2b9739018312e6$$AndroidAOP`(nonNestedExposureMap: HashMap<*,*>?, in_word: String, ass_id: String?, first_page_id: String?, current_page_id: String?, first_page_code: String?, current_page_code: String?, reportPageParamBean: ReportPageParamBean?) {
    }

    @AopKeep
    fun `reportSearchResultRequestTime$$c005d6c590bdff12b9ea4c0f35cd0ee5$$AndroidAOP`(time: Long) {
    }

    @AopKeep
    fun `reportAssociateReqSuccess$$88704561cfb8f3b5554dc11b301e76da$$AndroidAOP`(in_word: String?, first_page_id: String?, current_page_id: String?, first_page_code: String?, current_page_code: String?, reportPageParamBean: ReportPageParamBean?) {
    }

    @AopKeep
    fun `reportAssociativeRequestTime$$c005d6c590bdff12b9ea4c0f35cd0ee5$$AndroidAOP`(time: Long) {
    }

    @AopKeep
    fun `reportResultWordExposure$$a452c8d0cadcbda5b23732ca76a6534c$$AndroidAOP`(data: String?, ass_id: String?, ass_type: Int, ass_pos: Int?, first_page_id: String?, current_page_id: String?, first_page_code: String?, current_page_code: String?, bean: ReportPageParamBean?) {
    }

    @AopKeep
    fun `reportActivateRequestTime$$c005d6c590bdff12b9ea4c0f35cd0ee5$$AndroidAOP`(time: Long) {
    }

    @AopKeep
    fun `reportAssociateWordVisit$$6a0a2650bf93b9eb717a92e2c3b3df59$$AndroidAOP`(exposure: String?, in_word: String?, ass_id: String?, first_page_id: String?, current_page_id: String?, first_page_code: String?, current_page_code: String?, reportPageParamBean: ReportPageParamBean?) {
    }

    @AopKeep
    fun `reportRecommendForYouExposure$$47ce2c6a62401f75473f05da81606307$$AndroidAOP`(in_word: String, first_page_id: String?, current_page_id: String?, first_page_code: String?, current_page_code: String?, nonNestedExposureMap: HashMap<*,*>?, reportPageParamBean: ReportPageParamBean?) {
    }

    @AopKeep
    fun `reportSearchResultStayTime$$db445d3e540f0f836ab467901350f19e$$AndroidAOP`(time: Long?, first_page_id: String?, current_page_id: String?, first_page_code: String?, current_page_code: String?, reportPageParamBean: ReportPageParamBean?) {
    }

    @AopKeep
    fun `reportDownloadRecommendExposure$$3a696a82773389301ffca453f4b5a965$$AndroidAOP`(nonNestedExposureMap: HashMap<*,*>?, in_word: String?, main_app_package: String?, mian_app_version: Int?, ass_id: String?, ass_type: Int?, algo_id: String?, algotrace_id: String?, request_id: String?, first_page_id: String?, current_page_id: String?, first_page_code: String?, current_page_code: String?, reportPageParamBean: ReportPageParamBean?) {
    }

    @AopKeep
    fun `reportSearchResultInterveneDialogClick$$67bef85db2b4a80efe10e3b36a80328b$$AndroidAOP`(url: String?, click_type: Int, first_page_id: String?, current_page_id: String?, first_page_code: String?, current_page_code: String?, reportPageParamBean: ReportPageParamBean?) {
    }

    @AopKeep
    fun `reportAssociateVisit$$e6c659643a163ddb092f1b5f2b56302f$$AndroidAOP`(first_page_id: String?, current_page_id: String?, first_page_code: String?, current_page_code: String?, entrance: Int, reportPageParamBean: ReportPageParamBean?) {
    }

    @AopKeep
    fun `reportSearchResultInterveneVisit$$88704561cfb8f3b5554dc11b301e76da$$AndroidAOP`(url: String?, first_page_id: String?, current_page_id: String?, first_page_code: String?, current_page_code: String?, reportPageParamBean: ReportPageParamBean?) {
    }

    @AopKeep
    fun `reportSearchResultInterveneDialogVisit$$88704561cfb8f3b5554dc11b301e76da$$AndroidAOP`(url: String?, first_page_id: String?, current_page_id: String?, first_page_code: String?, current_page_code: String?, reportPageParamBean: ReportPageParamBean?) {
    }

    @AopKeep
    fun `reportSearchResultVerticalMaybeLikeClick$$6559d277e1b55b9513e2003a2ae881f3$$AndroidAOP`(item_pos: Int?, app_package: String?, app_version: Int?, trackingParameter: String?, click_type: Int, first_page_id: String?, current_page_id: String?, first_page_code: String?, current_page_code: String?, reportPageParamBean: ReportPageParamBean?, extendReportMap: HashMap<*,*>?) {
    }

    @AopKeep
    fun `reportSearchResultTransverseClick$$912368e9285e64bed9f8524c4ec27569$$AndroidAOP`(item_pos: Int?, app_package: String?, app_version: Int?, trackingParameter: String?, click_type: Int, ass_id: String, from_ass_id: String, first_page_id: String?, current_page_id: String?, first_page_code: String?, current_page_code: String?, reportPageParamBean: ReportPageParamBean?, extendReportMap: HashMap<*,*>?) {
    }

    @AopKeep
    fun `reportHotWordByPageExposure$$9cf35cc4c6e16be97b19cbac702abde4$$AndroidAOP`(exposure: String, ass_id: String, ass_type: String, ass_pos: String?, from_page_id: String?, from_page_code: String?, first_page_id: String?, current_page_id: String?, first_page_code: String?, current_page_code: String?, reportPageParamBean: ReportPageParamBean?) {
    }

    @AopKeep
    fun `reportAttachListExposure$$7e0451781964dd34dd2b9739018312e6$$AndroidAOP`(nonNestedExposureMap: HashMap<*,*>?, in_word: String?, ass_id: String?, first_page_id: String?, current_page_id: String?, first_page_code: String?, current_page_code: String?, reportPageParamBean: ReportPageParamBean?) {
    }

    @AopKeep
    fun `reportRecommendVisit$$1a478ed425498dbc8ee66b10a2516912$$AndroidAOP`(page_id: String, first_page_code: String?, current_page_code: String?, from_page_code: String?, from_page_id: String?, in_word: String?, reportPageParamBean: ReportPageParamBean?) {
    }

    @AopKeep
    fun `reportHotWordExposure$$6a0a2650bf93b9eb717a92e2c3b3df59$$AndroidAOP`(exposure: String, from_page_id: String?, from_page_code: String?, first_page_id: String?, current_page_id: String?, first_page_code: String?, current_page_code: String?, reportPageParamBean: ReportPageParamBean?) {
    }

    @AopKeep
    fun `reportResultWordClick$$a0cbb3dac2a8ba45f6c5f15b2e7ba30e$$AndroidAOP`(ass_pos: Int?, ass_id: String, ass_type: Int, result_word: String, word_pos: Int?, first_page_id: String?, current_page_id: Int, first_page_code: String?, current_page_code: String?, reportPageParamBean: ReportPageParamBean?) {
    }

    @AopKeep
    fun `reportSearchResultInterveneClick$$67bef85db2b4a80efe10e3b36a80328b$$AndroidAOP`(url: String?, click_type: Int, first_page_id: String?, current_page_id: String?, first_page_code: String?, current_page_code: String?, reportPageParamBean: ReportPageParamBean?) {
    }

    @AopKeep
    fun `reportAssociateWordClick$$1e44ad699bdd8fedb43c860ea19c195a$$AndroidAOP`(word_pos: Int, ass_word: String?, in_word: String?, ass_id: String?, first_page_id: String?, current_page_id: String?, first_page_code: String?, current_page_code: String?, reportPageParamBean: ReportPageParamBean?, ex_item_report_info: String?) {
    }

    @AopKeep
    fun `reportResultZoomExposure$$74dc87b8ff0bccda9ea16583b505d82a$$AndroidAOP`(ass_id: String, ass_type: String, ass_pos: String?, linktype: Int?, link: String?, identify_id: String?, first_page_id: String?, current_page_id: String?, first_page_code: String?, current_page_code: String?, reportPageParamBean: ReportPageParamBean?) {
    }

    /**
     * Matches the annotated reportSearchResultItemClick overload, not the convenience overload
     * that takes a SearchAssemblyInfoBean.
     */
    @AopKeep
    fun `reportSearchResultItemClick$$4a4d43a6da32d6735ca88c252996c06a$$AndroidAOP`(item_pos: Int?, app_package: String, app_version: Int, trackingParameter: String?, in_word: String?, apply_id: String?, click_type: Int?, gift_id: String?, link: String?, material_source: String?, sale_id: String?, sale_type: String?, sell_point_id: String?, sell_point_filtered: String?, sale_icon_type: String?, first_page_code: String?, current_page_code: String?, first_page_id: String?, current_page_id: String?, ass_id: String, game_type: Int?, ass_type: Int?, creative_template_id: Int?, trackingParameter_pre: String?, reportPageParamBean: ReportPageParamBean?, extendReportMap: HashMap<*, *>?) {
    }

    @AopKeep
    fun `reportGuessYouLikeSearchExposure$$807ee230608217c50ec8d9cf0c34eb02$$AndroidAOP`(data: String?, ass_id: String?, ass_type: Int, word: String?, ass_pos: Int?, first_page_id: String?, current_page_id: String?, first_page_code: String?, current_page_code: String?, bean: ReportPageParamBean?) {
    }

    @AopKeep
    fun `reportHistoryWordByPage$$9cf35cc4c6e16be97b19cbac702abde4$$AndroidAOP`(exposure: String, ass_id: String, ass_type: String, ass_pos: String, from_page_id: String?, from_page_code: String?, first_page_code: String?, current_page_code: String?, first_page_id: String?, current_page_id: String?, reportPageParamBean: ReportPageParamBean?) {
    }

    @AopKeep
    fun `reportResultVerticalMaybeLikeExposure$$7e0451781964dd34dd2b9739018312e6$$AndroidAOP`(nonNestedExposureMap: HashMap<*, *>?, in_word: String, ass_id: String?, first_page_id: String?, current_page_id: String?, first_page_code: String?, current_page_code: String?, reportPageParamBean: ReportPageParamBean?) {
    }

    @AopKeep
    fun `reportHistoryWordClick$$aa4afc4979a77721925280585bb5fdc2$$AndroidAOP`(his_word: String?, first_page_id: String?, current_page_id: Int?, reportPageParamBean: ReportPageParamBean?) {
    }

    @AopKeep
    fun `reportDownloadRecommendClick$$07317a5b6f82689d05a5576c49c5e58d$$AndroidAOP`(in_word: String?, main_app_package: String?, main_app_version: Int?, item_pos: Int?, app_package: String?, app_version: Int?, trackingParameter: String?, button: Int?, externalJson: String?, ass_type: Int?, algo_id: String?, algotrace_id: String?, request_id: String?, ass_id: String?, first_page_id: String?, current_page_id: String?, first_page_code: String?, current_page_code: String?, reportPageParamBean: ReportPageParamBean?) {
    }

    @AopKeep
    fun `reportSearchAssociateStayTime$$db445d3e540f0f836ab467901350f19e$$AndroidAOP`(time: Long?, first_page_id: String?, current_page_id: String?, first_page_code: String?, current_page_code: String?, reportPageParamBean: ReportPageParamBean?) {
    }

    @AopKeep
    fun `reportResultZoomClick$$8dd8b7ee9f49f43f7e09cc6f4ee7cda8$$AndroidAOP`(ass_id: String, ass_type: String, ass_pos: String?, linktype: Int?, link: String?, identify_id: String?, first_page_id: String?, current_page_id: Int, first_page_code: String?, current_page_code: String?, reportPageParamBean: ReportPageParamBean?) {
    }

    @AopKeep
    fun `reportHistoryWord$$88704561cfb8f3b5554dc11b301e76da$$AndroidAOP`(exposure: String, first_page_id: String?, current_page_id: String?, first_page_code: String?, current_page_code: String?, reportPageParamBean: ReportPageParamBean?) {
    }

    @AopKeep
    fun `reportAssociateItemClick$$41fd69a309983c8698c0750ab3905a81$$AndroidAOP`(item_pos: Int, app_package: String?, app_version: Int?, in_word: String?, ass_type: Int, trackingParameter: String?, apply_id: String?, sale_id: String?, sale_type: String?, sell_point_id: String?, sell_point_filtered: String?, sale_icon_type: String?, first_page_code: String?, current_page_code: String?, first_page_id: String?, current_page_id: String?, game_type: Int?, ass_id: String?, from_page_id: String?, reportPageParamBean: ReportPageParamBean?, algotrace_id: String?, algo_id: String?, extendReportMap: HashMap<*, *>?) {
    }

    /**
     * Matches the three-parameter reportResultSuccess, not the one-parameter shorthand.
     */
    @AopKeep
    fun `reportResultSuccess$$d6e39d44955763f08dd90d61343ddb3f$$AndroidAOP`(in_word: String, entrance: Int, reportPageParamBean: ReportPageParamBean?) {
    }

    @AopKeep
    fun `reportHotSearchExposure$$c92f3f3438d2215c6689744c7795e83c$$AndroidAOP`(algo_id: Int?, request_id: Int?, nonNestedExposureMap: HashMap<*, *>?, first_page_id: String?, current_page_id: String?, first_page_code: String?, current_page_code: String?, reportPageParamBean: ReportPageParamBean?) {
    }

    @AopKeep
    fun `reportWordClick$$7c877e8d2537134e1c46fc922815a3b8$$AndroidAOP`(hot_word: String?, search_word: String?, item_pos: Int?, flame: Int?, word_type: String?, sale_info: String?, first_page_code: String, from_page_code: String, from_page_id: String, first_page_id: String?, current_page_id: Int?, ex_item_report_info: String?, reportPageParamBean: ReportPageParamBean?, ass_id: String?, ass_type: String?, ass_pos: String?) {
    }

    @AopKeep
    fun `reportResultListExposure$$7e0451781964dd34dd2b9739018312e6$$AndroidAOP`(nonNestedExposureMap: HashMap<*, *>?, in_word: String, ass_id: String?, first_page_id: String?, current_page_id: String?, first_page_code: String?, current_page_code: String?, reportPageParamBean: ReportPageParamBean?) {
    }

    @AopKeep
    fun `reportSearchRecmmoendStayTime$$db445d3e540f0f836ab467901350f19e$$AndroidAOP`(time: Long?, first_page_id: String?, current_page_id: String?, first_page_code: String?, current_page_code: String?, reportPageParamBean: ReportPageParamBean?) {
    }

    @AopKeep
    fun `reportSearchResultReqLoadTime$$267802edb1e6f3fbe54348ef74616d03$$AndroidAOP`(biz_type: String, action_id: Int, duration: String, is_load_more: String, isMaintenance: String) {
    }

    @AopKeep
    fun `reportDownloadRecommendRequestSuccess$$552e3b78c745b9cee30c4f14e42e5013$$AndroidAOP`(first_page_id: String?, current_page_id: Int?, first_page_code: String?, current_page_code: String?, reportPageParamBean: ReportPageParamBean?) {
    }

    @AopKeep
    fun `reportGuessYouLikeSearchClick$$a7bc806f693b8edb8349ebfc6730e371$$AndroidAOP`(item_pos: Int?, ass_id: String, ass_type: Int, word: String, in_word: String?, ass_pos: Int?, first_page_id: String, current_page_id: Int, first_page_code: String, current_page_code: String, reportPageParamBean: ReportPageParamBean?) {
    }

    /**
     * Matches reportRecommendAppItemClick, whose event id is passed in as evenId instead of being
     * fixed in its annotation.
     */
    @AopKeep
    fun `reportRecommendAppItemClick$$636af7201e90bee6164246a28ab1434c$$AndroidAOP`(evenId: String?, first_page_code: String?, algotrace_id: Int?, algo_id: Int?, request_id: Int?, click_type: Int?, app_package: String?, app_version: Int?, item_pos: Int?, trackingParameter: String?, sell_point_id: String?, sell_point_filtered: String?, reportPageParamBean: ReportPageParamBean?, extendReportMap: HashMap<*, *>?) {
    }
}
