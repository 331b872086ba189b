/*
 * Records ad tracking events (exposure, click, failure, download, install and deep-link success)
 * as AdTrackInfo records and hands them to a request queue that sends the tracking URLs. Each
 * public entry point checks that the item carries an ad and builds an ext-parameter map. It then
 * calls a core method, which derives a task id and fills a placeholder replacement map. That core
 * method writes the record to AdTrackCache before enqueueing it on AdTrackReqManager. Exposures
 * can be pre-registered with reportState 0 and later promoted to 1 when the ad is really shown.
 * initResumeAllTask should run once at start-up so that records left by an earlier process launch,
 * told apart by INIT_FLAG, are either turned into failures or sent again.
 */
package com.hihonor.gamecenter.bu_ad.req

import android.net.Uri

import com.hihonor.appmarket.utils.GsonUtil
import com.hihonor.appmarket.utils.NetworkUtil
import com.hihonor.gamecenter.base_net.data.AdBizPromotionInfoBean
import com.hihonor.gamecenter.base_net.data.AdExpandInfo
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.ImageAssInfoBean
import com.hihonor.gamecenter.bu_ad.api.IAdTrackManager
import com.hihonor.gamecenter.bu_ad.bean.AdTrackInfo
import com.hihonor.gamecenter.bu_ad.utils.AdTrackLog
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.compat.HonorAdUtils

import java.util.Objects
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.launch

/**
 * 广告监测管理
 */
object AdTrackManager : IAdTrackManager {

    private val TAG: String = AdTrackManager::class.java.simpleName

    /**
     * Shared monitor held while exposure() swaps a record's in-memory addMap, so code that
     * synchronizes on the same object sees that map either before or after it is filled.
     */
    val lock = Any()

    /** 本次进程启动的标识，用于区分上次启动遗留的监测任务 */
    private val INIT_FLAG = System.currentTimeMillis()


    /** 所有监测URL DB缓存管理  */
    private val adTrackCache = AdTrackCache()

    /** 监测URL请求管理  */
    private val reqManager = AdTrackReqManager(adTrackCache)

    /**
     * Set on the first call of initResumeAllTask so later calls in the same process return at
     * once.
     */
    var isInitResumed = false

    /**
     * Package name to scene, filled when a downloadStarts report with downloadSrc 0 arrives and
     * consumed by the matching installSuccess report; it lives only in memory, so entries do not
     * survive a process restart.
     */
    private val sceneType = LinkedHashMap<String, String>()

    /**
     * 曝光预报名，判断如果是重复曝光地不再报名
     * @param appInfo AppInfoBean?
     */
    fun reportAdTrackExposurePre(appInfo: AppInfoBean?, assId: String? = null, assName: String? = null) {
        // hasAd must be exactly true; a null flag is treated like false and nothing is recorded.
        if (appInfo == null || appInfo.hasAd != true) {
            return
        }
        val addMap = LinkedHashMap<String, String>()
        // The common params go in before exposurePrep, so they are part of the addMap JSON stored
        // with the pre-registered record.
        AdHaReportManage.addAdExposureCommonParams(addMap, appInfo)
        // The returned record is ignored here; a second call for the same ad finds the stored
        // record by task id and writes nothing new.
        exposurePrep(appInfo, addMap, assId = assId, assName = assName)
    }

    /**
     * 预曝光队列
     * @param list List<ImageAssInfoBean>
     */
    fun exposurePrepImgList(list: List<ImageAssInfoBean>?, assId: String? = null, assName: String? = null) {
        if (list.isNullOrEmpty()) {
            return
        }
        // Items whose adAppInfo is null are dropped by the hasAd check in
        // reportAdTrackExposurePre.
        list.forEach {
            reportAdTrackExposurePre(it.adAppInfo, assId, assName)
        }
    }

    /**
     * 预曝光队列
     * @param list ArrayList<AppInfoBean>
     */
    fun exposurePrepList(list: ArrayList<AppInfoBean>?, assId: String? = null, assName: String? = null) {
        if (list.isNullOrEmpty()) {
            return
        }
        list.forEach {
            reportAdTrackExposurePre(it, assId, assName)
        }
    }

    /**
     * Reports the same failure code and message for every ad in the list, one impressionsFails
     * record per ad.
     */
    fun exposureListFail(
        list: List<AppInfoBean>?,
        errCode: String,
        errMsg: String,
        assId: String? = null,
        assName: String? = null,
    ) {
        if (list.isNullOrEmpty()) {
            return
        }
        list.forEach {
            reportAdTrackExposureError(it, errCode, errMsg, assId, assName)
        }
    }

