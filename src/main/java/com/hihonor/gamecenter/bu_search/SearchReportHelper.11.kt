package com.hihonor.gamecenter.bu_search

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.aop.annotation.ReportId
import com.hihonor.gamecenter.base_report.aop.annotation.ReportPageEntity
import com.hihonor.gamecenter.base_report.aop.annotation.ReportParam
import com.hihonor.gamecenter.base_report.constant.ReportConstant
import com.hihonor.gamecenter.base_report.utils.BaseReportArgs
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper

import java.util.HashMap

/**
 * 操作上报帮助类
 */
object SearchReportHelper : BaseReportArgs() {
    /**
     * Keyed by adapter position. The value is always null, so the map works as a set of positions
     * already reported for guess-you-like.
     */
    private var mAttachGuessYouLikeSearchExposureMap = HashMap<Int, String?>()
    /**
     * Keyed by adapter position with null values, like the map above, but for related searches. It
     * is public, unlike the guess-you-like map, so code outside this object can reach it.
     */
    var mResultRelatedSearchExposureMap = HashMap<Int, String?>()

    /**
     * 热词曝光
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810054902")
    fun reportHotSearchExposure(
        algo_id: Int?,
        request_id: Int?,
        nonNestedExposureMap: HashMap<String?, String?>?,
        first_page_id: String?,
        current_page_id: String?,
        first_page_code: String?,
        current_page_code: String?,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?,
    ) {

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
     * 推荐页访问
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810050001")
    fun reportRecommendVisit(
        in_word: String?,
        first_page_code: String,
        current_page_code: String,
        from_page_code: String,
        from_page_id: String,
        first_page_id: String,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?
    ) {

    }

    /**
     * 结果页网络请求
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810070021")
    fun reportResultRequest(
        in_word: String,
        entrance: Int,
        first_page_id: String?,
        current_page_id: Int?,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?
    ) {

    }

    /**
     * 结果页成功率
     */
    @AopKeep
    @GCVarReportPoint
    fun reportResultSuccess(
        in_word: String,
        entrance: Int,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?
    ) {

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
        isMaintenance: String
    ) {
        // Arguments are positional. page_id is passed before is_cache here, which is not the order
        // this method declares them in.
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
     * 搜索联想停留时间
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810060024")
    fun reportSearchAssociateStayTime(
        time: Long?,
        first_page_id: String?,
        current_page_id: String?,
        first_page_code: String?,
        current_page_code: String?,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?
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
        // The adapter must be a BaseQuickAdapter. The cast throws if it is not, including when no
        // adapter is set.
        val quickAdapter = recyclerView.adapter as BaseQuickAdapter<*, *>
        // A null result means nothing is reported.
        val firstItem = RecyclerViewHelper.getVisibleItem(recyclerView, false)
            ?: return
        val exposeItems = mutableListOf<Int>()
        exposeItems.addAll(firstItem.toList())
        // An empty visible range returns early, so exposeItems[0] below never throws.
        if (exposeItems.isEmpty()) {
            return
        }
        // The first visible position alone decides whether the whole batch is in range.
        val firstVisPos: Int = exposeItems[0]
        // Only the first visible position is checked against the adapter data. Later positions go
        // on even if the word list is shorter.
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
            // The position is marked before its item is built, so each position is reported at
            // most once while it stays in the map. Nothing in this object clears the
            // guess-you-like map, so once sent, its positions stay suppressed.
            exposeWordTemp[temp] = null
            // ITEM_POS is 1-based: adapter position 0 is reported as 1, and position 4 as 5.
            val cpTemp = temp + 1
            val jsonItem = JsonObject()
            jsonItem.addProperty(
                ReportConstant.ITEM_WORD,
                relatedSearchesData.searchWordList?.getOrNull(temp)
            )
            jsonItem.addProperty(ReportConstant.ITEM_POS, cpTemp)
            jsonArray.add(jsonItem)
        }
        // If every visible position was already reported, no event is sent. This keeps scrolling
        // over seen items from sending an empty data array.
        if (jsonArray.isEmpty) {
            return
        }
        // Any reportId other than this one is sent as a related-word exposure. Only the
        // guess-you-like event also carries inWord.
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
            // No ass_pos is given, so the default null is used. The same holds for the
            // guess-you-like call above.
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
     * 结果页列表曝光
     */
    @AopKeep
    fun reportResultListExposure(
        traceMap: HashMap<String, String>?,
        assId: String?,
        assPos: String?,
        moduleType: String?,
        strategy: String?,
        data: String?,
        traceId: String?,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?
    ) {

    }

    /**
     * 结果页猜你喜欢曝光
     */
    @AopKeep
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

    /**
     * 为你推荐曝光
     */
    @AopKeep
    fun reportRecommendForYouExposure(
        assId: String?,
        assPos: String?,
        moduleType: String?,
        strategy: String?,
        data: String?,
        traceMap: HashMap<String, String>?,
        @ReportPageEntity bean: ReportPageParamBean?
    ) {

    }

    /**
     * 按页热词曝光
     */
    @AopKeep
    fun reportHotWordByPageExposure(
        assId: String?,
        assPos: String?,
        moduleType: String?,
        strategy: String?,
        data: String?,
        word_tag: String?,
        hot_word_type: String?,
        word_level: String?,
        word_rank: String?,
        is_query_expose: String?,
        @ReportPageEntity bean: ReportPageParamBean?
    ) {

    }

    /**
     * 热词曝光-热词
     */
    @AopKeep
    fun reportHotWordExposure(
        word_tag: String?,
        word_level: String?,
        word_rank: String?,
        data: String?,
        hot_word_type: String?,
        is_query_expose: String?,
        word: String?,
        @ReportPageEntity bean: ReportPageParamBean?
    ) {

    }

    /**
     * 结果页 相关词条曝光
     */
    @AopKeep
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
     * 结果页相关词条点击
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100719803")
    fun reportResultWordClick(
        item_pos: Int?,
        ass_id: String,
        ass_type: Int,
        word: String,
        ass_pos: Int?,
        first_page_id: String,
        current_page_id: Int,
        first_page_code: String,
        current_page_code: String,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?
    ) {

    }

    /**
     * zoom点击
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810007221003")
    fun reportResultZoomClick(
        ass_id: String,
        ass_type: String,
        ass_pos: String?,
        linktype: Int?,
        link: String?,
        identify_id: String?,
        first_page_id: String,
        current_page_id: Int,
        first_page_code: String,
        current_page_code: String,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?,
    ) {

    }

    /**
     * zoom曝光
     */
    @AopKeep
    fun reportResultZoomExposure(
        ass_id: String?,
        ass_pos: String?,
        ass_type: String?,
        linkType: Int?,
        link: String?,
        identifyId: String?,
        isAttachTag: String?,
        data: String?,
        word_level: String?,
        word_rank: String?,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?,
    ) {

    }

    /**
     * 结果页-垂直场景曝光
     */
    @AopKeep
    fun reportResultVerticalMaybeLikeExposure(
        traceMap: HashMap<String, String>?,
        ass_id: String?,
        ass_type: String?,
        ass_pos: String?,
        linkType: String?,
        link: String?,
        identifyId: String?,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?,
    ) {

    }

    /**
     * 结果页-横向场景曝光
     */
    @AopKeep
    fun reportResultTransverseExposure(
        traceMap: HashMap<String, String>?,
        ass_id: String?,
        ass_type: String?,
        ass_pos: String?,
        linkType: String?,
        link: String?,
        identifyId: String?,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?,
    ) {

    }

}
