/*
 * Downloads byte ranges of one file in parallel coroutines, each known by an index, and writes
 * each range straight into the output file at its own offset. rangeDownload reads a range into a 1
 * MiB buffer and flushes it to a RandomAccessFile. After each flush, writeProgressToDatabase
 * advances the block's position in startLengthMap and curBlockInfoMap, saves it, and adds to a
 * shared byte counter. syncProcess turns that counter into progress and speed at most once per
 * second, under a mutex. Retryable failures restart the range from the saved position, up to three
 * times in a row per index, and isPacketLoss then checks that every block reached its end.
 */
package com.hihonor.gamecenter.download.core

import android.os.SystemClock
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.download.db.BlockInfoBean
import com.hihonor.gamecenter.download.exception.OutputStreamNullException
import com.hihonor.gamecenter.download.http.HttpUtils
import com.hihonor.gamecenter.download.task.BaseDownloadTask
import com.hihonor.gamecenter.download.utils.DownloadDataHelper
import com.hihonor.gamecenter.download.utils.DownloadStatusUtils
import com.hihonor.gamecenter.download.utils.closeQuietly
import com.hihonor.gamecenter.download.utils.getOutputFile
import com.hihonor.gamecenter.download.utils.isNetworkAvailable
import com.hihonor.gamecenter.download.utils.ratio
import java.io.BufferedInputStream
import java.io.InputStream
import java.io.RandomAccessFile
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.LongAdder
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import unnamed.LogRegistryHelper.Companion.logErrorThrowable
import unnamed.MiscHelperUtils.unwrapResultException

@Suppress("NestedBlockDepth")
abstract class MultiOutputStream(downloadTask: BaseDownloadTask) : DownloaderMonitor(downloadTask) {

    companion object {
        /**
         * Maximum consecutive retries per coroutine index. The count is cleared whenever that
         * index flushes data, so only failures with no progress in between add up.
         */
        private const val RETRY_COUNT = 3
        /**
         * Wait in milliseconds before each retry.
         */
        private const val RETRY_TIME = 1000L
    }

    /**
     * Next file position to write for each coroutine index. Each flush advances it and a retry
     * restarts from it, so startRetry gives up if the index has no entry.
     */
    val startLengthMap = ConcurrentHashMap<Int, LongAdder>()
    /**
     * Block records keyed by coroutine index. After each flush their start is set to the matching
     * startLengthMap value, and isPacketLoss compares that start with end.
     */
    var curBlockInfoMap = ConcurrentHashMap<Int, BlockInfoBean>()

    // 重试次数
    private val mRetryNumMap = ConcurrentHashMap<Int, LongAdder>()

    /**
     * Opens the output file in "rwd" mode, where each content write goes synchronously to storage,
     * positioned at start so each range writes into its own region. If opening fails, the
     * throwable from unwrapResultException is logged and rethrown; when it yields none,
     * OutputStreamNullException is thrown instead.
     */
    private fun getOutputStream(start: Long): RandomAccessFile {
        return runCatching {
            val outputFile = getOutputFile(param, urlIndex)
            RandomAccessFile(outputFile, "rwd").also {
                it.seek(start)
            }
        }.getOrElse {
            unwrapResultException(it)?.let { throwable ->
                logErrorThrowable("getOutputStream onFailure:", throwable, "XDownload")
                throw throwable
            } ?: throw OutputStreamNullException()
        }
    }

    /**
     * Holds the uptime of the last progress report; it is set by a reset followed by an add.
     */
    private val mLastSyncTimestamp = LongAdder()
    /**
     * Milliseconds since the last report. Before the timestamp is first set this equals the full
     * uptime, so the first sync passes the one-second gate.
     */
    private val syncTimeDiff get() = SystemClock.uptimeMillis() - mLastSyncTimestamp.sum()
    /**
     * Bytes flushed by all coroutines since the last report; syncProcess reads it and subtracts
     * what it reported.
     */
    private val mUnitIncreaseLength = LongAdder()
    /**
     * Serializes syncProcess so only one coroutine reports per interval.
     */
    private val mMutex = Mutex()

