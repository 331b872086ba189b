/*
 * Writes each log entry to a file on disk from one background handler thread. log() formats the
 * message, appends any stack trace, counts the entry and posts it in a Bundle to DiskHandler.
 * handleMessage reads the last directory path from preferences and asks the file creator whether a
 * new directory is needed. It then optionally nests a classifier subdirectory, appends the text to
 * the creator's file and runs the cleaner. When a new directory was made, the previous one is
 * reported and passed to the upload strategy, in order on the same looper.
 */
package com.hihonor.hm.logger.core.strategy.disk

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.util.Log

import com.hihonor.hm.logger.api.log.LogPrinter
import com.hihonor.hm.logger.upload.strategy.UploadStrategy
import com.hihonor.hm.logger.util.FileUtils
import com.hihonor.hm.logger.util.LogPrefsUtils
import com.hihonor.hm.logger.core.config.LogConfigManager
import com.hihonor.hm.logger.core.report.CollectReportHelper
import com.hihonor.hm.logger.core.report.ScheduledReportHelper
import com.hihonor.hm.logger.core.strategy.ILogStrategy
import com.hihonor.hm.logger.core.strategy.disk.classifier.ILogDirClassifier
import com.hihonor.hm.logger.core.strategy.disk.cleaner.IFileCleaner
import com.hihonor.hm.logger.core.strategy.disk.cleaner.SpaceFileCleaner
import com.hihonor.hm.logger.core.strategy.disk.creator.EachLaunchCreator
import com.hihonor.hm.logger.core.strategy.disk.creator.IFileCreator
import com.hihonor.hm.logger.core.strategy.disk.header.LogFileHeader
import com.hihonor.hm.logger.core.strategy.format.LogFormatter
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException

import unnamed.HandlerThreadHelper

/**
 * 落盘输出策略，根据 [IFileCreator]、[IFileCleaner] 提供的能力进行落盘处理。
 *
 * @param builder 构造配置的 [Builder]
 * @property formatter 日志格式化工具
 * @property mFileCreator 文件创建器
 * @property mFileCleaner 文件清理器
 * @property mDiskCallBack 结果回调接口
 * @property mLogDirClassifier 日志目录分类器
 * @property mUploadStrategy 上传策略，为 Null 时表示不上传
 */
@Suppress("TooManyFunctions")
class DiskStrategy private constructor(builder: Builder) : ILogStrategy {

    /**
     * Null means the raw message is written unformatted.
     */
    private var formatter: LogFormatter? = builder.formatter
    /**
     * Falls back to EachLaunchCreator and SpaceFileCleaner when the builder supplies none.
     */
    private var mFileCreator: IFileCreator = builder.fileCreator ?: EachLaunchCreator()
    private var mFileCleaner: IFileCleaner = builder.fileCleaner ?: SpaceFileCleaner()
    private var mLogDirClassifier: ILogDirClassifier? = builder.logDirClassifier
    /**
     * When null, no system log is written and no old directory is uploaded.
     */
    private var mUploadStrategy: UploadStrategy? = builder.uploadStrategy
    private var mDiskCallBack: DiskCallBack? = builder.diskCallBack

    /**
     * Lazy, so the thread is not created until mHandler is first accessed by a log call.
     */
    private val mHandlerThread: HandlerThread by lazy {
        HandlerThreadHelper.newHandlerThread("DiskStrategy")
    }

    /**
     * All entries go through this single handler, so handleMessage processes them one at a time in
     * posting order.
     */
    private val mHandler: Handler by lazy {
        DiskHandler(mHandlerThread.looper)
    }

    /**
     * 将 Log 日志打包进行异步处理
     *
     * @param priority 日志优先级
     * @param tag 日志 TAG
     * @param message 日志消息
     */
    private fun sendToHandleThread(priority: Int, tag: String, message: String) {
        // These keys must match the ones read back in handleMessage.
        val bundle = Bundle()
        bundle.putInt("priority", priority)
        bundle.putString("tag", tag)
        bundle.putString("message", message)
        mHandler.obtainMessage()
            .apply { data = bundle }
            .also { mHandler.sendMessage(it) }
    }

    /**
     * Log 打印核心方法
     *
     * @param priority 日志优先级
     * @param tag 日志 TAG
     * @param message 日志消息
     * @param tr 日志异常（null 表示不打印异常信息）
     */
    override fun log(priority: Int, tag: String, message: String, tr: Throwable?) {

        // If the formatter is null or returns null, the original message is used. A non-null tr
        // then adds a newline and its stack trace.
        var realMsg = formatter?.formatLog(priority, tag, message) ?: message
        realMsg = tr?.let { realMsg + "\n" + Log.getStackTraceString(it) }
            ?: realMsg

        // Counted on the caller's thread before queuing. The matching finish is recorded on the
        // handler thread after the write.
        ScheduledReportHelper.recordDiskLogAdd()

        sendToHandleThread(priority, tag, realMsg)
    }