    /**
     * 曝光失败队列
     * @param list ArrayList<AppInfoBean>
     */
    fun exposureListFail(
        list: ArrayList<AppInfoBean>?,
        errCode: String,
        errMsg: String,
        assId: String? = null,
        assName: String? = null,
    ) {
        if (list.isNullOrEmpty()) {
            return
        }
        list.forEach {
            reportAdTrackExposureError(it, errCode, errMsg, assId, assName)
        }
    }

    /**
     * Same as exposureListFail but reads each item's adAppInfo; a null adAppInfo is skipped by
     * reportAdTrackExposureError.
     */
    fun exposureImageAssListFail(
        list: List<ImageAssInfoBean>?,
        errCode: String,
        errMsg: String,
        assId: String? = null,
        assName: String? = null,
    ) {
        if (list.isNullOrEmpty()) {
            return
        }
        list.forEach {
            reportAdTrackExposureError(it.adAppInfo, errCode, errMsg, assId, assName)
        }
    }

    /**
     * 记录广告的曝光信息
     * @param appInfo AppInfoBean
     * @param addMap MutableMap<String, String>?
     */
    fun exposurePrep(
        appInfo: AppInfoBean,
        addMap: LinkedHashMap<String, String>? = null,
        reportState: Int = 0,
        assId: String? = null,
        assName: String? = null,
    ): AdTrackInfo? {
        try {
            // Both ids feed the task id, so an item missing either one cannot be matched later and
            // is rejected.
            if (appInfo.adInfo?.adRequestId.isNullOrEmpty() || appInfo.adInfo?.adId.isNullOrEmpty()) {
                AdTrackLog.e(TAG, "[exposurePrep] ${appInfo.name} Illegal ad info.")
                return null
            }
            // For adRequestId "r1", adId "a9" and adUnitId "u3" this gives "r1_a9_u3_impressions",
            // the same key that exposure() and reportCommonsFail look up.
            val taskId = getTaskId(appInfo.adInfo, "impressions")
            val inDbInfo = adTrackCache.getInfo(taskId)
            // Duplicate pre-registration returns the existing record unchanged, keeping its
            // original addMap and INIT_FLAG.
            if (inDbInfo != null) {
                return inDbInfo
            }

            //先写入数据库
            val adTrackInfo = AdTrackInfo(taskId, appInfo.adInfo?.adId ?: "", appInfo.adInfo?.adUnitId
                ?: "", appInfo.packageName ?: "", appInfo.versionCode.toString(), "impressions",
                GsonUtil.toJson(appInfo.adInfo),
                GsonUtil.toJson(appInfo.adInfo?.trackUrl),
                GsonUtil.toJson(buildReplaceMap(appInfo.adExpandInfo, appInfo.adExpandInfo.showTime)),
                GsonUtil.toJson(addMap), INIT_FLAG, reportState = reportState, appSourceForLog = appInfo.appSourceForLog ?: "", assInfo = assembleAssInfo(assId, assName, appInfo.name))
            // The new record keeps reportState 0 (unless the caller passes another value), which
            // marks it as pre-registered and not yet sent; replace data uses the showTime held at
            // this moment.
            AdTrackLog.i(TAG, "[exposurePrep] ${appInfo.name}")
            // The record is only stored here; nothing is enqueued until exposure() promotes it or
            // a failure path deletes it.
            adTrackCache.insert(adTrackInfo)
            return adTrackInfo
        } catch (e: Throwable) {
            AdTrackLog.e(TAG, "[exposurePrep] onFailure ${appInfo.name}:${e.message}")
            return null
        }
    }

    fun reportAdTrackExposure(appInfo: AppInfoBean?, assPos: Int? = 0, itemPos: Int? = 0) {
        if (appInfo == null || appInfo.hasAd != true) {
            return
        }
        // Positions are sent one-based: assPos 2 becomes componentPosition "3", and a null assPos
        // becomes "0".
        val assPosNew = assPos?.inc() ?: 0
        appInfo.adInfo?.expirationTime?.let {
            // expirationTime is in seconds and is compared with the clock in milliseconds; for
            // example 100 becomes 100000 ms, so any later current time counts as expired.
            if (it.toLong() * 1000 < System.currentTimeMillis()) {
                //防止 前面的预报名 未被处理 连续2次 reportExposure(appInfo)
                val taskId = getTaskId(appInfo.adInfo, "impressions")
                // adExposedList is the same list exposure() checks, so adding the task id here
                // also stops a later exposure() for this ad.
                if (adTrackCache.adExposedList.contains(taskId).not()) {
                    adTrackCache.adExposedList.add(taskId)
                    //过期广告不再监测
                    val adTrackInfo = adTrackCache.getInfo(taskId)
                    // The expired ad's pre-registered record is removed so initResumeAllTask
                    // cannot later send it or turn it into a failure.
                    if (adTrackInfo != null) {
                        adTrackCache.delete(adTrackInfo)
                    }
                    //预报名未成功跳过
                    if (adTrackInfo == null) {
                        AdTrackLog.i(TAG, "[reportAdTrackExposure] ${appInfo.name} EXPIRED NOT in Prep List")
                        return
                    }
                    val addMap = LinkedHashMap<String, String>()
                    AdHaReportManage.addAdExposureCommonParams(addMap, appInfo)
                    // The expiry failure is reported through the impressionsFails path with code
                    // "1016".
                    exposureFail(appInfo, "1016", "", addMap)
                } else {
                    AdTrackLog.i(TAG, "[reportAdTrackExposure] ${appInfo.name} has exposed EXPIRED")
                }
                // Expired ads always leave here, whichever branch ran, so they never reach
                // exposure().
                return
            }
        }

        val addMap = LinkedHashMap<String, String>()
        addMap["componentPosition"] = assPosNew.toString()
        addMap["elementPosition"] = itemPos.toString()
        AdHaReportManage.addAdExposureCommonParams(addMap, appInfo)

        // exposure() does the dedupe, timing and queueing; this method only prepares the position
        // ext params.
        exposure(appInfo, addMap)
    }

