package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.aop.annotation.ReportPageEntity
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.BaseReportArgs
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_base.ext.getSaleIconTypeCanRemove
import com.hihonor.gamecenter.bu_base.ext.getSaleIdCanRemove
import com.hihonor.gamecenter.bu_base.report.ReportHelperUtils
import com.hihonor.gamecenter.bu_base.widget.SellingPointLayout
import com.hihonor.gamecenter.bu_base.widget.SellingPointNewTypeLayout
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import java.util.HashMap

object SearchReportHelper  : BaseReportArgs(){
    private var searchResultLoadStartTime: Long = 0
    /**
     * The object is a process-wide singleton, so these maps keep their entries across searches
     * until something clears or replaces them.
     */
    private val mAttachExposureMap = HashMap<Int, String>()
    private val mAttachTipsExposureMap = HashMap<Int, String>()
    private var mResultExposureMap = HashMap<Int, String>()
    internal var mRecommendSearchHistoryExposureMap = HashMap<Int, String>()
    internal var mRecommendHotWordsExposureMap = HashMap<Int, String>()
    internal var mRecommendVerticalHotSearchExposureMap = HashMap<Int, String>()
    internal var mRecommendRecommendExposureMap = HashMap<Int, String>()
    internal var mResultTransverseExposureMap = HashMap<Int, String>()
    internal var mResultDownloadRecommendExposureMap = HashMap<Int, String>()
    internal var mResultWordsSuggestionExposureMap = HashMap<Int, String>()
    internal var mResultRelatedSearchExposureMap = HashMap<Int, String>()
    internal var mResultVerticalMaybeLikeExposureMap = HashMap<Int, String>()
    private var mAttachGuessYouLikeSearchExposureMap = HashMap<Int, String>()
    private var mResultZoomExposureMap = HashMap<Int, String>()
    private var mSearchRevampExposureIds = arrayOf(
        "8810055102",
        "8810054902",
        "8810062502",
        "8810072702",
        "8810071102",
        "8810072402",
        "8810073002"
    )

    fun reportResultSuccess(reportPageParamBean: ReportPageParamBean? = null) {
        // Fills in_word and entrance from the object's current values at call time, so these must
        // be set before the search succeeds.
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
     * Builds the item-click event from a search result. The page codes and ids are always passed
     * explicitly, so a null reportFragmentParamBean sends null for them instead of the
     * ReportPageCode.SearchResult defaults. Likewise, gift_id, link, material_source and the other
     * fields read from appInfo replace the "empty_remove_value" defaults with null when absent.
     */
    fun reportSearchResultItemClick(position: Int?, searchResult: SearchAssemblyInfoBean?, clickType: Int? = ReportClickType.ITEM.code, reportFragmentParamBean:ReportPageParamBean? = null) {
        val packageName = searchResult?.appInfo?.packageName
        val versionCode = searchResult?.appInfo?.versionCode
        val saleType = SellingPointLayout.getSaleType(searchResult?.appInfo)
        val salePointId = SellingPointNewTypeLayout.getSalePointId(searchResult?.appInfo)
        val filteredSalePointId = SellingPointNewTypeLayout.getFilteredSalePointId(searchResult?.appInfo)
        // Computed once, before the branch, and shared by both click calls.
        val exposureClickCommonParams =
            ReportHelperUtils.getExposureClickCommonParams(searchResult?.appInfo,searchResult)
        // Only items with itemViewType 109 carry a creative template id. Every other view type
        // reports null.
        val creativeTemplateId: Int? = if (searchResult?.itemViewType == 109){

            FocusGalleryHelp.getCreativeTemplateId(searchResult?.appInfo)
        } else {
            null
        }

        // A click is sent only when the package name is non-empty and the version code is present,
        // or else when gameType is 1. Any other item without a package or version sends no click
        // event.
        if (!packageName.isNullOrEmpty() && versionCode != null) {
            // apply_id goes through a string template with an elvis to "", so it is never null. A
            // missing applyId is sent as an empty string.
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
            // This branch is reached only for gameType 1 items lacking a package or version.
            // Because app_package and app_version are non-null parameters, "" and 0 stand in for
            // the missing values.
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
}
