/*
 * Sends ad tracking reports over HTTP through three worker coroutines that consume one shared
 * channel. enqueueTask admits a record only if its id is not already pending. A worker runs
 * doRequest on the record. On success it deletes the record from AdTrackCache. On failure it saves
 * the record back and queues it again. doRequest chooses a URL list by the record's type in
 * getUrls and GETs each URL. isMaxTry counts failures and ends retrying at the third.
 */
package com.hihonor.gamecenter.bu_ad.req

import android.net.Uri
import com.hihonor.gamecenter.bu_ad.bean.AdTrackInfo
import com.hihonor.gamecenter.bu_ad.bean.AdTrackResponse
import com.hihonor.gamecenter.bu_ad.utils.AdHttpUtil
import com.hihonor.gamecenter.bu_ad.utils.AdTrackLog
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach

class AdTrackReqManager(val adTrackCache: AdTrackCache) {
    companion object {
        private const val TAG = "AdTrackReqManager"
    }

    /**
     * This is the number of workers started in init, so at most three records are being requested
     * at once.
     */
    private val MAX_TASK_NUM: Int = 3

    /**
     * Holds the ids that are queued or being requested, so the same id cannot be pending twice.
     */
    private val mCacheMap = ConcurrentHashMap<String, AdTrackInfo>()

    /**
     * Int.MAX_VALUE is Channel.UNLIMITED, so send never suspends for lack of room.
     */
    private val channel = Channel<AdTrackInfo>(Int.MAX_VALUE)

    init {
        AdTrackLog.i(TAG, "[init] start")
        repeat(MAX_TASK_NUM) {
            CoroutineScope(Dispatchers.IO).launch {
                channel.consumeEach { task ->
                    val isSuccess = doRequest(task) // 执行请求操作
                    if (isSuccess) {
                        adTrackCache.delete(task)
                    } else {
                        adTrackCache.update(task)
                    }
                    // The id has to leave mCacheMap before the retry is queued. Otherwise
                    // putIfAbsent in enqueueTask would reject the retry as a duplicate.
                    mCacheMap.remove(task.id)
                    if (!isSuccess) enqueue(task)
                }
            }
        }
        AdTrackLog.i(TAG, "[init] end")
    }

    /**
     * 请求
     */
    private fun doRequest(info: AdTrackInfo): Boolean {
        val urls = getUrls(info)
        // A missing or empty URL list counts as success, so the worker deletes the record instead
        // of retrying it.
        if (urls.isNullOrEmpty()) {
            AdTrackLog.i(TAG, "[doRequest] trackUrls is null or empty-> ${info.packageName} ${info.assInfo}")
            AdHaReportManage.reportAdTrackErr(info, "REQ_URL_ERR", 0, info.addMap)
            return true
        }
        AdTrackLog.i(TAG, "[doRequest] ${info.type} retryNum:${info.retryNum}")

        // The first non-200 response stops the loop. A retry starts again at index 0, so URLs that
        // already succeeded are requested again.
        urls.forEachIndexed { index, url ->
            var urlTemp = url
            val requestId = "id:${info.id},type:${info.type},index:$index "
            info.replaceMap?.let { map ->
                urlTemp = AdTrackManager.replace(urlTemp, map)
            }
            val packageName = info.packageName
            val assInfo = info.assInfo
            val finalUrl = Uri.decode(urlTemp)
            AdTrackLog.d(TAG, "[doRequest] start-> packName is-> $packageName $assInfo, $requestId ,finalUrl-> $finalUrl")
            val doGet = AdHttpUtil.doGet(urlTemp) // 实际请求
            AdTrackLog.i(TAG, "[doRequest] end->$requestId ,doGot-> $doGet")
            if (doGet.code != 200) return isMaxTry(info, requestId, urlTemp, doGet)
        }
        return true
    }

    /**
     * 获取对应的url
     */
    private fun getUrls(data: AdTrackInfo): List<String>? {
        val privacyUrl = data.trackingUrl ?: return null
        return when (data.type) {
            // 曝光上报失败链接
            "impressionsFails", "commons", "dpFails" -> privacyUrl.commons

            // 曝光上报链接
            "impressions" -> privacyUrl.impressions
            // 点击上报链接
            "clicks" -> privacyUrl.clicks
            // 开始下载上报链接
            "downloadStarts" -> privacyUrl.downloadStarts
            // 下载成功上报链接
            "downloadSuccess" -> privacyUrl.downloadSuccess
            // 下载失败上报失败链接
            "downloadFails" -> if (privacyUrl.commons.isNullOrEmpty()) {
                privacyUrl.downloadFails
            } else {
                privacyUrl.commons
            }

            // 安装成功上报链接
            "installSuccess" -> privacyUrl.installSuccess
            // 安装失败上报链接
            "installFails" -> if (privacyUrl.commons.isNullOrEmpty()) {
                privacyUrl.installFails
            } else {
                privacyUrl.commons
            }

            // 主动拉起成功链接
            "dpSuccess" -> privacyUrl.dpSuccess

            // 主动拉起成功延迟上报链接
            "delayDpSuccess" -> privacyUrl.dpSuccess

            "advancedDp" -> privacyUrl.advancedDp

            // 通用失败上报链接
            "commonFails" -> privacyUrl.commonFails
            else -> null
        }
    }

    /**
     * Sets reportState to 2 and counts the failure. When retryNum goes from 2 to 3, it returns
     * true, so the worker deletes the record. For ad records it then also reports the URL error,
     * and for impressions it reports an exposure failure with code 10013.
     */
    private fun isMaxTry(info: AdTrackInfo, requestId: String, finalUrl: String, doGet: AdTrackResponse): Boolean {
        info.reportState = 2
        info.retryNum++
        val isMaxTry = info.retryNum >= 3
        if (isMaxTry && info.isAd()) {
            AdTrackLog.i(TAG, "[isMaxTry] response err and isMaxTry->$requestId")
            if (info.type == "impressions") {
                AdTrackLog.i(TAG, "[isMaxTry] $requestId, start COMMON_FAILS:10013")
                AdTrackManager.exposureFailByAdTrackInfo(info, "10013")
            }
            AdHaReportManage.requestUrlErr(info, finalUrl, doGet)
        }
        return isMaxTry
    }

    /**
     * 加入任务队列
     */
    fun enqueue(data: AdTrackInfo) {
        // Lets callers that are not suspending queue a record. The launch is not tied to any
        // lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            enqueueTask(data)
        }
    }

    /**
     * 加入任务队列
     */
    suspend fun enqueueTask(data: AdTrackInfo) {
        // putIfAbsent checks and claims the id in one atomic step, so only one of two concurrent
        // calls with the same id gets through.
        if (mCacheMap.putIfAbsent(data.id, data) != null) {
            AdTrackLog.e(TAG, "[enqueueTask] task exists return,id:${data.id}")
            return
        }
        AdTrackLog.i(TAG, "[enqueueTask] ${data.packageName}")
        channel.send(data)
    }
}