    fun reportAdTrackExposureError(
        appInfo: AppInfoBean?,
        errCode: String,
        errMsg: String? = "",
        assId: String? = null,
        assName: String? = null,
    ) {
        if (appInfo == null || appInfo.hasAd != true) {
            return
        }
        val addMap = LinkedHashMap<String, String>()
        AdHaReportManage.addAdExposureCommonParams(addMap, appInfo)

        exposureFail(appInfo, errCode, errMsg, addMap, assId, assName)
    }

    /**
     * Gives an empty string only when both assId and assName are null or empty; otherwise, for
     * example, assId "7" and a null assName give "assId 7 assName null appName X".
     */
    private fun assembleAssInfo(assId: String? = null, assName: String? = null, appName: String? = null): String {
        return if (assId.isNullOrEmpty() && assName.isNullOrEmpty()) {
            ""
        } else "assId " + assId + " assName " + assName + " appName " + appName
    }

    /**
     * 曝光上报
     * @param appInfo AppInfoBean
     * @param addMap MutableMap<String, String>
     */
    override fun exposure(appInfo: AppInfoBean, addMap: LinkedHashMap<String, String>) {
        try {
            if (appInfo.adInfo?.adId.isNullOrEmpty() || appInfo.adInfo?.adRequestId.isNullOrEmpty()) {
                AdTrackLog.e(TAG, "[exposure] ${appInfo.name} " + "${appInfo.packageName} adId = ${appInfo.adInfo?.adId}" + " adRequestId = ${appInfo.adInfo?.adRequestId}")
                return
            }
            // showTime is written onto the item's adExpandInfo before the dedupe check, so a
            // repeated call still updates the time.
            val showTime = System.currentTimeMillis()
            appInfo.adExpandInfo.showTime = showTime
            val taskId = getTaskId(appInfo.adInfo, "impressions")
            // Only the first exposure per task id goes through; the id is added before any work
            // that could throw, so a failure later in this method does not allow a retry.
            if (adTrackCache.adExposedList.contains(taskId)) {
                AdTrackLog.d(TAG, "[exposure] ${appInfo.name} has exposed ")
                return
            }
            adTrackCache.adExposedList.add(taskId)

            // Falls back to a new record with reportState 1 when no pre-registration exists; this
            // fallback's assInfo carries only the app name.
            val adTrackInfo = adTrackCache.getInfo(taskId) ?: let {
                //取不到预热的
                AdTrackLog.i(TAG, "[exposure] ${appInfo.name} adTrackCache get null")
                AdTrackInfo(taskId, appInfo.adInfo?.adId ?: "", appInfo.adInfo?.adUnitId
                    ?: "", appInfo.packageName
                    ?: "", appInfo.versionCode.toString(), "impressions",
                    GsonUtil.toJson(appInfo.adInfo),
                    GsonUtil.toJson(appInfo.adInfo?.trackUrl),
                    GsonUtil.toJson(buildReplaceMap(appInfo.adExpandInfo, appInfo.adExpandInfo.showTime)),
                    GsonUtil.toJson(addMap),
                    INIT_FLAG, reportState = 1, appSourceForLog = appInfo.appSourceForLog ?: "", assInfo = assembleAssInfo(
                        appName = appInfo.name
                    ))
            }
            // The replace map is rebuilt with this showTime and the current ext params, replacing
            // whatever the pre-registration stored.
            val replaceMap = buildReplaceMap(appInfo.adExpandInfo, showTime, addMap)
            adTrackInfo.replaceMap = replaceMap

            synchronized(lock) {
                // A fresh ConcurrentHashMap is assigned instead of clearing the old one, so
                // holders of the previous map keep an unchanged copy.
                adTrackInfo.addMap = ConcurrentHashMap()
                adTrackInfo.addMap?.putAll((addMap))
            }
            // The JSON fields are the persisted copies of the two maps, so they are refreshed
            // before the record is updated in the cache.
            adTrackInfo.replaceMapJson = GsonUtil.toJson(replaceMap)
            adTrackInfo.addMapJson = GsonUtil.toJson(addMap)

            // State 1 is written and saved before enqueueing, so a record that is still in flight
            // is not treated as an unsent pre-registration by initResumeAllTask.
            adTrackInfo.reportState = 1
            adTrackCache.update(adTrackInfo)
            AdTrackLog.i(TAG, "[exposure] ${appInfo.name}")
            reqManager.enqueue(adTrackInfo)
        } catch (e: Throwable) {
            AdTrackLog.e(TAG, "[exposure] ${appInfo.name} onFailure:${e.message}")
        }
    }

