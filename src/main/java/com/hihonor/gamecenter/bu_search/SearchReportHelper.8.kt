package com.hihonor.gamecenter.bu_search

import androidx.recyclerview.widget.RecyclerView
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.google.gson.JsonObject
import com.hihonor.gamecenter.base_net.data.SearchHotAppBean
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportConstant
import com.hihonor.gamecenter.base_report.utils.BaseReportArgs
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import unnamed.MiscHelpers

/**
 * As an object, the exposure maps below live for the whole process and keep their entries across
 * pages until one of the clear methods runs.
 */
object SearchReportHelper : BaseReportArgs() {

    private val mAttachExposureMap = HashMap<Int, String>()        //  相关推荐
    private val mAttachTipsExposureMap = HashMap<Int, String>()        //  相关推荐
    private var mResultTransverseExposureMap = HashMap<Int, String>()              //垂直搜索横滑 扩展业务
    private var mResultDownloadRecommendExposureMap = HashMap<Int, String>()              //  搜索结果关联下载
    private var mResultVerticalMaybeLikeExposureMap = HashMap<Int, String>()   //搜索结果垂直猜你喜欢
    private var mResultRelatedSearchExposureMap = HashMap<Int, String>()   //搜索结果关键词儿反馈
    private var mResultWordsSuggestionExposureMap = HashMap<Int, String>()   //搜索结果关键词儿反馈

    private var mResultZoomExposureMap = HashMap<Int, String>()
    var searchResultLoadStartTime = 0L
    private var mResultExposureMap = HashMap<Int, String>()       //  搜索结果页
    internal var mRecommendHotWordsExposureMap = HashMap<Int, String>()        //  热词
    internal var mRecommendSearchHistoryExposureMap =
        HashMap<Int, String>() //  搜索历史和猜你想搜索区域
    internal var mRecommendRecommendExposureMap =
        HashMap<Int, String>() //  最近热门/最新火爆/新应7/新游尝鲜
    internal var mRecommendVerticalHotSearchExposureMap =
        HashMap<Int, String>() //垂直搜索热词

    private var mAttachGuessYouLikeSearchExposureMap =
        HashMap<Int, String>() //附加区域垂直搜索扩展卡片（相关推荐，您可能也喜欢的垂直搜索上报）


