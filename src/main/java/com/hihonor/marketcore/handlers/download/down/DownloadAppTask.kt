/*
 * Downloads the missing files of one app event one after another, each as an xdownload task, and
 * reports start, progress, completion and errors to a DownloadAppCallback. Files already on disk
 * are skipped at construction, and their sizes seed the progress total. execute() loops on the
 * calling thread: it takes a link from a DownloadUrlManager, builds a task and runs it. The inner
 * listener's taskEnd then either advances index (completed) or raises retryNum or sets isCanceled
 * (error) before the loop checks again. stop() and a final error both end the loop through
 * isCanceled, and mInitDlSize with mTempCurrSize keep the reported progress from going backwards
 * across retries.
 */
package com.hihonor.marketcore.handlers.download.down

import android.text.TextUtils
import com.hihonor.appmarket.base.BaseApplication
import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.appmarket.ktext.isNotNullAndEmpty
import com.hihonor.appmarket.utils.NetworkUtil
import com.hihonor.cloudclient.xdownload.DownloadTask
import com.hihonor.cloudclient.xdownload.OkDownload
import com.hihonor.cloudclient.xdownload.SpeedCalculator
import com.hihonor.cloudclient.xdownload.core.breakpoint.BlockInfo
import com.hihonor.cloudclient.xdownload.core.breakpoint.BreakpointInfo
import com.hihonor.cloudclient.xdownload.core.cause.EndCause
import com.hihonor.cloudclient.xdownload.core.connection.DownloadConnection
import com.hihonor.cloudclient.xdownload.core.listener.DownloadListener4WithSpeed
import com.hihonor.cloudclient.xdownload.core.listener.assist.Listener4SpeedAssistExtend
import com.hihonor.cloudservice.distribute.pm.install.manager.ShareDirManager
import com.hihonor.marketcore.cache.DataHolder
import com.hihonor.marketcore.core.DlInsOkHttp3Connection
import com.hihonor.marketcore.downloadSupportUtil
import com.hihonor.marketcore.util.DlInstLog
import com.hihonor.marketcore.util.DlInstUtil
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

/**
 * State such as index, retryNum and the progress counters is never rewound, so a second execute()
 * call continues from where the first one stopped.
 */