    fun reportAdTrackClick(appInfo: AppInfoBean?, clickType: String, assPos: Int? = 0, itemPos: Int? = 0) {
        if (appInfo == null || appInfo.hasAd != true) {
            return
        }
        val assPosNew = assPos?.inc() ?: 0
        val addMap = LinkedHashMap<String, String>()
        addMap["componentPosition"] = assPosNew.toString()
        addMap["elementPosition"] = itemPos.toString()
        // clickType is one of the four keys that takeSomeExtData copies into __EXT__.
        addMap["type"] = clickType

        reportClick(appInfo, addMap)
    }

    override fun reportClick(appInfo: AppInfoBean, addMap: LinkedHashMap<String, String>?) {
        try {
            if (appInfo.adInfo?.adId.isNullOrEmpty() || appInfo.adInfo?.adRequestId.isNullOrEmpty()) {
                AdTrackLog.e(TAG, "[reportClick] ${appInfo.name} " + "${appInfo.packageName} adId = ${appInfo.adInfo?.adId}" + " adRequestId = ${appInfo.adInfo?.adRequestId}")
                return
            }
            val clickTime = System.currentTimeMillis()
            // Storing clickTime on adExpandInfo makes later replace maps for this item (download,
            // failure) carry it as __CLICK_TIME__.
            appInfo.adExpandInfo.clickTime = clickTime

            val replaceMap = buildReplaceMap(appInfo.adExpandInfo, clickTime, addMap)
            // Clicks skip pre-registration: each click builds a record with the "clicks" task id
            // and is stored and queued at once with reportState 1.
            val adTrackInfo = AdTrackInfo(getTaskId(appInfo.adInfo, "clicks"), appInfo.adInfo?.adId
                ?: "", appInfo.adInfo?.adUnitId ?: "", appInfo.packageName ?: "", appInfo.versionCode.toString(),
                "clicks", GsonUtil.toJson(appInfo.adInfo),
                GsonUtil.toJson(appInfo.adInfo?.trackUrl),
                GsonUtil.toJson(replaceMap),
                GsonUtil.toJson(addMap), INIT_FLAG, reportState = 1)
            AdTrackLog.i(TAG, "[reportClick] ${appInfo.name}")
            adTrackCache.insert(adTrackInfo)
            reqManager.enqueue(adTrackInfo)
        } catch (e: Throwable) {
            AdTrackLog.e(TAG, "[reportClick] onFailure ${appInfo.name}:${e.message}")
        }
    }

    override fun exposureFail(
        appInfo: AppInfoBean,
        errCode: String,
        errMsg: String?,
        addMap: LinkedHashMap<String, String>?,
        assId: String?,
        assName: String?,
    ) {
        // Any exception is swallowed; action "1" and the impressionsFails type mark this as an
        // exposure failure.
        runCatching {
            reportCommonsFail(appInfo, errCode, errMsg, "1", addMap, "impressionsFails", assId, assName)
        }
    }

    /**
     * Returns true once the failure record is queued and false if building or queueing threw; the
     * passed record is deleted from the cache along the way.
     */
    override fun exposureFailByAdTrackInfo(adTrackInfo: AdTrackInfo, errCode: String, errMsg: String?): Boolean {
        try {
            val newAdTrackInfo = buildExposureFail(adTrackInfo, errCode, errMsg)
            AdTrackLog.i(TAG, "[exposureFailByAdTrackInfo] ${newAdTrackInfo.packageName}  ,errCode = $errCode")
            reqManager.enqueue(newAdTrackInfo)
            return true
        } catch (e: Throwable) {
            AdTrackLog.e(TAG, "[exposureFailByAdTrackInfo] onFailure:${e.message}")
        }
        return false
    }