    /**
     * Retries only when the exception is classed as retryable and the network is available.
     */
    private fun isRetryException(e: Exception): Boolean {
        return DownloadStatusUtils.isDownloadingRetry(e) && isNetworkAvailable()
    }

    private fun resetRetryNum(coroutineIndex: Int) {
        if (mRetryNumMap.containsKey(coroutineIndex)) {
            mRetryNumMap.remove(coroutineIndex)
        }
    }

    /**
     * The first failure for an index creates its counter at zero, and each call then increments
     * it, so the fourth call in a row returns false. On success it re-enters rangeDownload from
     * the saved position to the same end, so the retry runs nested inside the failing call.
     */
    private suspend fun startRetry(end: Long, coroutineIndex: Int): Boolean {
        var retry = 0
        mRetryNumMap[coroutineIndex]?.also {
            retry = it.sum().toInt()
        } ?: run {
            mRetryNumMap[coroutineIndex] = LongAdder()
        }
        if (retry >= RETRY_COUNT) {
            return false
        }
        mRetryNumMap[coroutineIndex]?.increment()
        val start = startLengthMap[coroutineIndex] ?: return false
        GCLog.i("XDownload", "$pkgVerName ,start retry: $coroutineIndex-$retry")
        rangeDownload(coroutineIndex, start.sum(), end)
        return true
    }

    /**
     * Reports only while downloading, at least one second after the previous report and only when
     * bytes arrived. Errors are logged, not thrown.
     */
    private suspend fun syncProcess() {
        runCatching {
            mMutex.withLock {
                if (!isDownloading) return@withLock
                val interval = syncTimeDiff
                if (interval < 1000L) return@withLock
                val increase = mUnitIncreaseLength.sum()
                if (increase == 0L) return@withLock
                // This subtracts the sum read into increase from the shared byte counter, so bytes
                // counted after the read are kept for the next sync.
                mUnitIncreaseLength.add(-increase)
                mLastSyncTimestamp.reset()
                mLastSyncTimestamp.add(SystemClock.uptimeMillis())
                downloadFinishSize += increase
                // Speed in KB per second, rounded to two decimals: 2,097,152 bytes over 2000 ms
                // gives 2048 / 2 = 1024.0.
                val speed = ((increase / 1024f) / (interval / 1000f) * 100).roundToInt() / 100f
                // Progress is capped at 99 here, so this path never reports completion.
                val progress = downloadFinishSize.ratio(totalFileSize).toInt().let {
                    if (it >= 99) 99 else it
                }

                GCLog.d(
                    "XDownload",
                    "$pkgVerName -> $progress% " +
                        ",${speed}kb/s " +
                        ",increase:$increase ,interval:${interval}ms"
                )
                onProgress(downloadFinishSize, progress, speed)
            }
        }.getOrElse {
            logErrorThrowable("sendProcess onFailure:", it, "XDownload")
        }
    }

    /**
     * Called only after the bytes are written, so the saved start never points past data in the
     * file. Clearing the retry count last gives a retry that made progress a fresh budget.
     */
    private suspend fun writeProgressToDatabase(coroutineIndex: Int, offset: Int) {
        mUnitIncreaseLength.add(offset.toLong())
        startLengthMap[coroutineIndex]?.also { start ->
            start.add(offset.toLong())
            curBlockInfoMap[coroutineIndex]?.also {
                it.start = start.sum()
                DownloadDataHelper.updateBlockInfo(pkgVerName, coroutineIndex, it.start)
            }
        }
        syncProcess()
        resetRetryNum(coroutineIndex)
    }

    /**
     * Restarts the speed interval from now and drops bytes not yet counted.
     */
    fun resetRefreshTime() {
        mLastSyncTimestamp.reset()
        mLastSyncTimestamp.add(SystemClock.uptimeMillis())
        mUnitIncreaseLength.reset()
    }

