package com.hihonor.gamecenter.download.core

import android.text.TextUtils
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.download.db.BlockInfoBean
import com.hihonor.gamecenter.download.db.DownloadBlockInfos
import com.hihonor.gamecenter.download.exception.HttpResponseException
import com.hihonor.gamecenter.download.exception.PacketLossException
import com.hihonor.gamecenter.download.http.HttpUtils
import com.hihonor.gamecenter.download.task.BaseDownloadTask
import com.hihonor.gamecenter.download.utils.Constants
import com.hihonor.gamecenter.download.utils.DownloadDataHelper
import com.hihonor.gamecenter.download.utils.DownloadErrorCode
import com.hihonor.gamecenter.download.utils.ShareDirFileHelper
import com.hihonor.gamecenter.download.utils.apkFile
import com.hihonor.gamecenter.download.utils.apkTmpFile
import com.hihonor.gamecenter.download.utils.calculateCoroutinesNumber
import com.hihonor.gamecenter.download.utils.contentLength
import com.hihonor.gamecenter.download.utils.isPatchFileExists
import com.hihonor.gamecenter.download.utils.renameAllApkFile
import com.hihonor.gamecenter.download.utils.renameApkFile
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.LongAdder
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response
import unnamed.MiscHelperUtils

/**
 * <p> 多分段, 多协程下载</p>
 * <p> Multi-segment, multi-coroutine download</p>
 */
internal class MultiDownloader(downloadTask: BaseDownloadTask) : MultiOutputStream(downloadTask) {
    /**
     * 协程数
     * Number of coroutines
     */
    private var mCoroutinesNumber = Constants.coroutinesCount


    /**
     * 计算已下载的大小, 用于显示中断时候已下载大小
     * Calculate the downloaded size, used to display the downloaded size when interrupted
     */
    private fun calculateAlreadyDownloadSize(contentLength: Long): Long {
        //There is no need to calculate for a single apk without segment information
        if (curBlockInfoMap.isEmpty() && isSingleApk()) {
            return 0L
        }

        // Sum of the sizes still to be downloaded in all segments
        val intervalSize = (0 until mCoroutinesNumber).sumOf { index ->
            // Remaining size of a known segment
            curBlockInfoMap[index]?.run {
                // end - start is counted as the bytes still missing in a saved block. Negative
                // values count as 0.
                return@sumOf (end - start).coerceAtLeast(0)
            }
            // Download part not divided
            val interval = contentLength / mCoroutinesNumber
            interval //Return to the block size directly
        }


        return if (isSingleApk()) { //Single file
            totalFileSize - intervalSize
        } else {  // Add the size of apk files before the current index
            // Sizes of the files before urlIndex, plus the done part of the current file.
            param.beforeIndexFileSize(urlIndex) + (contentLength - intervalSize)
        }
    }


    /**
     * <p> 下载出错</p>
     * <p> Download error</p>
     */
    private suspend fun downloadFailure(e: Throwable) {
        isDownloading = false
        GCLog.e("XDownload", "$pkgVerName downloadDeferred Exception: $e")
        // The kotlinx CancellationException is this same class, so coroutine cancellation pauses
        // instead of failing.
        if (e is CancellationException) {
            onPause()
        } else {
            onFailure(e)
        }
    }

    /**
     * <p> 下载成功, 将全部apk文件重命名</p>
     * <p> The download is successful, rename all apk files</p>
     *
     */
    private suspend fun downloadFinish() {
        try {
            //The final apk or patch files already exist
            if (param.isAllApkFilesExists || param.isPatchFilesExists) {
                onCompleted()
                return
            }
            if (!renameAllApkFile(param)) {
                GCLog.e("XDownload", "$pkgVerName dismiss .apk error!")
                val failedCode = DownloadErrorCode.DOWNLOAD_FAILED_DISMISS_BUNDLE_PACKET.code
                onFailure(errorCode = failedCode)
                return
            }
            onCompleted()
        } catch (e: Throwable) {
            GCLog.e("XDownload", "$pkgVerName downloadFinish onFailure:$e")
            downloadFailure(e)
        }
    }