    override fun reportCommonsFail(appInfo: AppInfoBean, errCode: String, errMsg: String?, action: String, addMap: LinkedHashMap<String, String>?, trackUrlType: String, assId: String?, assName: String?) {
        try {
            if (appInfo.adInfo?.adRequestId.isNullOrEmpty() || appInfo.adInfo?.adId.isNullOrEmpty()) {
                AdTrackLog.e(TAG, "[reportCommonsFail] ${appInfo.name} " + "${appInfo.packageName} adId = ${appInfo.adInfo?.adId}" + " adRequestId = ${appInfo.adInfo?.adRequestId}")
                return
            }
            //监测列表带上errcode借下
            val taskId = getTaskId(appInfo.adInfo, trackUrlType)
            val adTrackInfo =
                AdTrackInfo(taskId, appInfo.adInfo?.adId ?: "", appInfo.adInfo?.adUnitId
                    ?: "", appInfo.packageName ?: "", appInfo.versionCode.toString(), "commons",
                    GsonUtil.toJson(appInfo.adInfo),
                    GsonUtil.toJson(appInfo.adInfo?.trackUrl),
                    GsonUtil.toJson(buildReplaceMap(appInfo.adExpandInfo, appInfo.adExpandInfo.showTime)),
                    GsonUtil.toJson(addMap),
                    INIT_FLAG, reportState = 1, assInfo = assembleAssInfo(assId, assName, appInfo.name))
            // Error placeholders are set on the new record's map; __ERROR_CODE__ and __CODE__ both
            // get errCode, and a null errMsg becomes an empty __MSG__.
            adTrackInfo.replaceMap?.let {
                it["__ERROR_CODE__"] = errCode
                it["__CODE__"] = errCode
                it["__MSG__"] = errMsg ?: ""
                it["__ACTION__"] = action
                it["__TIME__"] = System.currentTimeMillis().toString()
            }
            adTrackCache.insert(adTrackInfo)
            // Only errCode "10014" passes the record's createTime to the analytics report; every
            // other code passes null.
            AdHaReportManage.reportAdCommonFails(trackUrlType, adTrackInfo, errCode, if(errCode == "10014") adTrackInfo.createTime else null)
            AdTrackLog.i(TAG, "[exposureFail] ${appInfo.name} ,errCode = $errCode")
            reqManager.enqueue(adTrackInfo)
            //上报了失败以后，就从预报名表中删除 该记录 相同的曝光报名 不会再上报
            if (trackUrlType == "impressionsFails") {
                val impressionTaskId = getTaskId(appInfo.adInfo, "impressions")
                adTrackCache.getInfo(impressionTaskId)?.let {
                    adTrackCache.delete(it)
                }
            }
        } catch (e: Throwable) {
            AdTrackLog.e(TAG, "[exposureFail] onFailure ${appInfo.name}:${e.message}")
        }
    }

    /**
     * Turns a stored exposure record into an impressionsFails record: the original is deleted
     * first, then its fields are copied into a new record stamped with this launch's INIT_FLAG.
     */
    private fun buildExposureFail(adTrackInfo: AdTrackInfo, errCode: String, errMsg: String? = null): AdTrackInfo {
        //先删除
        adTrackCache.delete(adTrackInfo)

        // The old record's replaceMap is changed in place and then serialized into the new record,
        // so both share the error placeholders and action "1".
        adTrackInfo.replaceMap?.let {
            it["__ERROR_CODE__"] = errCode
            it["__CODE__"] = errCode
            //曝光预报名
            it["__ACTION__"] = "1"
            it["__TIME__"] = System.currentTimeMillis().toString()
        }

        val newAdTrackInfo = AdTrackInfo(getTaskId(adTrackInfo.adInfo, "impressionsFails"), adTrackInfo.adId,
            adTrackInfo.adUnitId, adTrackInfo.packageName, adTrackInfo.versionCode, "commons",adTrackInfo.reportJson,
            adTrackInfo.trackUrlJson, GsonUtil.toJson(adTrackInfo.replaceMap), adTrackInfo.addMapJson, INIT_FLAG, reportState = 1, appSourceForLog = adTrackInfo.appSourceForLog, adStateJson = adTrackInfo.adStateJson, assInfo = adTrackInfo.assInfo)
        AdTrackLog.i(TAG, "[buildExposureFail] ${newAdTrackInfo.packageName}")
        adTrackCache.insert(newAdTrackInfo)

        AdHaReportManage.reportAdCommonFails(
            "impressionsFails", newAdTrackInfo, errCode, if(errCode == "10014") adTrackInfo.createTime else null, errMsg)
        // The caller must enqueue the returned record; this method only stores it and reports
        // analytics.
        return newAdTrackInfo
    }

