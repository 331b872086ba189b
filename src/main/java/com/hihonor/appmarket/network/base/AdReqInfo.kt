/*
 * Holds the context of one market request: ids, page and caller details, timing stamps and report
 * data gathered while results are processed. fillAdMapParam sends each app to one of two places.
 * Ad-platform apps go into adMap, grouped by ad unit id, and game apps go into strGameList, which
 * fillStrGameMapParam also appends to. fillAdReportMap stores report beans under a trace, ad and
 * ad-unit key, so a repeated key replaces the earlier bean. adReportMap, extra and pageType are
 * transient, so Java serialization skips them; adReportMap is rebuilt lazily when next read.
 */
package com.hihonor.appmarket.network.base

import androidx.annotation.Keep
import com.hihonor.appmarket.network.data.AdAppReport
import com.hihonor.appmarket.network.data.AppInfoBto
import com.hihonor.appmarket.network.data.BaseAppInfo
import com.hihonor.appmarket.network.data.ReportAdInfo
import com.hihonor.appmarket.network.data.ReportGameInfo
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.MiscHelperUtils

@Keep
open class AdReqInfo(
    var trackId: String,
    var pageId: String,
    val assIndex: Int,
    val start: Int,
) : Serializable {
    companion object {
        /**
         *老搜索关联词请求
         */
        const val OLD_ASS_REQ: Int = 0

        /**
         *新搜索关联词请求
         */
        const val NEW_ASS_REQ: Int = 1
    }

    @Transient
    var extra: Any? = null// 额外的参数信息

    @Transient
    var pageType: Int? = null

    // >>>>>>>>>>广告
    /**
     * 请求的广告位 map
     */
    val adMap = ConcurrentHashMap<String, CopyOnWriteArrayList<ReportAdInfo>>()

    /**
     * 请求的广告位 map
     */
    @Transient
    private var adReportMapHolder: LinkedHashMap<String, AdReportBean>? = null

    val adReportMap: LinkedHashMap<String, AdReportBean>
        /**
         * The synchronized getter stops two threads from each creating a map and losing entries.
         * After deserialization the holder is null, so the first read returns a new empty map.
         * LinkedHashMap keeps report beans in the order they were inserted.
         */
        @Synchronized get() = adReportMapHolder ?: LinkedHashMap<String, AdReportBean>().also { adReportMapHolder = it }

    // <<<<<<<<<<<<<<广告

    var isFromMainActivity = false
    var isWebActivityH5 = false
    // 是否是加载更多相关词
    var isExpand = false
    /* onCreate耗时 */
    var onCreateTime: Long = 0
    var transitionStartTime: Long = 0
    var onStartTime: Long = 0
    var onResumeTime: Long = 0
    var startRenderTime: Long = 0
    var startSwitchTime: Long = 0
    var endLaunchTime: Long = 0

    /**
     * 进入页面耗时
     */
    var startLaunchTime: Long = 0

    /**
     * 是否是本地数据
     */
    @Transient
    var isLocalLoadLocal: Boolean = false

    var startAssBuildTime: Long = 0

    var endAssBuildTime: Long = 0

    var startFilterTime: Long = 0

    var endFilterTime: Long = 0

    var isRequestApiFlag: Int? = null

    var isRefresh: Boolean? = null

    var pagePos: Int = 0

    var isCache: Boolean = false

    var isPreload: Boolean = false

    var expandTag: String = ""

    var requestAssociaDelay: Int = 300

    var textLengthAction: Int = 0

    // 来源包名
    var callerPkgName: String? = null

    /**
     * 来源名称
     */
    var callerName: String? = null

    /**
     * 来源请求id
     */
    var callerRequestId: String? = null

    var jumpSearchPageTimes: Int = 0

    /*
     * 搜索词
     */
    var searchWord: String = ""

    // 请求关键字
    var associationKeyWord: String? = null

    // 请求id
    var requestId: String? = null

    var isReportExp: Boolean = false// bi上报标识

    var hasAvailableCache: Boolean? = null// 是否有可用缓存

    var hostPkgName: String? = null

    var startReport_097 = 0L

    var startReport_098: Long = 0L

    var startReport_150: Long = 0L

    var netModelJson = ""

    var startReport_087: Long = 0L
    var startReport_092: Long = 0L
    var startReport_096: Long = 0L
    var marketId = ""

    var onboardId: String? = null

    var cloudKeyWord: String? = ""

    var installedNum: Int = 0

    var responseDataTime: Long = 0

    var requestType: String? = null

    /**
     * 请求广告的来源标识
     */
    var requestSourceForAd: String? = null

    /**
     * 请求来源
     */
    var requestSource: String = ""

    var requestAfterWaitTime: Long = 0

    var fusionSource: Int = 4

    var parentPageId: String = ""

    var grantParentPageId: String = ""

    var visitor: String? = null

    val assList: HashMap<Long, Boolean> = HashMap()

    val strGameList = ArrayList<ReportGameInfo>()

    /**
     * Records the app's gameResourceId, whereas fillStrGameMapParam records interveneStrategy;
     * both entry kinds share strGameList.
     */
    private fun fillAdGameMapParam(assId: String, appInfo: BaseAppInfo, errorCode: String) {
        val reportInfo =
            ReportGameInfo(
                assId,
                errorCode,
                appInfo.packageName,
                appInfo.gameResourceId,
            )
        strGameList.add(reportInfo)
    }

    /**
     * A null traceId or adUnitId becomes empty text, and a null report uses "ap_call" for the ad
     * id; for example, traceId "t1" with no report gives "t1_ap_call_".
     */
    private fun getAdReportKey(
        traceId: String?,
        adAppReport: AdAppReport?,
    ): String = "${traceId.orEmpty()}_${adAppReport?.adId ?: "ap_call"}_${adAppReport?.adUnitId.orEmpty()}"

    fun fillAdMapParam(
        assId: String,
        appInfo: BaseAppInfo,
        errorCode: String,
    ) {
        // The ad-platform check runs first, so an app that also counts as a game is recorded only
        // in adMap.
        if (appInfo.isFromAdPlatform()) {
            // If the app has no report, placeholder ids of "-1" are used so the app is still
            // recorded under a unit key.
            val adAppReport =
                appInfo.adAppReport ?: AdAppReport().apply {
                    adId = "-1"
                    adUnitId = "-1"
                }
            val reportInfo =
                ReportAdInfo(
                    assId,
                    errorCode,
                    appInfo.packageName,
                    adAppReport,
                )
            // The list for an ad unit is created the first time that unit id appears; a null unit
            // id is grouped under "-1".
            adMap.getOrPut(reportInfo.adUnitId ?: "-1") {
                CopyOnWriteArrayList()
            }.add(reportInfo)
        } else if (appInfo.isFromGame()) {
            fillAdGameMapParam(assId, appInfo, errorCode)
        }
    }

    fun fillAdReportMap(
        assId: String,
        adReqInfo: AdReqInfo?,
        appInfo: AppInfoBto,
        errorCode: String,
    ) {
        // The key uses the trackId of the adReqInfo argument, not this object's trackId; a null
        // argument gives an empty trace part.
        val key = getAdReportKey(adReqInfo?.trackId, appInfo.adAppReport)
        adReportMap[key] = AdReportBean(assId, appInfo, adReqInfo, errorCode)
    }

    fun fillInstalledApp(
        assId: Long,
        appPackage: String,
    ) {
        try {
            // Packages are grouped per assId and are appended even if already present; any failure
            // is logged rather than thrown to the caller.
            val installedAppList = installedAppMap.getOrPut(assId) { ArrayList() }
            installedAppList.add(appPackage)
        } catch (throwable: Throwable) {
            MiscHelperUtils.logMarketErrorMessage(
                "fillInstalledApp: error= ",
                throwable.message,
                "AdReqInfo",
            )
        }
    }

    /**
     * 已安装应用
     */
    val installedAppMap = HashMap<Long, ArrayList<String>>()

    /**
     * Unlike fillAdMapParam, this does no source check and always appends an entry.
     */
    fun fillStrGameMapParam(
        assId: String,
        appInfo: BaseAppInfo,
        errorCode: String,
    ) {
        val reportInfo =
            ReportGameInfo(
                assId,
                errorCode,
                appInfo.packageName,
                appInfo.interveneStrategy,
            )
        strGameList.add(reportInfo)
    }

    val appList: List<String> = ArrayList()

    private val serialVersionUID: Long = 5231134212346077560L
}