    /**
     * Streams bytes start to end of curUrl into the file from position start, on the IO
     * dispatcher.
     */
    suspend fun rangeDownload(coroutineIndex: Int, start: Long, end: Long) =
        withContext(Dispatchers.IO) {
            var offset = 0 // 已下载长度
            var curTime = System.currentTimeMillis()
            // The 8 KB read buffer is copied into the 1 MiB write buffer byteArray.
            val curByteArray = ByteArray(8192)
            val byteArray = ByteArray(1048576)
            var r: RandomAccessFile? = null
            var inputStream: InputStream? = null
            try {
                inputStream =
                    BufferedInputStream(
                        HttpUtils.getRangeInputStream(
                            curUrl,
                            start,
                            end
                        )
                    )

                r = getOutputStream(start)
                var length: Int
                // The loop also stops when the task stops being active or downloading; the
                // buffered remainder is still flushed below.
                while (inputStream.read(curByteArray).also { length = it } > 0 && isTaskActive && isDownloading) {
                    // Flushing before the copy keeps byteArray from overflowing: with offset
                    // 1,044,480 and an 8192-byte read, 1,052,672 exceeds 1,048,576, so the buffer
                    // is written first. Otherwise it flushes once more than a second has passed
                    // since the last flush.
                    if (offset + length > 1048576 ||
                        System.currentTimeMillis() > curTime + 1000L
                    ) { // 缓冲区池已满  或者执行到另外一个秒

                        if (offset > 0) {
                            val outputStream = r
                            outputStream.write(byteArray, 0, offset)
                            curTime = System.currentTimeMillis()
                            // 同步写入本地的进度
                            writeProgressToDatabase(coroutineIndex, offset)
                            // 缓冲区重置
                            offset = 0
                        }
                    }
                    System.arraycopy(curByteArray, 0, byteArray, offset, length)
                    offset += length
                }

                // 下载剩余
                if (offset > 0) {
                    val td = r
                    td.write(byteArray, 0, offset)
                    writeProgressToDatabase(coroutineIndex, offset)
                }
            } catch (e: Exception) {
                GCLog.e(
                    "XDownload",
                    "$pkgVerName coroutineIndex:$coroutineIndex rangeDownload Exception: $e offset: $offset"
                )
                // 尝试最后一次完成的缓存写入
                if (offset > 0) {
                    val td = r
                    // This runs only when the file was opened. Saving these bytes lets a retry
                    // resume after them instead of downloading them again.
                    if (td != null) {
                        td.write(byteArray, 0, offset)
                        writeProgressToDatabase(coroutineIndex, offset)
                    }
                    offset = 0
                }
                closeQuietly(inputStream)
                closeQuietly(r)
                // A non-retryable error, a stopped download or an exhausted retry count all
                // rethrow the original exception to the caller.
                if (isRetryException(e) && isDownloading) {
                    run {
                        // 延迟1秒后重试
                        delay(RETRY_TIME)
                        if (!startRetry(end, coroutineIndex)) {
                            throw e
                        }
                    }
                } else {
                    throw e
                }
            } finally {
                closeQuietly(inputStream)
                closeQuietly(r)
            }
        }

    /**
     * 丢包检测
     */
    val isPacketLoss: Boolean get() {
        // No blocks at all counts as loss.
        if (curBlockInfoMap.isEmpty()) run {
            GCLog.e("XDownload", "packetLoss curBlockInfoMap empty")
            return true
        }
        // Expects indexes 0 to size-1, and a missing index counts as loss. A block passes when
        // start is within one byte of end: with end 1000, start 999 passes but 998 fails.
        for (i in 0 until curBlockInfoMap.size) {
            curBlockInfoMap[i]?.also { bean ->
                // 允许1个字节的差值
                if (abs(bean.end - bean.start) > 1L) {
                    return true
                }
            } ?: run {
                return true
            }
        }
        return false
    }
}