    fun reportAdTrackDownload(appInfo: AppInfoBean?, assPos: Int? = 0, itemPos: Int? = 0, adTrackType: String, scene: String?, errCode: String?, errMsg: String?) {
        if (appInfo == null || appInfo.hasAd != true) {
            return
        }
        // Same one-based shift as the exposure and click paths.
        val assPosNew = assPos?.inc() ?: 0
        val addMap = LinkedHashMap<String, String>()
        addMap["componentPosition"] = assPosNew.toString()
        addMap["elementPosition"] = itemPos.toString()
        scene?.let {
            addMap["scene"] = it
        }
        // Error code and message ride in addMap so reportDownload can copy them into the failure
        // placeholders.
        errCode?.let {
            addMap["ad_error_code"] = it
        }
        errMsg?.let {
            addMap["ad_error_msg"] = it
        }

        reportDownload(appInfo, adTrackType, addMap)
    }

    override fun reportDownload(
        appInfo: AppInfoBean,
        reportType: String,
        addMap: LinkedHashMap<String, String>,
        downloadSrc: Int,
    ): Boolean {
        try {
            // Stops with false before adExpandInfo is used for the replace map.
            if(Objects.isNull(appInfo.adExpandInfo)){
                AdTrackLog.e(TAG, "[reportDownload] invalid adInfo ${appInfo.adExpandInfo}")
                return false
            }
            //区分 三方，自家
            val replaceMap = buildReplaceMap(appInfo.adExpandInfo, downloadSrc = downloadSrc)
            // Failure types get their own action values: "2" for downloadFails and "3" for
            // installFails, both taking error code and message from addMap.
            if (reportType == "downloadFails") {
                replaceMap["__ACTION__"] = "2"
                replaceMap["__ERROR_CODE__"] = addMap["ad_error_code"].toString()
                replaceMap["__CODE__"] = addMap["ad_error_code"].toString()
                replaceMap["__MSG__"] = addMap["ad_error_msg"].toString()
            } else if (reportType == "installFails") {
                replaceMap["__ACTION__"] = "3"
                replaceMap["__ERROR_CODE__"] = addMap["ad_error_code"].toString()
                replaceMap["__CODE__"] = addMap["ad_error_code"].toString()
                replaceMap["__MSG__"] = addMap["ad_error_msg"].toString()
            }

            //下载开始时记录scene，安装成功时带上该scene
            if(downloadSrc == 0){
                if (reportType == "downloadStarts"){
                    appInfo.packageName?.let {
                        // A missing scene is stored as an empty string, which takeSomeExtData
                        // later leaves out.
                        sceneType[it] = addMap["scene"]?:""
                    }
                }
                if (reportType == "installSuccess"){
                    appInfo.packageName?.let {
                        // The scene is copied only once, at the first installSuccess for that
                        // package, and then removed.
                        if(sceneType.containsKey(it)){
                            addMap["scene"] = sceneType[it]?:""
                            sceneType.remove(it)
                        }
                    }
                }
                replaceMap["__EXT__"] = GsonUtil.toJson(takeSomeExtData(addMap))
            }

            // The task id suffix is the report type, for example "..._downloadStarts".
            val taskId = getTaskId(appInfo.adInfo, reportType)
            val adTrackInfo = AdTrackInfo(taskId, appInfo.adInfo?.adId ?: "", appInfo.adInfo?.adUnitId
                ?: "", appInfo.packageName ?: "", appInfo.versionCode?.toString() ?: "", reportType,
                GsonUtil.toJson(appInfo.adInfo),
                GsonUtil.toJson(appInfo.adInfo?.trackUrl),
                GsonUtil.toJson(replaceMap),
                GsonUtil.toJson(addMap), INIT_FLAG, reportState = 1)

            AdTrackLog.i(TAG, "[reportDownload] ${appInfo.name}, $reportType")
            adTrackCache.insert(adTrackInfo)
            reqManager.enqueue(adTrackInfo)
            // true means the record was stored and queued; any exception gives false.
            return true
        } catch (e: Throwable) {
            AdTrackLog.e(TAG, "[reportDownload] onFailure ${appInfo.name}:${e.message}")
        }
        return false
    }

