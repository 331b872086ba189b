package com.hihonor.gamecenter.bu_search

import android.app.Application
import android.text.SpannableString

import androidx.lifecycle.MutableLiveData

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.SearchHotAppBean
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.response.StaticSearchAppResp
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.bu_ad.req.AdTrackManager
import com.hihonor.gamecenter.bu_base.budownloadinstall.TrackingChannelHelper
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseAssemblyRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseAssemblyViewModel
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XTechEventReportManager
import com.hihonor.gamecenter.bu_base.report.XTimeReportManager
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.bu_search.cache.SearchCacheHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SpannableStringUtil
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import org.json.JSONException
import org.json.JSONObject

class SearchAppViewModel(application: Application) :
    BaseAssemblyViewModel<BaseAssemblyRepository>(application) {

    companion object {

        /**
         * Minimum transverse app count: 9 for device type 1, 5 for any other type.
         */
        fun getShowWithMinSize(): Int {
            return if (HonorDeviceUtils.getDeviceType() == 1) {
                9
            } else {
                5
            }
        }
    }

    /** 关联字 搜索结果 */
    private val associativeWordRespLiveData: MutableLiveData<List<SearchAssemblyInfoBean>> =
        MutableLiveData()
    private val searchAssociativeErrorLiveData: MutableLiveData<RequestErrorException> =
        MutableLiveData()

    private var mRecommendAssemblies: MutableLiveData<List<SearchAssemblyInfoBean>> = MutableLiveData()

    private var isSearchDownloadRecommendFinish: Boolean = true


    /**
     * 处理搜索结果
     */
    private suspend fun dealStaticSearchAppResp(
        startTime: Long,
        resp: StaticSearchAppResp,
        typeList: List<String> = ArrayList(),
        showIndex: Int = 0
    ) {
        val endTime = System.currentTimeMillis()
        // The same elapsed time is passed on to formatHotWordData as trustTime.
        GCReportManager.reportSearchApiTaskTime(101008, endTime - startTime, resp.reqId)
        XTechEventReportManager.reportSearchApiTaskTime(101008, endTime - startTime)
        val hotWordList = ArrayList<SearchHotAppBean>()
        val hotAppList = ArrayList<SearchHotAppBean>()
        val recommendAssemblies = ArrayList<SearchAssemblyInfoBean>()
        // Only a list of exactly one "HOT_SEARCH_WORD" entry takes this path. It refreshes the hot
        // words alone and returns without adding history, recommendation or hot game assemblies,
        // and without posting mRecommendAssemblies.
        if (typeList.size == 1 && typeList[0] == "HOT_SEARCH_WORD") {
            formatHotWordData(
                resp,
                hotWordList,
                hotAppList,
                endTime - startTime,
                recommendAssemblies,
                true,
                showIndex
            )
            return
        }
        // Assemblies are appended in this order: history, transverse recommendation, hot words,
        // hot games. The posted list keeps that order.
        getSearchHistoryAssembly(recommendAssemblies)

        val transverseFindMoreAppList = resp.transverseMoreAppList

        // The recommendation row is added only with at least 9 apps when the device type is 1, and
        // at least 5 otherwise.
        if (transverseFindMoreAppList != null &&
            transverseFindMoreAppList.size >= getShowWithMinSize()
        ) {
            val title = AppContext.appContext.getString(R.string.zy_recommend_to_you)
            val transverseAlgoBean = resp.algoMapResp?.transverseFindMore
            val transverseFindMore =
                transToTransverseRecommendAssembliesDta(
                    title,
                    transverseFindMoreAppList,
                    transverseAlgoBean,
                    resp.reqId
                )
            recommendAssemblies.add(transverseFindMore)
        }
        formatHotWordData(
            resp,
            hotWordList,
            hotAppList,
            endTime - startTime,
            recommendAssemblies,
            false,
            showIndex
        )

        formatVerticalHotSearchData(resp, recommendAssemblies)

        // postValue can be called from any thread. If several values are posted before the main
        // thread handles them, only the last is delivered.
        mRecommendAssemblies.postValue(recommendAssemblies)
    }

    private fun formatHotWordData(
        staticSearchAppResp: StaticSearchAppResp,
        resultHotWordsList: ArrayList<SearchHotAppBean>,
        resultHotAppsList: MutableList<SearchHotAppBean>,
        trustTime: Long,
        recommendAssemblies: MutableList<SearchAssemblyInfoBean>,
        isPartRefresh: Boolean,
        showIndex: Int = 0
    ) {

        SearchCacheHelper.saveHotWordAlgoBean(staticSearchAppResp.algoMapResp?.howSearchWordAlgoBean)
        // Hot words come from the response only while the cache is empty. Once they are saved,
        // later calls read the cache, and the response's hot word list is ignored.
        if (SearchCacheHelper.getHotWordListDta().isEmpty()) {
            val hotWordList = staticSearchAppResp.hotWordList
            if (hotWordList != null) {
                val each = hotWordList.iterator()
                while (each.hasNext()) {
                    val hotWordInfo = each.next()
                    if (hotWordInfo != null && hotWordInfo.type == 0) {
                        resultHotWordsList.add(hotWordInfo)
                    } else {
                        // Null entries and entries without appInfo are skipped here. Every other
                        // non-type-0 entry is collected as a hot app.
                        val info = hotWordInfo?.appInfo ?: continue
                        if (info.isShow == 0) {
                            // Removing through the iterator takes the entry out of the response's
                            // own hotWordList. The entry is still added to resultHotAppsList
                            // below.
                            each.remove()
                        }
                        resultHotAppsList.add(hotWordInfo)
                        continue
                    }

                }
                SearchCacheHelper.saveHotWordListDta(resultHotWordsList)
                if (isPartRefresh) {
                    // 最多取前10个热词
                    val list = resultHotWordsList.subList(0, minOf(10, resultHotWordsList.size))
                    mRefreshHotWord.postValue(list)
                } else {
                    // In minors mode the hot word assembly is left out on a full refresh.
                    if (!MinorsModeSetting.getMinorsMode() && resultHotWordsList.isNotEmpty()) {
                        val hotWordAssemblyInfoBean = SearchAssemblyInfoBean().apply {
                            itemViewType = 4001
                            assName =
                                AppContext.appContext.resources.getString(R.string.hot_search_word_tips)
                            searchHotAppBeanList = resultHotWordsList
                        }
                        recommendAssemblies.add(hotWordAssemblyInfoBean)
                    }
                }
            }
        } else {
            if (isPartRefresh) {
                changeHotByWordCacheList(showIndex, true)
            } else {
                val final = changeHotByWordCacheList(showIndex, false)
                if (final.isNotEmpty()) {
                    val hotWordAssemblyInfoBean = SearchAssemblyInfoBean().apply {
                        itemViewType = 4001
                        assName =
                            AppContext.appContext.resources.getString(R.string.hot_search_word_tips)
                        searchHotAppBeanList = final
                    }
                    recommendAssemblies.add(hotWordAssemblyInfoBean)
                }
            }
        }
        // Load time is reported on both the cached path and the response path.
        SearchReportHelper.reportActivateRequestTime(trustTime)
        XTimeReportManager.reportPageLoadTime(trustTime)
    }


    private suspend fun formatVerticalHotSearchData(
        resp: StaticSearchAppResp,
        recommendAssemblies: MutableList<SearchAssemblyInfoBean>
    ) {
        val hotSearchAppList = resp.hotSearchAppList
        // This first check uses the raw list size. The count is checked again after filtering,
        // because entries without game labels are dropped.
        if (hotSearchAppList == null || hotSearchAppList.size < 5) {
            return
        }
        val algoBean = resp.algoMapResp?.hotSearchApp
        val hotGameAssemblyInfoBean = SearchAssemblyInfoBean().apply {
            assName = AppContext.appContext.resources.getString(R.string.hot_game)
            itemViewType = 4004
            algoRequestId = algoBean?.algoRequestId
            algoSceneId = algoBean?.algoSceneId
            algoId = algoBean?.algoId
            algoTraceId = algoBean?.algoTraceId
        }
        val appList = ArrayList<AppInfoBean>()
        resp.hotSearchAppList?.forEach {
            // Null entries and entries with a null or empty gameLabelList are left out.
            if (!it?.gameLabelList.isNullOrEmpty()) {
                /**
                 * 热门游戏资产位下的应用 -下载事件id传8810054904
                 */
                it?.downloadEvenId = "8810054904"
                val insertTrackId = TrackingChannelHelper.algoTraceIdDiv(
                    algoBean?.algoTraceId,
                    algoBean?.algoId,
                    algoBean?.algoSceneId
                )
                syncItemAppInfo(
                    it,
                    algoModelCode = "F05",
                    insertTrackId = insertTrackId,
                    intent = intent,
                    absId = resp.reqId,
                    positionId = "F49"
                )
                AdTrackManager.reportAdTrackExposurePre(
                    it,
                    "F49",
                    hotGameAssemblyInfoBean.assName
                )
                appList.add(it)
            }
        }
        if (appList.size >= 5) {
            // An odd count is padded with an empty AppInfoBean so the list length is even, for
            // example 7 becomes 8.
            if ((appList.size % 2) == 1) {
                val appInfoBean = AppInfoBean()
                appList.add(appInfoBean)
            }
            hotGameAssemblyInfoBean.appList = appList
            recommendAssemblies.add(hotGameAssemblyInfoBean)
        }
    }

    private fun getAssemblyInfoBeanPkgNameList(
        pkgNameList: ArrayList<String>,
        bean: SearchAssemblyInfoBean
    ): ArrayList<String> {
        when (bean.itemViewType) {
            10 -> {
                // Type 10 contributes at most its first 5 package names. Types 5 and 100
                // contribute their single appInfo package, and other types add nothing.
                bean.appList.forEachIndexed { index, item ->
                    if (index < 5 && item != null) {
                        item.packageName?.let {
                            pkgNameList.add(it)
                        }
                    }
                }
            }

            5,
            100 -> {
                bean.appInfo?.packageName?.let {
                    pkgNameList.add(it)
                }
            }
        }
        // The caller's list is filled in place and returned, so the result accumulates across
        // calls.
        return pkgNameList
    }


    private var mRefreshHotWord = MutableLiveData<List<SearchHotAppBean>>()


    /**
     * 获取搜索下载的推荐小标题文字
     */
    internal fun getDownloadRecommendTitleText(
        buttonStatus: Int?,
        appName: String
    ): SpannableString {
        val mainDarkColor = AppContext.appContext.getColor(R.color.common_color_256FFF)
        val reservationTitle =
            AppContext.appContext.resources.getString(
                R.string.search_install_recommend_downlioad_title,
                appName
            )
        val updateTitle =
            AppContext.appContext.resources.getString(R.string.search_reservation_recommend_download_title, appName)
        // Statuses other than 6 use the first title, including null and the statuses listed below.
        // Status 6 switches to the second one.
        var spannableString = SpannableStringUtil.setTextColor(
            reservationTitle, appName,
            mainDarkColor
        )
        if (buttonStatus == 1 || buttonStatus == 5 || buttonStatus == 2 || buttonStatus == 11) {
            spannableString = SpannableStringUtil.setTextColor(
                reservationTitle, appName,
                mainDarkColor
            )
        } else if (buttonStatus == 6) {
            spannableString = SpannableStringUtil.setTextColor(
                updateTitle, appName,
                mainDarkColor
            )
        }
        return spannableString
    }

    /**
     * 获取关联字埋点字段
     */
    internal fun getExternalJson(
        searchType: Int,
        searchWord: String,
        absId: String?
    ): String {
        val externalJson = JSONObject()
        try {
            externalJson.put("searchType", searchType)
            externalJson.put("searchWord", searchWord)
            absId?.let {
                externalJson.put("abSId", absId)
            }
        } catch (e: JSONException) {
            GCLog.e("RefreshTokenHandler", "JSONException SearchAppViewModel getExternalJson")
        } finally {
            // Returning from finally always yields a JSON string. If a put throws, the keys added
            // before it are kept.
            return externalJson.toString()
        }
    }
}