internal class DownloadAppTask(
    private val mDownloadEventInfo: DownloadEventInfo,
    downloadTaskInfoList: List<DownloadTaskInfo>,
    private val mDownloadAppCallback: DownloadAppCallback
) {
    /**
     * Reads the first element, so the constructor needs a non-empty downloadTaskInfoList.
     */
    private val TAG = "DownloadAppTask-${downloadTaskInfoList[0].pkgName}"

    private val okDownloadListener: OkDownloadListener = OkDownloadListener()
    //此次下载任务需要下载集合（剔除了已经拉去到文件）
    private val downloadingTaskInfoList = mutableListOf<DownloadTaskInfo>()
    /**
     * Position of each downloadingTaskInfoList entry in the constructor's list, used by
     * updateXDownloadId to pick the apkDetails slot. Example: with three files where only the
     * first exists on disk, the downloading list holds the second and third entries and this list
     * holds 1 and 2, so index 0 writes to apkDetails[1].
     */
    private val downloadingOriginalIndices = mutableListOf<Int>()

    /**
     * Position in downloadingTaskInfoList of the file being fetched. Only completed() advances it,
     * and execute() stops once it reaches the list size.
     */
    private var index = 0
    private var curErrMsg = ""
    /**
     * Last retryable failure. A non-zero code makes execute() ask the url manager whether the URL
     * itself has failed before fetching another link.
     */
    private var curErrCode = 0
    /**
     * One manager per file: it is kept across retries of that file and cleared by completed() so
     * the next file gets a new one.
     */
    private var curDownloadUrlManager: DownloadUrlManager? = null
    private var curDownloadLinkInfo: DownloadLinkInfo? = null
    /**
     * Created when the first task is built. Every composeStat call is null-safe, so no stats are
     * composed for runs that end before any task exists.
     */
    private var okDownloadChecker: OkDownloadChecker? = null
    /**
     * Tasks of the current attempt. Failed ones are removed before a retry, and stop() cancels
     * whatever remains. Iterating a copy-on-write list works on a snapshot, so stop() can walk it
     * while execute() appends.
     */
    private var curOkDownloadTasks: CopyOnWriteArrayList<DownloadTask> = CopyOnWriteArrayList()
    /**
     * Failed attempts for the current file since the last progress. progressBlock and completed
     * reset it to 0.
     */
    private var retryNum: Int = 0

    /**
     * error() gives up when retryNum reaches this value. execute() only stops once retryNum
     * exceeds it, which happens when the extra retries were counted in startOkDownloadTask's
     * exception handler.
     */
    private var realMaxRetryNum: Int = MAX_RETRY_NUM_DEFAULT

    private var realDownloadUrl: String? = ""
    /**
     * Bytes counted as done before the current file's offset: the sizes of files skipped at
     * construction plus the files completed in this run.
     */
    private var mInitDlSize: Long = 0
    /**
     * Highest total reported so far. refreshProgress never reports below it, and buildTask replays
     * it when a retry can resume.
     */
    private var mTempCurrSize: Long = 0

    /**
     * Splits the input into files already present, whose lengths add to mInitDlSize, and files
     * still to fetch, whose copies and original positions are queued.
     */
    init {
        downloadTaskInfoList.forEachIndexed { originalIndex, it ->
            val file = File(it.filePath)
            if (file.exists()) {
                mInitDlSize += file.length()
            } else {
                downloadingTaskInfoList.add(it.copy())
                downloadingOriginalIndices.add(originalIndex)
            }
        }
        // Makes the first report start at no less than the bytes already on disk.
        mTempCurrSize = mInitDlSize
    }

    companion object {
        /**
         * Wait in milliseconds before each retry in execute().
         */
        const val PROCESS_CALL_MILLIS = 1000

        private const val MAX_RETRY_NUM_DEFAULT = 10

    }

    /**
     * Starts true, so a stop() before execute() only cancels tasks found running or pending.
     * execute() sets it false, and stop() or a final error sets it true again.
     */
    @Volatile
    var isCanceled: Boolean = true
        private set

    /**
     * Code from the stop() call that set isCanceled. The value 401 also removes breakpoint records
     * and stops xDownloadId from being saved.
     */
    @Volatile
    var cancelCode: Int = -1

    /**
     * Number of distinct local IPs recorded by connectEnd since the last clear. It is passed to
     * composeStat.
     */
    val curIpCount: Int get() = okDownloadListener.curIpSet.size

    /**
     * The first call after execute() starts records the code and cancels every current task. If
     * the task is already canceled (before execute, after a final error, or on a repeated stop),
     * it cancels them only if at least one is still running or pending in the dispatcher. In both
     * cases stats are composed first and the IP set is cleared.
     */
    @Synchronized
    fun stop(code: Int) {
        DlInstLog.i(
            TAG,
            "stop: begin taskId = ${mDownloadEventInfo.id} " +
                    ",curOkDownloadTasks.size = ${curOkDownloadTasks.size} , " +
                    "isCanceled = $isCanceled , code = $code"
        )
        okDownloadChecker?.composeStat(mDownloadEventInfo, curIpCount)
        okDownloadListener.curIpSet.clear()
        if (!isCanceled) {
            isCanceled = true
            cancelCode = code
            cancelXDownloadTasks(code)
        } else {
            var shouldCancel = false
            for (task in curOkDownloadTasks) {
                shouldCancel =
                    OkDownload.with().downloadDispatcher()
                        .isRunning(task) || OkDownload.with().downloadDispatcher().isPending(
                        task
                    )
                DlInstLog.i(TAG, "stop: shouldCancel:$shouldCancel")
                if (shouldCancel) {
                    cancelXDownloadTasks(code)
                    break
                }
            }
        }
        DlInstLog.i(TAG, "stop: end taskId:${mDownloadEventInfo.id}")
    }

    private fun updateXDownloadId(xDownloadId: Int, index: Int) {
        // After a 401 stop the breakpoints of this download are removed, so the new id is not
        // stored either.
        if (isCanceled && cancelCode == 401) {
            DlInstLog.i(TAG, "updateXDownloadId, cancel task(401).")
            return
        }
        // Diff downloads keep a single id on diffApkInfo. Full downloads map the filtered index
        // back through downloadingOriginalIndices.
        if (mDownloadEventInfo.isDiff) {
            mDownloadEventInfo.diffApkInfo.xDownloadId = xDownloadId
        } else {
            mDownloadEventInfo.apkDetails[downloadingOriginalIndices[index]].xDownloadId = xDownloadId
        }
        DataHolder.getHolder().saveDownInfo(mDownloadEventInfo)
    }

    private fun cancelXDownloadTasks(code: Int) {
        // Cancels all tasks of the list in one dispatcher call. With code 401 it also deletes
        // their breakpoint records, so no resume data for those ids remains in the store.
        OkDownload.with().downloadDispatcher().cancel(curOkDownloadTasks.toTypedArray())
        if (code == 401) {
            curOkDownloadTasks.forEach {
                DlInstLog.i(TAG, "cancelXDownloadTasks, remove xdownload bpStore, task.id = ${it.id}")
                OkDownload.with().breakpointStore().remove(it.id)
            }
        }
    }

    /**
     * Forwarded to the current url manager. It does nothing once completed() has cleared the
     * manager.
     */
    fun onDownloadFinished() {
        curDownloadUrlManager?.onDownloadFinished()
    }

    /**
     * Blocks the caller until all files are done, the task is canceled, or an error has been
     * reported. Each pass either reports an error and breaks, or builds and runs one task. The
     * loop depends on the listener having changed index, retryNum or isCanceled by the time
     * startOkDownloadTask returns.
     */
    fun execute() {
        DlInstLog.i(TAG, "execute: begin, downloadingTaskList.size = ${downloadingTaskInfoList.size}")
        isCanceled = false
        val downloadTasksListSize = downloadingTaskInfoList.size
        while (true) {
            DlInstLog.i(
                TAG,
                "execute, retryNum = $retryNum , > realMaxRetryNum, realMaxRetryNum = $realMaxRetryNum" +
                        "isCanceled = $isCanceled" +
                        "  index:" +
                        "$index"
            )
            // When every file was already on disk the list is empty, so the loop ends at once and
            // no callback fires.
            if (isCanceled || index >= downloadTasksListSize) {
                break
            }

            // Reports 412 with the last stored message and the URL entry of the current file.
            if (retryNum > realMaxRetryNum) {
                okDownloadChecker?.composeStat(mDownloadEventInfo, curIpCount)
                curErrCode = 412
                mDownloadAppCallback.error(
                    curErrCode,
                    0,
                    curErrMsg,
                    "",
                    downloadingTaskInfoList[index].url
                )
                break
            }
            // Waits PROCESS_CALL_MILLIS before every retry. An interrupt only cuts the wait short.
            if (retryNum > 0) {
                sleepForRetry()
            }

            // Checked again after the wait, so a stop() during the sleep prevents a new task.
            if (isCanceled) {
                break
            }
            var downloadLinkResult: DownloadLinkResult? = null
            val downloadTaskInfo = downloadingTaskInfoList[index]
            if (curDownloadUrlManager == null) {
                curDownloadUrlManager = DownloadUrlManager(downloadTaskInfo, mDownloadEventInfo)
            }
            // After a retryable failure, ends with second code 2 when the manager reports a URL
            // error, instead of fetching another link.
            if (curErrCode != 0 && curDownloadUrlManager!!.isUrlErrorOccur()) {
                mDownloadAppCallback.error(
                    curErrCode,
                    2,
                    curErrMsg,
                    "",
                    realDownloadUrl
                )
                break
            }
            downloadLinkResult = curDownloadUrlManager?.getDownloadLinkResult()

            // Server overload ends the download at once with 500 and does not use the retry
            // budget.
            if (downloadLinkResult?.isOverLoad == true){
                DlInstLog.e(TAG, "execute, server over load")
                curErrCode = 500
                curErrMsg = "server over load"
                okDownloadChecker?.composeStat(mDownloadEventInfo, curIpCount)
                mDownloadAppCallback.error(
                    curErrCode,
                    0,
                    curErrMsg,
                    "",
                    realDownloadUrl
                )
                break;
            }

            curDownloadLinkInfo = downloadLinkResult?.linkInfo
            realDownloadUrl = curDownloadLinkInfo?.link
            DlInstLog.d(TAG, "execute, getDownloadUrl = $realDownloadUrl")
            // A missing link is also final: code 244 is reported with the null or empty URL.
            if (realDownloadUrl.isNullOrEmpty()) {
                DlInstLog.e(TAG, "execute, downloadUrl is null")
                curErrCode = 244
                curErrMsg = "get url is null"
                //获取地址失败，进行错误上报
                okDownloadChecker?.composeStat(mDownloadEventInfo, curIpCount)
                mDownloadAppCallback.error(
                    curErrCode,
                    0,
                    curErrMsg,
                    "",
                    realDownloadUrl
                )
                break
            }

            if (isCanceled) {
                break
            }
            val downloadTask = buildTask(
                realDownloadUrl!!,
                downloadTaskInfo,
                index,
                retryNum
            )

            if (okDownloadChecker == null) {
                okDownloadChecker = OkDownloadChecker()
            }
            // Added before running so stop() can cancel it. The callback receives the same list
            // object.
            curOkDownloadTasks.add(downloadTask)
            mDownloadAppCallback.realDownloadUrl(curOkDownloadTasks)
            // Last cancel check before the blocking run.
            if (isCanceled) {
                DlInstLog.i(TAG, "execute, cancel task.")
                break
            }
            DlInstLog.i(TAG, "execute,curOkDownloadTasks: ${curOkDownloadTasks.size}")
            startOkDownloadTask(downloadTask)
        }
        DlInstLog.i(TAG, "execute: end, isCanceled=$isCanceled")
    }

    private fun sleepForRetry() {
        try {
            Thread.sleep(PROCESS_CALL_MILLIS.toLong())
        } catch (e: InterruptedException) {
            // ignored
        }
    }

    /**
     * Resolves the in-progress file path from filePath through DlInstUtil and looks up stored
     * breakpoint data under the previous xDownloadId. It then builds a task that can resume from
     * that data. The new task id is written to the task info and to the persisted event, so the
     * next retry looks up breakpoints under this id.
     */
    @Synchronized
    private fun buildTask(
        url: String,
        downloadTaskInfo: DownloadTaskInfo,
        index: Int,
        retryNum: Int
    ): DownloadTask {
        DlInstLog.i(TAG, "buildTask, index = $index, strategy = ${downloadTaskInfo.strategy}")
        val file = File(DlInstUtil.getDownloadingFile(downloadTaskInfo.filePath))
        val path = downloadTaskInfo.filePath
        val sharedPath = ShareDirManager.getShareInstallPath()
        // Files under the shared install directory are created ahead of time and made readable and
        // writable. An IOException here is only logged, and the build continues.
        if (path.contains(sharedPath)) {
            try {
                if (!file.exists()) {
                    val isCreate = file.createNewFile()
                    DlInstLog.i(
                        TAG, "buildTask: createNewFile id is ${mDownloadEventInfo.id}," +
                                "isCreate is $isCreate"
                    )
                }
                val isSuccess = ShareDirManager.setWriteAndReadAccessible(file)
                DlInstLog.i(
                    TAG, "buildTask: setWriteAndReadAccessible id is ${mDownloadEventInfo.id}," +
                            "isSuccess is $isSuccess"
                )
            } catch (e: IOException) {
                DlInstLog.e(TAG, "buildTask: e is ${e.message}")
            }
        }

        val downloadXDownloadId = downloadTaskInfo.xDownloadId
        val getBreakpointInfo = OkDownloadStoreUtil.getBreakpointInfo(downloadXDownloadId, url, file.path)
        // When a retry can resume, sends the highest reported total again with speed 0, so the
        // callback keeps showing earlier progress before new offsets arrive.
        if (getBreakpointInfo != null && retryNum > 0) {
            if (mTempCurrSize != 0L) {
                retryRefreshProgress(
                    mTempCurrSize,
                    0,
                    ""
                )
            }
        }
        val newDownloadTask = OkDownloadStoreUtil.handleAndBuild(
            getBreakpointInfo,
            file,
            url,
            DownloadAppTaskHelper.getDownloadTaskBuilder(url, file), "downloadApp->"
        )
        DlInstLog.i(TAG, "buildTask: newDownloadTask.id = ${newDownloadTask.id}")
        downloadTaskInfo.xDownloadId = newDownloadTask.id
        updateXDownloadId(newDownloadTask.id, index)
        return newDownloadTask
    }

    /**
     * Cancels a run of the same task already active in the dispatcher before starting, so one id
     * is not executed twice. The IP set is cleared for every attempt.
     */
    private fun startOkDownloadTask(downloadTask: DownloadTask) {
        if (OkDownload.with().downloadDispatcher().isRunning(downloadTask)) {
            val isCanceled =
                OkDownload.with().downloadDispatcher().cancel(downloadTask)
            DlInstLog.i(TAG, "execute: task executing before cancel :$isCanceled")
        }
        DlInstLog.d(
            TAG,
            "taskId: ${mDownloadEventInfo.id} , index: $index" +
                    " ,url: ${downloadTask.url}"
        )
        okDownloadListener.curIpSet.clear()
        try {
            downloadTask.execute(okDownloadListener)
        } catch (e: Exception) {
            // An exception thrown from execute counts as a retry without going through error().
            // The message is stored and the task is dropped from the list, then execute()'s loop
            // sleeps and tries again.
            retryNum++
            okDownloadChecker?.appRetryAdd(downloadTask)
            curErrMsg = e.message.toString()
            DlInstLog.i(TAG, "execute Exception:${e.message}")
            removeFailedOkDownloadTask(downloadTask)
        }
    }

    /**
     * 下载失败，把失败的任务从当前任务列表中删除，用于重试
     */
    private fun removeFailedOkDownloadTask(downloadTask: DownloadTask) {
        // Matches on both id and filename, so other entries of the list stay.
        val removeList = ArrayList<DownloadTask>()
        for (task in curOkDownloadTasks) {
            if (task.id == downloadTask.id && task.filename == downloadTask.filename) {
                removeList.add(task)
            }
        }
        for (task in removeList) {
            curOkDownloadTasks.remove(task)
        }
    }

    @Synchronized
    private fun refreshProgress(currentOffset: Long, speed: Long, ip: String?) {
        // Adds the current file's offset to the bytes already done and never reports less than
        // before. Example: with mInitDlSize 5000 and mTempCurrSize 8000 after a failed attempt, an
        // offset of 1000 on a restart from zero gives 6000. So 8000 is reported again until the
        // offset passes 3000.
        var currentSize = mInitDlSize + currentOffset
        if (currentSize <= mTempCurrSize) {
            currentSize = mTempCurrSize
        }
        mTempCurrSize = currentSize
        mDownloadAppCallback.downloading(currentSize, speed, ip ?: "")

    }

    @Synchronized
    private fun retryRefreshProgress(currentSize: Long, speed: Long, ip: String?) {
        try {
            mDownloadAppCallback.downloading(currentSize, speed, ip ?: "")
        } catch (throwable: Throwable) {
            DlInstLog.e(TAG, "retryRefreshProgress---err" + throwable.message)
        }
    }

    /**
     * Fires only while the first remaining file is being fetched, so later files do not announce a
     * new start. Each retry of that first file calls it again.
     */
    private fun downloadStart() {
        if (index == 0) {
            mDownloadAppCallback.downloadStart()
        }
    }

    @Synchronized
    private fun completed(task: DownloadTask, ip: String?) {
        // Folds the last reported total into the base, so the next file's offsets add on top.
        // Example: a base of 5000 and a last report of 8000 make the next file's offset of 200
        // report 8200.
        mInitDlSize = mTempCurrSize
        val fileDownloaded = DlInstUtil.fileDownloaded(task.file)
        // Moving index forward and clearing the url manager and retryNum is what lets execute() go
        // on to the next file. The completed callback fires only after the last file.
        index++
        curDownloadUrlManager = null
        retryNum = 0
        DlInstLog.i(TAG, "taskId:${mDownloadEventInfo.id},completed index:$index")
        if (index >= downloadingTaskInfoList.size) {
            okDownloadChecker?.composeStat(mDownloadEventInfo, curIpCount)
            mDownloadAppCallback.completed(ip ?: "", fileDownloaded, task.url)
        }
    }

    @Synchronized
    private fun error(task: DownloadTask, cause: EndCause, realCause: Exception?, ip: String?) {
        var errorCodeMsg: Pair<Int, String>
        var msg: String? = if (realCause != null) realCause.message else ""
        DlInstLog.e(TAG, "error begin, cause=$cause, msg=$msg , ip = ${ip ?: ""}")
        errorCodeMsg = when {
            DownloadAppErrorHelper.getEndCauseRes(cause) != null -> {
                DownloadAppErrorHelper.getEndCauseRes(cause)!!
            }
            !NetworkUtil.isNetworkAvailable(BaseApplication.mApplicationContext) -> {
                Pair(
                    403,
                    "NETWORK_NOT_AVAILABLE"
                )
            }
            realCause == null -> {
                Pair(
                    -1,
                    "UNKNOWN"
                )
            }
            else -> {
                downloadSupportUtil.startDiagnose(task.url)

                // Counts the retry against the most recently added task.
                okDownloadChecker?.appRetryAdd(curOkDownloadTasks.last())
                retryNum++
                if (retryNum < realMaxRetryNum) {
                    curErrCode = DownloadAppErrorHelper.convertExceptionToErrorCode(realCause)
                    curErrMsg = msg ?: ""
                    val secondCode = DownloadAppErrorHelper.getSecondErrorCode(curErrCode, curErrMsg)
                    DlInstLog.i(
                        TAG,
                        "retry download! retryNum = $retryNum " +
                                " ,  taskId:${mDownloadEventInfo.id},index:$index,msg:${realCause.message} ${realCause.javaClass.name} , " +
                                "realMaxRetryNum = $realMaxRetryNum , curErrCode:$curErrCode , secondCode:$secondCode"
                    )
                    //综合错误码处理
                    curDownloadUrlManager?.handleError(
                        curErrCode,
                        task.url,
                        mDownloadEventInfo.pkgName
                    )
                    removeFailedOkDownloadTask(task)
                    return
                }
                DlInstLog.i(
                    TAG,
                    "MAX_RETRY! taskId: ${mDownloadEventInfo.id}  " +
                            ",index: $index ,msg: ${realCause.message} " +
                            "${realCause.javaClass.name}"
                )
                Pair(
                    DownloadAppErrorHelper.convertExceptionToErrorCode(realCause),
                    realCause.message ?: ""
                )
            }
        }
        // Ends execute()'s loop once the blocking run returns.
        isCanceled = true
        DlInstLog.e(TAG, "error end, msg= ${errorCodeMsg.second}")
        val secondCode = DownloadAppErrorHelper.getSecondErrorCode(errorCodeMsg.first, errorCodeMsg.second)
        okDownloadChecker?.composeStat(mDownloadEventInfo, curIpCount)
        mDownloadAppCallback.error(errorCodeMsg.first, secondCode, msg,ip ?: "", task.url)
    }

    /**
     * Every callback catches and logs any Throwable, so a failure in a handler is not thrown back
     * into the download library. Callbacks read and write the outer task's fields, such as
     * retryNum, curIp and curDownloadLinkInfo, directly.
     */
    inner class OkDownloadListener : DownloadListener4WithSpeed() {
        /**
         * Host IP of the latest connection, attached to progress, completion and error reports.
         */
        private var curIp: String? = null
        // Added to on download threads while stop() clears it on another, so every call is
        // synchronized.
        var curIpSet: MutableSet<String> = Collections.synchronizedSet(HashSet())

        override fun blockEnd(
            task: DownloadTask,
            blockIndex: Int,
            info: BlockInfo,
            blockSpeed: SpeedCalculator
        ) {
            try {
                DlInstLog.i(
                    TAG,
                    ": Thread->${Thread.currentThread().name}" +
                            "blockEnd, taskId:${task.id}"
                )
            }catch (throwable: Throwable){
                DlInstLog.e(TAG, " blockEnd---err" + throwable.message)
            }
        }

        override fun connectCreate(task: DownloadTask, conn: DownloadConnection) {
            try {
                DlInstLog.i(
                    TAG,
                    ": Thread->${Thread.currentThread().name}, " +
                            "connectCreate, taskId: ${task.id}, conn : $conn"
                )
                // Attaches the current link info and retry count to the connection for reporting.
                // connectTrialStart does the same.
                DownloadAppTaskHelper.injectLinkInfoForReport(
                    conn,
                    task,
                    retryNum,
                    curDownloadLinkInfo
                )
            }catch (throwable: Throwable){
                DlInstLog.e(TAG, " connectCreate---err" + throwable.message)
            }
        }

        override fun connectEnd(
            task: DownloadTask,
            blockIndex: Int,
            responseCode: Int,
            responseHeaderFields: Map<String, List<String>>,
            conn: DownloadConnection
        ) {
            try {
                DlInstLog.d(
                    TAG,
                    ": Thread->${Thread.currentThread().name}" +
                            "connectEnd, responseCode = $responseCode , taskId:${task.id}"
                )
                // Only this connection type exposes host and local IPs. A local IP is recorded
                // only when a host IP is present.
                if (conn is DlInsOkHttp3Connection) {
                    val hostIp: String? = conn.model.hostIp
                    val localIp: String? = conn.model.localIp
                    if (!TextUtils.isEmpty(hostIp)) {
                        curIp = hostIp
                        if (localIp.isNotNullAndEmpty()){
                            curIpSet.add(localIp!!)
                        }
                        DlInstLog.d(
                            TAG,
                            "connectEnd, taskId:${task.id} , curIp = $curIp , localIp = $localIp"
                        )
                    }
                }
            }catch (throwable: Throwable){
                DlInstLog.e(TAG, " connectEnd---err" + throwable.message)
            }

        }

        override fun connectStart(
            task: DownloadTask,
            blockIndex: Int,
            requestHeaderFields: Map<String, List<String>>,
            conn: DownloadConnection
        ) {
            try {
                DlInstLog.i(
                    TAG,
                    ": Thread->${Thread.currentThread().name}, connectStart, taskId: ${task.id}, blockIndex : $blockIndex"

                )
            }catch (throwable: Throwable){
                DlInstLog.e(TAG, " connectStart---err" + throwable.message)
            }
            // Each new connection resets the url manager's set of timed-out URLs. This runs
            // outside the try block.
            curDownloadUrlManager?.resetTimeOutUrlSet()
        }

        override fun connectTrialEnd(
            task: DownloadTask,
            responseCode: Int,
            responseHeaderFields: Map<String, List<String>>,
            conn: DownloadConnection
        ) {
            try {
                DlInstLog.i(
                    TAG,
                    ": Thread->${Thread.currentThread().name}" +
                            "connectTrialEnd , taskId:${task.id}"
                )
            }catch (throwable: Throwable){
                DlInstLog.e(TAG, " connectTrialEnd---err" + throwable.message)
            }
        }

        override fun connectTrialStart(
            task: DownloadTask,
            conn: DownloadConnection,
            requestHeaderFields: Map<String, List<String>>
        ) {
            try {
                DlInstLog.i(
                    TAG,
                    ": Thread->${Thread.currentThread().name}" +
                            "connectTrialStart , taskId:${task.id}"
                )
                DownloadAppTaskHelper.injectLinkInfoForReport(
                    conn,
                    task,
                    retryNum,
                    curDownloadLinkInfo
                )
            }catch (throwable: Throwable){
                DlInstLog.e(TAG, " connectTrialStart---err" + throwable.message)
            }
        }

        override fun infoReady(
            task: DownloadTask,
            info: BreakpointInfo,
            fromBreakpoint: Boolean,
            model: Listener4SpeedAssistExtend.Listener4SpeedModel
        ) {
            try {
                DlInstLog.i(
                    TAG,
                    ": Thread->${Thread.currentThread().name}" +
                            "infoReady, taskId:${task.id}"
                )
            }catch (throwable: Throwable){
                DlInstLog.e(TAG, " infoReady---err" + throwable.message)
            }
        }

        override fun progress(
            task: DownloadTask,
            currentOffset: Long,
            taskSpeed: SpeedCalculator
        ) {
            try {
                DlInstLog.i(
                    TAG,
                    ": Thread->${Thread.currentThread().name}" +
                            "progress, currentOffset = $currentOffset , taskSpeed = ${taskSpeed.bytesPerSecondAndFlush}, taskId:${task.id}"
                )
                // checkSpeed gets the raw total, base plus offset, not the clamped figure sent to
                // the callback.
                refreshProgress(currentOffset, taskSpeed.bytesPerSecondAndFlush, curIp)
                //下载过程中检查下载速度情况
                okDownloadChecker?.checkSpeed(
                    curOkDownloadTasks,
                    taskSpeed.bytesPerSecondAndFlush, mDownloadEventInfo, mInitDlSize + currentOffset
                )
            }catch (throwable: Throwable){
                DlInstLog.e(TAG, " progress---err" + throwable.message)
            }
        }

        override fun progressBlock(
            task: DownloadTask,
            blockIndex: Int,
            currentBlockOffset: Long,
            blockSpeed: SpeedCalculator
        ) {

            try {
                // Any block progress resets the retry budget. A file only gives up after
                // realMaxRetryNum failures with no progress in between.
                retryNum = 0
                DlInstLog.i(
                    TAG,
                    ": Thread->${Thread.currentThread().name}" +
                            "progressBlock, taskId = ${task.id} , blockIndex: $blockIndex , " +
                            "currentBlockOffset = $currentBlockOffset , " +
                            "blockSpeed = ${blockSpeed.speed()}" + ", realMaxRetryNum = ${realMaxRetryNum}"
                )
            }catch (throwable: Throwable){
                DlInstLog.e(TAG, " progressBlock---err" + throwable.message)
            }
        }

        override fun taskEnd(
            task: DownloadTask,
            cause: EndCause,
            realCause: Exception?,
            taskSpeed: SpeedCalculator
        ) {
            try {
                DlInstLog.i(
                    TAG,
                    ": Thread->${Thread.currentThread().name}, " +
                            "taskEnd, taskId:${task.id}, cause = $cause"
                )

                // Every cause other than COMPLETED, including CANCELED, goes through error(). The
                // listed branch and the else branch do the same thing.
                when (cause) {
                    EndCause.COMPLETED -> {
                        completed(task, curIp)
                    }
                    EndCause.CANCELED, EndCause.ERROR, EndCause.PRE_ALLOCATE_FAILED, EndCause.FILE_BUSY, EndCause.SAME_TASK_BUSY -> {
                        error(task, cause, realCause, curIp)
                    }
                    else -> {
                        error(task, cause, realCause, curIp)
                    }
                }
            }catch (throwable: Throwable){
                DlInstLog.e(TAG, " taskEnd---err" + throwable.message)
            }
        }

        override fun taskStart(task: DownloadTask) {
            try {
                DlInstLog.i(
                    TAG,
                    ": Thread->${Thread.currentThread().name}" +
                            "taskStart, taskId:${task.id}"
                )
                downloadStart()
            }catch (throwable: Throwable){
                DlInstLog.e(TAG, " taskStart---err" + throwable.message)
            }
        }
    }

}
