package com.hihonor.gamecenter.bu_search

import androidx.recyclerview.widget.RecyclerView
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.aop.annotation.ReportPageEntity
import com.hihonor.gamecenter.base_report.constant.ReportConstant
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.BaseReportArgs
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_ad.req.AdTrackManager
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.ext.getSaleIdCanRemove
import com.hihonor.gamecenter.bu_base.ext.getSaleIconTypeCanRemove
import com.hihonor.gamecenter.bu_base.report.ReportHelperUtils
import com.hihonor.gamecenter.bu_base.widget.SellingPointLayout
import com.hihonor.gamecenter.bu_base.widget.SellingPointNewTypeLayout
import com.hihonor.gamecenter.bu_search.adapter.SearchAppProviderMultiAdapter
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper

/**
 * @description Search端上埋点帮助类
 */
object SearchReportHelper : BaseReportArgs() {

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
        // A null associativeWord reports nothing.
        associativeWord?.run {
            val appInfo = associativeWord.appInfo
            val saleType = SellingPointLayout.getSaleType(appInfo)
            val salePointId = SellingPointNewTypeLayout.getSalePointId(appInfo)
            val filteredSalePointId = SellingPointNewTypeLayout.getFilteredSalePointId(appInfo)
            var exItemReportInfo = ""
            // This is used only when the smallCard node has no applyId, giving "".
            var applyId: Any = ""
            // Only type 5 with an appInfo counts as an app click. Every other case, including type
            // 5 without appInfo, is reported as a word click.
            if (appInfo != null && associativeWord.itemViewType == 5) {
                AdTrackManager.reportAdTrackClick(appInfo, "0", position)
                // Inside run, `this` is associativeWord.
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
                    searchAlgoTraceId = appInfo.searchAlgoTraceId,
                    searchAlgoId = appInfo.searchAlgoId,
                    common = extParams,
                    reportPageParamBean = reportFragmentParamBean
                )
                XSearchReportManager.reportAssociationItemClick(
                    pos = position,
                    pkgname = appInfo.packageName,
                    appid = appInfo.versionCode,
                    in_words = in_word
                )
            } else {
                val config = BaseConfigMonitor.searchAttachPageExist
                appInfo?.exItemReportInfo?.let { exItemReportInfo = it }
                // This is always written, so a missing exItemReportInfo resets the shared value to
                // "" instead of keeping the previous one.
                ReportArgsHelper.word_info = exItemReportInfo
                // Page ids fall back to the config pageId. With no config, the first id stays null
                // and the current id becomes "0".
                reportAssociateWordClick(
                    position,
                    assWord,
                    appInfo?.in_word,
                    firstPageId = reportFragmentParamBean?.first_page_id ?: config?.pageId?.toString(),
                    currentPageId = reportFragmentParamBean?.current_page_id ?: (config?.pageId ?: 0).toString(),
                    firstPageCode = reportFragmentParamBean?.first_page_code,
                    currentPageCode = reportFragmentParamBean?.current_page_code,
                    bean = reportFragmentParamBean,
                    exItemReportInfo = appInfo?.exItemReportInfo
                )
                XSearchReportManager.reportAssociationWordClick(
                    pos = position,
                    word = assWord,
                    in_words = in_word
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

    private val mAttachTipsExposureMap = HashMap<Int, String?>()//只曝光一次
    private val mAttachExposureMap = HashMap<Int, String?>()//只曝光一次

    /**
     * 关联词页 可见item曝光埋点
     */
    fun reportAttachAppVisit(recyclerView: RecyclerView, reportPageParamBean: ReportPageParamBean?) {
        // Any failure, such as an adapter of another type at the cast below, is swallowed and
        // nothing is reported.
        kotlin.runCatching {
            var inWord: String
            // With no visible items nothing is reported.
            val position = RecyclerViewHelper.getVisibleItem(recyclerView, false) ?: return
            val jsonArray = JsonArray()

            val multiAdapter = recyclerView.adapter as SearchAppProviderMultiAdapter
            val data = multiAdapter.data
            val appInfoList = mutableListOf<AssemblyInfoBean>()
            val startPosition = mutableListOf<Int>()
            inWord = ""
            for (i in position) {
                var exItemInfo = ""
                // A `return` here leaves the whole method, not just this loop step, so one stale
                // index drops the entire batch, including entries already collected.
                val dataBean = data.getOrNull(i) ?: return
                // This is overwritten on every pass, so the reported word comes from the last
                // visible item. It is "" if that item has no appInfo.
                inWord = dataBean.appInfo?.in_word ?: ""
                val obj = JsonObject()
                when (dataBean.itemViewType) {
                    4005 -> {
                        // Keys are adapter positions, not items, so an item shown later at an
                        // already reported position is not exposed again. Only key presence
                        // matters; the value is always null. Nothing here removes entries.
                        if (!mAttachTipsExposureMap.containsKey(i)) {
                            mAttachTipsExposureMap[i] = null
                            // The reported position is 1-based: index 0 becomes "1".
                            obj.addProperty(ReportConstant.WORD_POS, "${i + 1}")
                            obj.addProperty(ReportConstant.ASS_WORD, dataBean.assName)
                            exItemInfo = dataBean.appInfo?.exItemReportInfo ?: ""
                            obj.addProperty(ReportConstant.EX_ITEM_REPORT_INFO, exItemInfo)
                            jsonArray.add(obj)
                            AdTrackManager.reportAdTrackExposure(dataBean.appInfo, i + 1)
                        }
                    }

                    // App cards are only gathered here. Their once-only check is left to
                    // realReportAppExposure with mAttachExposureMap.
                    5 -> {
                        startPosition.add(i)
                        appInfoList.add(dataBean)
                    }
                }
            }
            var jsonString: String
            // The visit event is sent only when at least one tip was newly exposed in this pass.
            if (jsonArray.isEmpty.not()) {
                // This sets the shared page code before reporting, and it stays set afterwards.
                ReportArgsHelper.current_page_code = ReportPageCode.SearchAssociate.code
                jsonString = jsonArray.toString()
                reportAssociateWordVisit(
                    jsonString,
                    inWord,
                    first_page_id = reportPageParamBean?.first_page_id,
                    current_page_id = reportPageParamBean?.current_page_id,
                    first_page_code = reportPageParamBean?.first_page_code,
                    current_page_code = reportPageParamBean?.current_page_code,
                    bean = reportPageParamBean
                )
            }
            if (startPosition.isNotEmpty()) {
                realReportAppExposure(
                    mAttachExposureMap,
                    appInfoList,
                    startPosition,
                    "8810062502",
                    in_words = inWord,
                    bean = reportPageParamBean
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
}