    /**
     * <p>下载下一个url </p>
     * <p> download next url </p>
     *
     */
    private suspend fun downloadNextUrl() {
        urlIndex++
        curBlockInfoMap.clear()
        startLengthMap.clear()
        DownloadDataHelper.updateDownloadUrl(pkgVerName, curUrl)
        GCLog.d("XDownload", "$pkgVerName nextDownload index: $urlIndex ,count: ${getApkCount()}")
        //Download requires fileSize first and then continue
        val curContentLength = getCurContentLength() ?: return

        // 4.Open a coroutine to download, check the break point and download
        startRangeDownload(curContentLength)
    }


    private fun getApkCount() = param.urls!!.size


    /**
     * <p> 获取当前文件长度</p>
     * <p> Gets the length of the current file</p>
     *
     */
    private suspend fun getCurContentLength(): Long? {
        var curContentLength = param.fileSizeByIndex(urlIndex)
        // Download requires fileSize first and then continue
        if (curContentLength == null || curContentLength == 0L) {
            //If the fileSize of the request is empty, you need to request the download start fileSize
            GCLog.e("XDownload", "urlIndex:$urlIndex contentLength null ,request net contentLength")
            curContentLength = (requestDownload() ?: return null).run {
                contentLength()  // Get fileSize from the request
            }
        }

        //There is a possibility that fileSize is still empty
        if (curContentLength == null) {
            GCLog.e("XDownload", "download contentLength null")
            val failedCode =
                DownloadErrorCode.DOWNLOAD_BEFORE_CHECK_FAILED_CONTENT_LENGTH_ERROR.code
            onFailure(errorCode = failedCode)
        }
        return curContentLength
    }

    /**
     * <p> 获取当前文件的分段信息</p>
     * <p> get the fragment information of the current file</p>
     *
     */
    private suspend fun getDownloadBlockInfos(): DownloadBlockInfos? =
        DownloadDataHelper.findDownloadBlockInfos(param.tag())

    /**
     * <p> 是否存在缓存文件</p>
     * <p> Is there a cached file</p>
     * @param[index] If not set, use index 0
     */
    private fun isCacheFileExists(index: Int = 0): Boolean {
        //Just check if the download is complete, or if the break is downloading
        return if (param.isDiff) {
            isPatchFileExists(param.pkgName, param.versionCode)
        } else apkTmpFile(pkgVerName, index).exists() || apkFile(pkgVerName, index).exists()
    }


    /**
     * <p>是否为单个文件</p>
     */
    private fun isSingleApk(): Boolean {
        return getApkCount() == 1

    }