    /**
     * @param appInfo AppInfoBean
     * @param addMap 埋点扩展参数
     */
    override fun dpSuccess(appInfo: AppInfoBean, addMap: LinkedHashMap<String, String>) {
        try {
            if (appInfo.adInfo?.adId.isNullOrEmpty() || appInfo.adInfo?.adRequestId.isNullOrEmpty()) {
                AdTrackLog.e(TAG, "[dpSuccess] ${appInfo.name} "+ "${appInfo.packageName} adId = ${appInfo.adInfo?.adId}" + " adRequestId = ${appInfo.adInfo?.adRequestId}")
                return
            }
            // The same time value is used as __TIME__ for this deep-link record.
            val dpTime = System.currentTimeMillis()

            //按游戏类型区分上报类型
            val replaceMap = buildReplaceMap(appInfo.adExpandInfo, dpTime, addMap)
            // gameType 1 gives the "dpSuccess" suffix and every other value gives
            // "delayDpSuccess"; the stored type is "delayDpSuccess" in both cases.
            val taskId = getTaskId(appInfo.adInfo, if (appInfo.gameType == 1) "dpSuccess" else "delayDpSuccess")
            val adTrackInfo =
                AdTrackInfo(taskId, appInfo.adInfo?.adId ?: "", appInfo.adInfo?.adUnitId ?: "",
                    appInfo.packageName ?: "", appInfo.versionCode.toString(), "delayDpSuccess",
                    GsonUtil.toJson(appInfo.adInfo),
                    GsonUtil.toJson(appInfo.adInfo?.trackUrl),
                    GsonUtil.toJson(replaceMap),
                    GsonUtil.toJson(addMap), INIT_FLAG, reportState = 1)
            // The record goes into the cache through update, not insert, before it is queued.
            adTrackCache.update(adTrackInfo)
            AdTrackLog.i(TAG, "[dpSuccess] ${appInfo.name}, $addMap")
            reqManager.enqueue(adTrackInfo)
        } catch (e: Throwable) {
            AdTrackLog.e(TAG, "[exposure] onFailure ${appInfo.name}:${e.message}")
        }
    }

    private fun getTaskId(adBizPromotionInfoBean: AdBizPromotionInfoBean?, type: String): String {
        // Joins the request id, ad id and unit id with "_"; for example adRequestId "r1", a null
        // adId and adUnitId "u2" with type "clicks" give "r1_ap_call_u2_clicks", and a null
        // adRequestId shows up as the text "null".
        return adBizPromotionInfoBean?.adRequestId + "_" + (adBizPromotionInfoBean?.adId ?: "ap_call") + "_" + (adBizPromotionInfoBean?.adUnitId ?: "") + "_" + type
    }

    fun reportDeepLinkJumpSuccess(appInfo: AppInfoBean?, assPos: Int? = 0, itemPos: Int? = -1) {
        if (appInfo == null || appInfo.hasAd != true) {
            return
        }
        val mapParams = LinkedHashMap<String, String>()
        // Unlike the other entry points, positions are not shifted here; a null assPos or itemPos
        // becomes "0".
        mapParams["componentPosition"] = (assPos?:0).toString()
        mapParams["elementPosition"] = (itemPos?:0).toString()
        mapParams["dpMethod"] = "0"
        // dpType mirrors the gameType split used in dpSuccess for the task id.
        mapParams["dpType"] = if (appInfo.gameType == 1) "1" else "0"
        dpSuccess(appInfo, mapParams)
    }

    /**
     * 启动时恢复所有未完成的监测任务
     */
    override fun initResumeAllTask() {
        AdTrackLog.i(TAG, "[initResumeAllTask]")
        if (isInitResumed) {
            AdTrackLog.i(TAG, "[initResumeAllTask] isResumed,return")
            return
        }
        // The flag is set before the work starts, so a failing launch is not retried on a later
        // call.
        isInitResumed = true
        try {
            AdTrackLog.i(TAG, "[initResumeAllTask] start, init Flag -> $INIT_FLAG")
            //这里是查询DB 不要使用主线程去请求
            appScope.launch {
                // Old data is cleared before findAll, so the records scanned below are only those
                // that remain afterwards.
                adTrackCache.clearOldData()

                val itemList = mutableListOf<AdTrackInfo>()
                adTrackCache.findAll()?.forEach {
                    // Records carrying this launch's INIT_FLAG are skipped; only entries left by
                    // earlier launches are resumed.
                    if (it.flag != INIT_FLAG) {
                        //上次启动未上报的曝光，直接改为失败
                        if (it.isAd() && it.type == "impressions" && it.reportState == 0) {
                            AdTrackLog.i(TAG, "[initResumeAllTask] restart app exposureFail: $it")
                            val failAd = buildExposureFail(it, "10014")
                            itemList.add(failAd)
                            return@forEach
                        }
                        AdTrackLog.i(TAG, "[initResumeAllTask] resume: $it")
                        // Every other leftover record is resent as it is.
                        itemList.add(it)
                    }
                }
                itemList.forEach {
                    // Each record is marked 1 and saved before being handed to enqueueTask.
                    it.reportState = 1
                    adTrackCache.update(it)
                    reqManager.enqueueTask(it)
                }
                itemList.clear()
                AdTrackLog.i(TAG, "[initResumeAllTask] end")
            }
        } catch (e: Throwable) {
            AdTrackLog.e(TAG, "[initResumeAllTask] ${e.message}")
        }
    }