    /**
     * [DiskStrategy] builder
     */
    class Builder {

        internal var formatter: LogFormatter? = null
        internal var fileCreator: IFileCreator? = null
        internal var fileCleaner: IFileCleaner? = null
        internal var diskCallBack: DiskCallBack? = null
        internal var logDirClassifier: ILogDirClassifier? = null
        internal var uploadStrategy: UploadStrategy? = null
        fun setFormatter(formatter: LogFormatter) = apply { this.formatter = formatter }
        /**
         * Passing null clears the creator, and the strategy then uses EachLaunchCreator.
         */
        fun setFileCreator(fileCreator: IFileCreator?) = apply { this.fileCreator = fileCreator }
        fun setFileCleaner(fileCleaner: IFileCleaner) = apply { this.fileCleaner = fileCleaner }
        fun setDiskCallBack(diskCallBack: DiskCallBack) = apply { this.diskCallBack = diskCallBack }
        fun setLogDirClassifier(classifier: ILogDirClassifier?) =
            apply { this.logDirClassifier = classifier }

        fun setUploadStrategy(uploadStrategy: UploadStrategy?) =
            apply { this.uploadStrategy = uploadStrategy }

        fun build() = DiskStrategy(this)
    }

    /**
     * handle load log to disk
     */
    @Suppress("NestedBlockDepth", "CommentSpacingBeforeImpl", "CommentSpacingBeforeImpl")
    @SuppressLint("HandlerLeak")
    @NBSInstrumented
    inner class DiskHandler(looper: Looper) : Handler(looper) {

        /**
         * Built once when the handler is created. It is written only at the start of an empty log
         * file.
         */
        private val logFileHeader = LogFileHeader(LogConfigManager.mContext).fileHeader

        @Suppress("DEPRECATION")
        override fun handleMessage(msg: Message) {
            // Without a context the message is dropped: nothing is written, reported or cleaned.
            LogConfigManager.mContext?.let { context ->
                //从 msg 中解析出相关信息
                val priority = msg.data.getInt("priority")
                val tag = msg.data.getString("tag") ?: ""
                // Each entry is prefixed with a newline, so entries, and the first entry after the
                // header, start on their own line.
                val msgStr = (msg.data.getString("message") ?: "").let {
                    "\n$it"
                }
                val startTime = System.nanoTime()

                //在 preferredDir 的是否创建新的目录
                val preferredDir = FileUtils.getLogDir(context)
                // An empty stored path becomes null, so the creator decides based on "no previous
                // directory".
                val oldDir: File? = LogPrefsUtils.getString(context, LATEST_LOG_DIR).let {
                    if (it.isEmpty()) {
                        null
                    } else {
                        File(it)
                    }
                }
                var curDir: File? = oldDir
                var isNew = false

                // The canonical path of a newly created directory is saved so the next message
                // reuses it, and isNew marks this message as the one that switched directories.
                if (mFileCreator.shouldCreateDir(curDir)) {
                    curDir = mFileCreator.createDir(preferredDir)
                    isNew = true
                    LogPrefsUtils.putString(context, LATEST_LOG_DIR, curDir.canonicalPath)
                }
                // The classifier is applied after the preference is saved, so the stored path is
                // always the base directory, not a subdirectory.
                curDir = appendClassifier(curDir!!, priority, tag)

                //写到指定的具体文件中
                val logFile = mFileCreator.getLogFile(curDir)
                // handleWrite does nothing if the creator returns no file.
                handleWrite(logFile, msgStr)
                mDiskCallBack?.writeComplete(startTime, System.nanoTime())
                // The duration starts before the directory lookup, so it includes preference
                // access and any directory creation, not only the write.
                ScheduledReportHelper.recordDiskLogFinish(System.nanoTime() - startTime)

                // Only the message that switched directories reports and uploads, and it uses the
                // previous directory. When there was no stored path, oldDir is null and both calls
                // do nothing.
                if (isNew) {
                    // 若旧日志文件夹存在时才上报，日志的收集情况
                    reportCollectInfo(oldDir)
                    // Runs on the handler thread, so queued log messages wait until it returns.
                    uploadOldDir(oldDir)
                }

                //clean legacy dir
                handleClean()
            }

        }

        /**
         * 根据日志输出等级及 tag 分类目录，改变目录结构为：
         *  newDir
         *  |_{classifyDir1}
         *  |_{classifyDir2}
         *  |_{classifyDir3}
         *  ...
         *
         *  |_{classifyDirName}，可通过实现 [ILogDirClassifier] 接口修改
         */
        private fun appendClassifier(dir: File, priority: Int, tag: String): File {
            var newDir = dir
            val classifier = mLogDirClassifier
            if (classifier != null) {
                // A null result from checkSafePath keeps the entry in the base directory. For
                // example, a classifier result of "net" that passes the check gives dir/net.
                val sonDirName = FileUtils.checkSafePath(classifier.classify(priority, tag))
                if (sonDirName != null) {
                    val sonDir = File(newDir, sonDirName)
                    newDir = sonDir
                }
            }
            return newDir
        }

        /**
         * 执行缓存清理方案，每次调用都会调用此方法。
         */
        private fun handleClean() {
            // Runs after every write on the root log directory, or on null if the context is gone.
            mFileCleaner.cleanExpireFile(LogConfigManager.mContext?.let {
                FileUtils.getLogDir(it)
            })
        }

        /**
         * 执行落盘动作
         *
         * @param logFile 落盘的封装 [File] 文件
         * @param content 待落盘输出的日志
         */
        private fun handleWrite(logFile: File?, content: String) {
            if (logFile == null) {
                return
            }
            var fileWriter: BufferedWriter? = null
            try {
                // Opened in append mode, so earlier entries in the file are kept.
                fileWriter = BufferedWriter(FileWriter(logFile, true))
                // A newly created file has length 0 here, so the header goes in once, before its
                // first entry.
                if (logFile.length() == 0L && logFileHeader != null) {
                    writeLog(fileWriter, logFileHeader)
                }
                writeLog(fileWriter, content)
                // Closing flushes the buffer. writeLog swallows its own errors, so this still runs
                // after a failed append.
                fileWriter.close()
            } catch (e: IOException) {
                // Reached if opening the file or closing it throws. It closes the writer if one
                // was created.
                fileWriter?.run {
                    try {
                        this.close()
                    } catch (e: IOException) {
                        LogPrinter.e(TAG, "WriteHandler IOException")
                    }
                }
            }
        }

        /**
         * 上报收集情况
         *
         * @param oldDir 待上传的日志文件夹
         */
        private fun reportCollectInfo(oldDir: File?) {
            oldDir?.run {
                // The file count is the number of direct children when oldDir is a directory,
                // otherwise 1. The amount is the recursive total of file sizes, divided with
                // integer division by 1024. For example, files of 3000 and 2000 bytes give 4.
                CollectReportHelper.reportLogCollectInfo(
                    CollectReportHelper.LogCollectInfoBuilder()
                        .setLogFileCount(if (oldDir.isDirectory) oldDir.list()?.size ?: 0 else 1)
                        .setLogCreatorType(mFileCreator.javaClass.simpleName)
                        .setLogCleanerType(mFileCleaner.javaClass.simpleName)
                        .setCollectAmount(
                            (oldDir.walkTopDown().filter { it.isFile }
                                .map { it.length() }.sum() / 1024).toInt()
                        ).build()
                )
            }
        }

        /**
         * 执行上传
         *
         * @param oldDir 待上传的日志文件夹
         */
        @Throws(InterruptedException::class)
        private fun uploadOldDir(oldDir: File?) {
            oldDir?.apply {
                // writeSystemLog is called before upload, and both receive the same old directory.
                mUploadStrategy?.writeSystemLog(this)
                mUploadStrategy?.upload(this)
            }
        }

        /**
         * 写入日志
         *
         * @param fileWriter [BufferedWriter]
         * @param content 写入的内容
         */
        private fun writeLog(fileWriter: BufferedWriter, content: String) {
            try {
                // Errors are logged and swallowed so handleWrite can still close the writer.
                fileWriter.append(content)
            } catch (e: IOException) {
                LogPrinter.e(TAG, "writeLog IOException")
            }
        }
    }

    /**
     * 写入行为的反馈
     */
    interface DiskCallBack {

        /**
         * write complete
         * @param startTime 写入开始时间
         * @param endTime 写入结束时间
         */
        fun writeComplete(startTime: Long, endTime: Long)
    }

    /**
     * LATEST_LOG_DIR is the preference key that holds the canonical path of the current base log
     * directory.
     */
    companion object {
        /** TAG */
        const val TAG = "DiskStrategy"

        /** dir name */
        const val LATEST_LOG_DIR = "latest_log_dir"
    }
}
