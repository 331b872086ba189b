/*
 * Chooses the URL a download task fetches from and tracks how those URLs fail.
 * getDownloadLinkResult first uses a direct task URL or a path that is already a full URL.
 * Otherwise it asks the server for a link list with a 6-second limit, caches the list and rotates
 * through it. When that fails, it falls back to a link built from the default domain or to the
 * task URL. handleError is called for each failure: it counts errors per url/code/package, tracks
 * timed-out URLs and drops listed-code links from the cache, so later calls rotate over fewer
 * links. isUrlErrorOccur signals an exhausted cache or repeated timeouts on all links, and
 * onDownloadFinished reports and clears the counts.
 */
package com.hihonor.marketcore.handlers.download.down

import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.appmarket.network.base.BaseResp
import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.marketcore.downloadSupportUtil
import com.hihonor.marketcore.silentDownloadDependency
import com.hihonor.marketcore.core.DlInsOkHttp3Connection
import com.hihonor.marketcore.core.getDlReportManage
import com.hihonor.marketcore.util.DlInstLog
import com.hihonor.marketcore.util.DlInstUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import java.util.LinkedList
import java.util.Queue

class DownloadUrlManager(
    private val dtInfo: DownloadTaskInfo,
    downloadEventInfo: DownloadEventInfo? = null
) {
    private val TAG = "DownloadUrlManager-" + dtInfo.pkgName
    private var defaultDomain: String? = DownloadGRSManager.defaultDomain
    /**
     * Round-robin pool of server links. Only getDownloadLinkResult fills it and only handleError
     * removes from it.
     */
    private var cachedUrlQueue: Queue<DownloadLinkInfo> = LinkedList<DownloadLinkInfo>()
    /**
     * Set once a non-empty server list is cached, so that an empty queue afterwards means every
     * link was removed rather than never fetched.
     */
    private var cachedUrlQueueIsSet = false
    private val invalidErrCodeSet: HashSet<Int>
    /**
     * Holds every link the server ever returned. handleError never prunes it, so the timeout check
     * compares against the full list.
     */
    private val realUrlSet: HashSet<String>
    /**
     * Error counts keyed by "url,code,pkg". onDownloadFinished splits each key back apart.
     */
    private val errorMapStat: HashMap<String, Int>
    /**
     * Timeouts counted since the last resetTimeOutUrlSet, including ones on URLs outside
     * realUrlSet.
     */
    private var timeOutCount: Int
    /**
     * Limit for timeOutCount in isTimeOutRetainAll: 10 for update tasks and 3 otherwise, including
     * when no event info is given.
     */
    private var TIME_OUT_MAX: Int
    private val timeOutUrlSet: HashSet<String>
    private val TIME_OUT_MAX_OF_DL = 3
    private val TIME_OUT_MAX_OF_UPDATE = 10

    init {
        invalidErrCodeSet = HashSet(4)
        realUrlSet = HashSet()
        errorMapStat = HashMap()
        timeOutCount = 0
        TIME_OUT_MAX = TIME_OUT_MAX_OF_DL
        timeOutUrlSet = HashSet()
        // error codes after which the failing link is dropped from the cached queue
        invalidErrCodeSet.addAll(
            arrayOf(
                251,
                252,
                234,
                249
            )
        )
        if (null != downloadEventInfo) {
            TIME_OUT_MAX = if (downloadEventInfo.isUpdate) {
                TIME_OUT_MAX_OF_UPDATE
            } else {
                TIME_OUT_MAX_OF_DL
            }
        }
    }

    /**
     * Checks the cases in this order: an empty path (or game center) uses the task URL; a path
     * starting with http(s) is used as is; strategy OFF uses the default link; a non-empty cache
     * rotates; otherwise the server is asked. Returns null only for COST_FIRST when the server
     * gives no usable list, and for a null response only when withDefaultUrl is false. Returns an
     * empty result when no URL is known at all.
     */
    fun getDownloadLinkResult(withDefaultUrl: Boolean = true): DownloadLinkResult? {
        DlInstLog.i(
            TAG,
            "getDownloadUrl, defaultDomain = " + defaultDomain + " , dtInfo = " + dtInfo
        )
        val downUrlResp: BaseResp<List<DownloadLinkInfo>>?
        var downloadLinkInfo: DownloadLinkInfo
        val path = dtInfo.metaPath
        if (path.isNullOrEmpty() || DlInstUtil.isGameCenter()) {
            DlInstLog.i(TAG, "getDownloadUrl, path is null")
            return if (dtInfo.url.isNullOrEmpty()) {
                DownloadLinkResult()
            } else {
                val linkInfo = DownloadLinkInfo(dtInfo.url!!, "")
                DownloadLinkResult(linkInfo, false)
            }
        } else if (path.startsWith(
                "http://",
                true
            ) || path.startsWith(
                "https://",
                true
            )
        ) {
            DlInstLog.i(TAG, "getDownloadUrl, path is url")
            val linkInfo = DownloadLinkInfo(path, "")
            return DownloadLinkResult(linkInfo, false)
        } else if (DownUrlStrategy.OFF == dtInfo.strategy) {
            val result = getDefaultLinkResult()
            return result
        } else if (cachedUrlQueue.isNotEmpty()) {
            // While the cache holds links the server is not contacted again. Once handleError has
            // emptied the cache, the next call falls through to a new request.
            downloadLinkInfo = pickLinkFromQueue(cachedUrlQueue)
            return DownloadLinkResult(downloadLinkInfo, false)
        } else {
            downUrlResp = getLinksFromServer()
            if (downUrlResp == null) {
                DlInstLog.e(TAG, "getDownloadLink, downUrlResp is null")
                if (DownUrlStrategy.COST_FIRST == dtInfo.strategy) {
                    if (withDefaultUrl) {
                        return getDefaultLinkResult()
                    } else {
                        return null
                    }
                } else {
                    return getDefaultLinkResult()
                }
            } else if (1 == downUrlResp.errorCode) {
                // The log treats error code 1 as overload. The result carries no link and true as
                // its second argument.
                DlInstLog.e(TAG, "getDownloadLink, over load")
                return DownloadLinkResult(null, true)
            } else if (downUrlResp.isSuccess) {
                if (downUrlResp.data.isNullOrEmpty()) {
                    DlInstLog.e(TAG, "getDownloadLink, links is null")
                    return if (DownUrlStrategy.COST_FIRST == dtInfo.strategy) {
                        null
                    } else {
                        getDefaultLinkResult()
                    }
                } else {
                    // Links are appended in server order and recorded in realUrlSet before the
                    // first one is handed out.
                    cachedUrlQueue.addAll(downUrlResp.data!!)
                    putRealUrlSet(cachedUrlQueue)
                    downloadLinkInfo = pickLinkFromQueue(cachedUrlQueue)
                    return DownloadLinkResult(downloadLinkInfo, false)
                }
            } else {
                DlInstLog.e(
                    TAG,
                    "getDownloadLink, downUrlResp is not success, downUrlResp.errorCode = " + downUrlResp.errorCode + ", downUrlResp.errorMessage = " + downUrlResp.errorMessage
                )
                if (DownUrlStrategy.COST_FIRST == dtInfo.strategy) {
                    return null
                }
                return getDefaultLinkResult()
            }
        }
    }

    /**
     *实时从服务端获取urlList
     *
     * @return [BaseResp]
     */

    private fun getLinksFromServer(): BaseResp<List<DownloadLinkInfo>>? {
        DlInstLog.i(TAG, "getLinksFromServer begin")
        return try {
            val req = GetDownUrlListReq()
            // metaPath is non-empty here because the caller only reaches this after its empty-path
            // check.
            req.path = dtInfo.metaPath!!
            req.type = generateStrategyType(dtInfo.strategy)
            req.version = DOWNLOAD_VERSION
            req.downObject = DownObject().also {
                it.appPkgName = dtInfo.pkgName
                it.appVersion = dtInfo.appVersion
                it.size = dtInfo.fileSize
            }
            req.priorCode = silentDownloadDependency.currentStrategyId
            // Blocks the calling thread for at most 6000 ms. A timeout and a thrown request both
            // yield null, as does the outer catch.
            val resp = runBlocking(Dispatchers.IO) {
                withTimeoutOrNull(6000L) {
                    runCatching {
                        downloadSupportUtil.getDownloadUrlList(req)
                    }.getOrNull()
                }
            }
            if (resp == null) {
                DlInstLog.e(TAG, "getLinksFromServer, response is null")
                null
            } else {
                DlInstLog.i(
                    TAG,
                    "getLinksFromServer success, code:${resp.errorCode} msg:${resp.errorMessage}"
                )
                resp
            }
        } catch (e: Throwable) {
            DlInstLog.e(TAG, "getLinksFromServer: fail, ${e.message}")
            null
        }
    }

    private fun getDefaultLinkResult(): DownloadLinkResult {
        DlInstLog.i(TAG, "getDefaultLinkResult")
        return if (defaultDomain.isNullOrEmpty()) {
            if (dtInfo.url.isNullOrEmpty()) {
                DownloadLinkResult()
            } else {
                DownloadLinkResult(DownloadLinkInfo(dtInfo.url!!))
            }
        } else {
            val url = makeUrlLocal(defaultDomain!!, dtInfo.metaPath!!)
            DownloadLinkResult(DownloadLinkInfo(url), false)
        }
    }
    /**
     * Any strategy other than STATIC and COST_FIRST, including OFF, is sent as performance first.
     */
    private fun generateStrategyType(strategy: DownUrlStrategy): Int {
        return when (strategy) {
            DownUrlStrategy.STATIC -> GetDownUrlListReq.STRATEGY_TYPE_STATIC
            DownUrlStrategy.COST_FIRST -> GetDownUrlListReq.STRATEGY_TYPE_COST_FIRST
            else -> GetDownUrlListReq.STRATEGY_TYPE_PERFORMANCE_FIRST
        }
    }

    private fun makeUrlLocal(server: String, path: String): String = buildString {
        append("https://")
        append(server)
        if (!path.startsWith("/")) {
            append("/")
        }
        append(path)
    }

    /**
     * Moves the head to the tail, so [A, B, C] returns A and becomes [B, C, A]. Callers check that
     * the queue is non-empty first, because poll on an empty queue gives null.
     */
    private fun pickLinkFromQueue(queue: Queue<DownloadLinkInfo>): DownloadLinkInfo {
        val downloadLinkInfo: DownloadLinkInfo = queue.poll()
        queue.add(downloadLinkInfo)
        return downloadLinkInfo
    }

    private fun putRealUrlSet(urlQueue: Queue<DownloadLinkInfo>) {
        if (urlQueue.isNotEmpty()) {
            cachedUrlQueueIsSet = true
        }
        for (downloadLinkInfo in urlQueue) {
            if (null != downloadLinkInfo) {
                realUrlSet.add(downloadLinkInfo.link)
            }
        }
    }

    /**
     * Every error is counted. Code 217 also marks the URL and raises the shared client level,
     * which onDownloadFinished resets. Codes in invalidErrCodeSet remove every cached entry with
     * this link, so later picks skip it.
     */
    fun handleError(code: Int, url: String, pkg: String) {
        recordErrorStat(url, code, pkg)
        // timeout error
        if (code == 217) {
            timeOutUrlSet.add(url)
            timeOutCount++
            DlInsOkHttp3Connection.Factory.clientLevelUp()
        }
        if (invalidErrCodeSet.contains(code)) {
            val iterator: MutableIterator<DownloadLinkInfo> = cachedUrlQueue.iterator()
            while (iterator.hasNext()) {
                if (url == iterator.next().link) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * For example, url "u", code 217 and pkg "p" give key "u,217,p", counted 1 and then 2 on a
     * repeat.
     */
    private fun recordErrorStat(url: String, errCode: Int, pkg: String) {
        val key = "$url,$errCode,$pkg"
        val count = errorMapStat.getOrDefault(key, 0) + 1
        errorMapStat[key] = count
    }

    /**
     * True only after a non-empty server list was cached and handleError then removed every link
     * from it.
     */
    private fun isCacheEmpty(): Boolean = cachedUrlQueueIsSet && cachedUrlQueue.isEmpty()

    /**
     * True when every link the server returned has timed out at least once and the total timeout
     * count has reached TIME_OUT_MAX. For example, two links timing out twice each give a count of
     * 4, which is enough for the limit of 3 but not for 10.
     */
    private fun isTimeOutRetainAll(): Boolean =
        timeOutUrlSet.isNotEmpty() && realUrlSet.isNotEmpty() && timeOutUrlSet.containsAll(realUrlSet) && timeOutCount >= TIME_OUT_MAX

    fun isUrlErrorOccur(): Boolean = isCacheEmpty() || isTimeOutRetainAll()

    /**
     * Clears only the timeout tracking; the error counts and the link cache are kept.
     */
    fun resetTimeOutUrlSet() {
        timeOutCount = 0
        if (timeOutUrlSet.isNotEmpty()) {
            timeOutUrlSet.clear()
        }
    }

    companion object {
        private const val DOWNLOAD_VERSION = "1.0.3.301"
    }

    /**
     * Reports one event per url/code/package with its count, then clears the counts. If anything
     * throws, the failure is only logged, the remaining reports are skipped and the counts are not
     * cleared.
     */
    fun onDownloadFinished() {
        kotlin.runCatching {
            DlInsOkHttp3Connection.Factory.resetClientLevel()
            val eventId = "88110000271"
            for (key in errorMapStat.entries) {
                val keysArray = key.key.split(",")
                // The URL may itself contain commas, so only the last two parts are taken as code
                // and package and the rest is rejoined; for example "a,b,217,p" gives url "a,b".
                val url = keysArray.dropLast(2).joinToString(",")
                val errorCode = keysArray[keysArray.size - 2]
                val pkg = keysArray[keysArray.size - 1]
                val errorCount = key.value
                val params = linkedMapOf(
                    "url" to url,
                    "code" to errorCode,
                    "pkg" to pkg,
                    "count" to errorCount.toString()
                )
                getDlReportManage().report(eventId, params)
            }
            errorMapStat.clear()
        }.onFailure {
            MarketLog.i(TAG, "batchReportError failed ${it.message}")
        }
    }
}