    override fun notifyResume() {
        AdTrackLog.i(TAG, "[notifyResume]")
        // With no network nothing is resumed; records in state 2 wait for a later call.
        if (!NetworkUtil.isNetworkAvailableTimely(AppContext.appContext)) {
            AdTrackLog.i(TAG, "[notifyResume] no network,stop")
            return
        }

        resumeReqTask()
    }

    /**
     * 启动增量处理监测信息
     */
    private fun resumeReqTask() {
        try {
            AdTrackLog.i(TAG, "[resumeReqTask] resume start")
            adTrackCache.getCacheData().forEach {
                // Only records in state 2 are resent; each is set back to 1 and saved before
                // enqueueing.
                if (it.reportState == 2) {
                    it.reportState = 1
                    adTrackCache.update(it)
                    reqManager.enqueue(it)
                    AdTrackLog.i(TAG, "[resumeReqTask] resume: ${it.packageName}")
                }
            }
            AdTrackLog.i(TAG, "[resumeReqTask] resume end")
        } catch (e: Throwable) {
            AdTrackLog.e(TAG, "[resumeReqTask] ${e.message}")
        }
    }

    /**
     * Replaces every occurrence of each placeholder key in the URL with its value, as plain text.
     */
    fun replace(url: String, map: ConcurrentHashMap<String, String>): String {
        var tempUrl = url
        map.forEach { (key, value) ->
            tempUrl = if ("__EXT__" == key) {
                // The __EXT__ JSON has its quotes escaped and is then URI-encoded; for example
                // {"scene":"a"} becomes {\"scene\":\"a\"} before encoding, while other values go
                // in as they are.
                val temp = value.replace("\"", "\\\"")
                tempUrl.replace(key, Uri.encode(temp))
            } else {
                tempUrl.replace(key, value)
            }
        }
        return tempUrl
    }

    private fun buildReplaceMap(adExpandInfo: AdExpandInfo, time: Long? = null, addMap: LinkedHashMap<String, String>? = null, downloadSrc: Int = 0): ConcurrentHashMap<String, String> {
        val replaceMap = ConcurrentHashMap<String, String>()
        // Starts every map with the click time, show time and error code held on adExpandInfo;
        // callers may overwrite these afterwards.
        replaceMap["__CLICK_TIME__"] = adExpandInfo.clickTime.toString()
        replaceMap["__SHOW_TIME__"] = adExpandInfo.showTime.toString()
        replaceMap["__ERROR_CODE__"] = adExpandInfo.errorCode
        replaceMap["__CODE__"] = adExpandInfo.errorCode

        adExpandInfo.installType?.let {
            //替换监播参数 __INSTALL_TYPE__
            replaceMap["__INSTALL_TYPE__"] = it
        }

        //区分下载来源
        when(downloadSrc){
            -1 ->{
                replaceMap["__SRC__"] = "appmarket"
            }
            0 ->{
                replaceMap["__SRC__"] = "0"
            }
            1 ->{
                replaceMap["__SRC__"] = "1"
            }
            2 ->{
                replaceMap["__SRC__"] = "1"
            }
            else ->{
                replaceMap["__SRC__"] = "0"
            }
        }
        // With no time given, the current clock is used; for example, reportDownload never passes
        // a time.
        replaceMap["__TIME__"] = (time ?: System.currentTimeMillis()).toString()
        // __OAID__ is only set when the held OAID value is non-null.
        HonorAdUtils.mHonorOaid?.let {
            replaceMap["__OAID__"] = it
        }
        // __EXT__ carries at most the four keys chosen by takeSomeExtData, never the whole addMap.
        if (!addMap.isNullOrEmpty()) {
            replaceMap["__EXT__"] = GsonUtil.toJson(takeSomeExtData((addMap)))
        }
        return replaceMap
    }

    /**
     * Copies only componentPosition, elementPosition, scene and type, in that order, skipping null
     * or empty values; for example {componentPosition "3", dpMethod "0", scene ""} gives
     * {componentPosition "3"}.
     */
    private fun takeSomeExtData(addMap: LinkedHashMap<String, String>): LinkedHashMap<String, String> {
        val map = LinkedHashMap<String, String>()
        if (!addMap["componentPosition"].isNullOrEmpty()) {
            map["componentPosition"] = addMap["componentPosition"]!!
        }
        if (!addMap["elementPosition"].isNullOrEmpty()) {
            map["elementPosition"] = addMap["elementPosition"]!!
        }
        if (!addMap["scene"].isNullOrEmpty()) {
            map["scene"] = addMap["scene"]!!
        }
        if (!addMap["type"].isNullOrEmpty()) {
            map["type"] = addMap["type"]!!
        }
        return map
    }
}