    /**
     * 子recyclerview item曝光
     */
    fun childRvVisit(
        recyclerView: RecyclerView,
        needHalfCheck: Boolean,
        reportFragmentParamBean: ReportPageParamBean?
    ) {
        RecyclerViewReportUtils.reportChildRvExposure(
            recyclerView = recyclerView,
            needHalfCheck = needHalfCheck,
            onExposure = ChildRvVisitCallback(recyclerView,reportFragmentParamBean),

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
        RecyclerViewReportUtils.reportChildRvExposure(
            recyclerView = recyclerView,
            needHalfCheck = needHalfCheck,
            onExposure = ChildDynamicRvVisitCallback(recyclerView,reportFragmentParamBean),

            )
    }

    /**
     * 清空相关缓存
     */
    fun clearAttachMap() {
        mAttachExposureMap.clear()
        mAttachTipsExposureMap.clear()
        mAttachGuessYouLikeSearchExposureMap.clear()
    }

    /**
     * 清空曝光集合
     */
    fun clearExposureMap() {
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
        mRecommendHotWordsExposureMap.clear()
    }

    fun clearResultDownloadRecommendExposureMap() {
        mResultDownloadRecommendExposureMap.clear()
    }

    /**
     * 清空搜索结果页相关缓存
     */
    fun clearResultMap() {
        mResultExposureMap.clear()
        mResultTransverseExposureMap.clear()
        mResultDownloadRecommendExposureMap.clear()
        mResultVerticalMaybeLikeExposureMap.clear()
        mResultRelatedSearchExposureMap.clear()
        mResultWordsSuggestionExposureMap.clear()
        mResultZoomExposureMap.clear()
    }

    /**
     * Returns null for source 0 or an unknown source, for source 1 when the word flag is false,
     * and for source 2 when the chosen sale list is empty or missing; source 3 always yields an
     * object, e.g. {"isShowSalePointIcon":true}.
     */
    fun getSalePointObj(searchHotAppBean: SearchHotAppBean, isScrollWord: Boolean): String? {
        var obj: JsonObject? = null
        when (searchHotAppBean.displaySaleSource) {
            0 -> {
            }
            1 -> {
                // The flag comes from a non-empty suffix for a scroll word and from hot == 1 for a
                // hot-list word; getWordType repeats this rule, so the two must change together.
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
            3 -> {
                obj = JsonObject().apply {
                    this.addProperty("isShowSalePointIcon", searchHotAppBean.isShowSalePointIcon)
                }
            }
        }

        return obj?.toString()
    }

    fun getWordInfo(searchHotAppBean: SearchHotAppBean, isScrollWord: Boolean): String {
        val wordObj = JsonObject()

        // isScrollWord标识是否为顶部搜索的滚动词
        val salePointObj = getSalePointObj(searchHotAppBean, isScrollWord)
        // sale_info holds the sale object as a JSON string, not a nested object, and is "" when
        // there is none, so the key is always present: {"sale_info":"",...}.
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
        // text equal to appName gives the even code ("0" or "2"), otherwise the odd one; source 2
        // gives "4", source 3 gives "5", and any other source gives "0".
        return when (searchHotAppBean.displaySaleSource) {
            0 -> {
                if (searchHotAppBean.text == searchHotAppBean.appName) {
                    "0"
                } else {
                    "1"
                }
            }
            1 -> {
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

    /**
     * Each call adds another scroll listener, so calling it twice on one RecyclerView reports
     * through two listeners.
     */
    fun initRelatedSearchReportExposure(
        recyclerView: RecyclerView,
        isPageVisible: Boolean,
        reportId: String,
        reportFragmentParamBean: ReportPageParamBean?
    ) {
        recyclerView.addOnScrollListener(
            RelatedSearchReportScrollListener(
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
        recyclerView.addOnScrollListener(
            ReportExposureScrollListener(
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
        try {
            // Returns with no report when no visible range is found; index 0 of the result is the
            // first visible position.
            val firstPosition = RecyclerViewHelper.getVisibleItem(recyclerView,false) ?: return
            val firstVisibleItemPosition = firstPosition[0]
            // A scroll-triggered call reports only while the list's first visible item is position
            // 0; at any other scroll position it returns without reporting.
            if (isScrolled && firstVisibleItemPosition != 0) {
                return
            }
            recyclerView.adapter?.let { adapter ->
                val baseProviderMultiAdapter = adapter as BaseAssembliesProviderMultiAdapter
                if (baseProviderMultiAdapter.data.isNotEmpty()) {
                    // With an empty id, the event id comes from the item at the first visible
                    // position, so that item must be a SearchAssemblyInfoBean.
                    val eventId = if (reportEventId == "") {
                        val searchAssemblyInfoBean =
                            baseProviderMultiAdapter.data[firstVisibleItemPosition] as SearchAssemblyInfoBean
                        getVisitReportIdByItemViewType(searchAssemblyInfoBean)
                    } else {
                        reportEventId
                    }
                    // The event id picks which exposure map this report goes into; any id not
                    // listed, including a derived one, goes to mResultExposureMap.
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
                        reportFragmentParamBean = reportFragmentParamBean,
                    )
                }
            }
        } catch (e: Exception) {
            MiscHelpers.logError("reportAssociateAppVisit: ", e.message)
        }
    }

    /**
     * The body is empty; the work is carried by the annotations, so they must stay on this method.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810050030")
    fun reportActivateRequestTime(time: Long) {
    }
}