    /**
     * <p> 获取文件分段的断点信息, 支持从某个索引开始断点下载</p>
     * <p> Gets segmented breakpoint information of the file, and supports breakpoint download from an index</p>
     *
     */
    private suspend fun queryBreakpointInfo() {
        GCLog.i("XDownload", "$pkgVerName queryBreakpointInfo start ,isDownloading:$isDownloading")
        //If it is already downloading, you do not need to initialize again
        if (isDownloading) {
            return
        }
        urlIndex = 0
        downloadFinishSize = 0L
        curBlockInfoMap.clear()
        startLengthMap.clear()
        val blockInfos = getDownloadBlockInfos() ?: return
        if (!param.isDiff) {
            // Determine all the URLs of the download sequence
            for (i in param.urls!!.indices) {
                val curUrl = param.urls!![i]
                //Check whether the downloaded url is the current downloaded url
                if (TextUtils.equals(blockInfos.downloadInfo.downloadUrl, curUrl)
                    && blockInfos.downloadInfo.state != DownloadStatus.COMPLETED.status
                ) {
                    // Set the urlIndex and add the current breakpoint coordinates
                    urlIndex = i
                    //The segmentation information can only be used if there is a cache file
                    if (isCacheFileExists(i)) {
                        blockInfos.blockInfoList.forEach {
                            curBlockInfoMap[it.index] = it
                        }
                    }
                    GCLog.d("XDownload", "queryBreakpointInfo $pkgVerName urlIndex:$i ")
                    break
                } else if (!isCacheFileExists(i)) { // No cached file for this index, stop here
                    GCLog.d(
                        "XDownload",
                        "queryBreakpointInfo $pkgVerName urlIndex:$i ,apkTmpFile !exists"
                    )
                    break
                }
                // If the apkTmpFile exists but curBlockInfoMap is empty, delete the cache file
                else if (curBlockInfoMap.isEmpty()) {
                    apkTmpFile(pkgVerName, i).delete()
                    GCLog.i(
                        "XDownload",
                        "queryBreakpointInfo $pkgVerName urlIndex:$i ," +
                                "apkTmpFile exists but curBlockInfoMap isEmpty delete file"
                    )
                }
            }
        } else {
            //Incremental files can be resumed when interrupted
            if (isCacheFileExists()) {
                blockInfos.blockInfoList.forEach {
                    curBlockInfoMap[it.index] = it
                }
            }
            GCLog.d("XDownload", "$pkgVerName diffApk")
        }

        //The number of coroutines is based on how many fragments were previously available
        if (curBlockInfoMap.size > 0) {
            // Reusing the saved block count keeps indices 0 until n aligned with the stored
            // blocks. startRangeDownload only recalculates the count when the map is empty.
            mCoroutinesNumber = curBlockInfoMap.size
        }
    }

    /**
     * <p> 发送下载请求, 判断请求结果</p>
     * <p> Send download request and judge the request result</p>
     */
    private suspend fun requestDownload(): Response<ResponseBody>? {
        return try {
            HttpUtils.request(curUrl, Constants.RANGE_HEADER)
        } catch (exception: Exception) {
            // Cancellation is not reported as a failure. It still returns null.
            if (exception !is CancellationException) {
                GCLog.e("XDownload", "download request Exception: $exception")
                onFailure(exception)
            }
            null
        }.apply {
            // Check if the response is successful
            this?.let { response ->
                if (!response.isSuccessful) {
                    GCLog.e("XDownload", "response is fail:$response")
                    // The failure message is the HTTP message followed by the status code.
                    val httpException = "${response.message()}${response.code()}"
                    onFailure(HttpResponseException(httpException))
                    return null
                }
            }
        }
    }

    /**
     * <p> 开始协程分段下载</p>
     * <p> Start the coroutine segment download</p>
     * @param contentLength 该文件分段的总长度,用于判断末尾
     */
    @Suppress("DeferredResultUnused")
    private suspend fun startRangeDownload(contentLength: Long) {
        //First determine the number of coroutines
        if (curBlockInfoMap.isEmpty()) {
            mCoroutinesNumber = calculateCoroutinesNumber(contentLength)
        }

        // Only calculate the downloaded size if it has not been set yet
        if (downloadFinishSize == 0L) {
            withContext(Dispatchers.Main) {
                //Calculate the size of the interrupted download to show the amount of data downloaded so far based on the download segments
                downloadFinishSize = calculateAlreadyDownloadSize(contentLength)
            }
        }
        resetRefreshTime()
        GCLog.d(
            "XDownload", "$pkgVerName startDownload index:$urlIndex " +
                    ",contentLength: $contentLength ,mDownloadingSize:$downloadFinishSize " +
                    ",mCoroutinesNumber:$mCoroutinesNumber"
        )

        // Create an async coroutine with LAZY start mode to ensure that these coroutines are not executed directly
        val deferreds = mutableListOf<Deferred<Unit>>()
        for (index in 0 until mCoroutinesNumber) {
            // LAZY start means no segment runs before the whole list is built. awaitAll starts
            // them all and rethrows the first failure.
            val task = downloadTask.taskIoScope.async(start = CoroutineStart.LAZY) {
                // fileSize
                val start: Long
                val end: Long
    
                //Indicates that you need to continue from the breakpoint
                if (curBlockInfoMap.containsKey(index)) {
                    start = curBlockInfoMap[index]?.start ?: 0
                    end = curBlockInfoMap[index]?.end ?: 0
                } else { //Sharding from scratch
                    // Fresh split of the file into equal shares, multiplying before dividing so
                    // the remainder lands in the last share. For example, 1000 bytes over 3
                    // coroutines gives 0-333, 333-666 and 666-1000. Each end equals the next
                    // start, and the last end equals contentLength.
                    start = index * contentLength / mCoroutinesNumber
                    end = (index + 1) * contentLength / mCoroutinesNumber
                }
    
                //Limit end to contentLength and start to end
                val minEnd = if (end >= contentLength) contentLength else end
                val minStart = if (start > minEnd) minEnd else start
                GCLog.d("XDownload", "coroutine $index --->( $minStart - $minEnd )")
                val progressCountLength = LongAdder()
                // Store download data for each segment
                progressCountLength.add(minStart)
                startLengthMap[index] = progressCountLength
    
                // Create coordinate information
                val infoBean = BlockInfoBean(pkgVerName, index, minStart, minEnd)
                // The block is stored before any bytes are fetched, so a resume always finds an
                // entry for every index that was started.
                curBlockInfoMap[index] = infoBean
                DownloadDataHelper.insertOrUpdateBlockInfo(infoBean)
                // Download start coordinates are below end coordinates, indicating that they are not finished
                if (minStart < minEnd) {
                    // 3.startDownload
                    rangeDownload(index, minStart, minEnd)
                }
            }
            deferreds.add(task)
        }
        MiscHelperUtils.logDebugInt("deferredList awaitAll size: ",deferreds.size,"XDownload")
        deferreds.awaitAll()
        GCLog.d("XDownload", "deferredList awaitAll end index: $urlIndex")
        //All segments have finished
        if (!isTaskActive || !isDownloading) { //If the task ends unexpectedly, ignore the packet loss and report the cancellation
            GCLog.e("XDownload", "task is canceled return")
            val futureFailedCode = DownloadErrorCode.DOWNLOAD_FAILED_UNEXPECTED_CANCELED.code
            onFailure(errorCode = futureFailedCode)
            return
        }
        if (!isPacketLoss) {
            //Rename the finished file so it is not downloaded again
            renameApkFile(param, urlIndex)
            if (urlIndex < getApkCount() - 1) {
                // Recurses into the next url. The segment maps are cleared there because block
                // indices are per file.
                downloadNextUrl()
            } else {
                // Download completion callback
                downloadFinish()
            }
        } else {
            GCLog.e("XDownload", "$pkgVerName packet loss!")
            onFailure(PacketLossException())
        }
    }

    /**
     * <p> 开始下载</p>
     * <p>start download</p>
     */
    suspend fun download(): Boolean {
        //Prepare segment information first
        queryBreakpointInfo()

        //Return false if the content length cannot be obtained
        val curContentLength = getCurContentLength() ?: return false
        // totalFileSize is never smaller than the size reported by param.
        totalFileSize = curContentLength.coerceAtLeast(param.totalFileSize())
        GCLog.i("XDownload", "download totalFileSize: $totalFileSize ,urlCount: ${getApkCount()}")

        // If it is already downloading, just treat it as successful and return
        if (isDownloading) {
            GCLog.e("XDownload", "task is running! return")
            return true
        }
        try {
            //Start callback
            onStart(true)
            //Multithread file download fragment
            // 1.Create directory
            ShareDirFileHelper.createFileParentPath(param.pkgName)
            // Open a coroutine to download, check the break point and download
            startRangeDownload(curContentLength)
        } catch (throwable: Throwable) {
            downloadFailure(throwable)
        }
        return true
    }
}
