/*
 * Hands each log call to one background HandlerThread, whose handler picks the target directory,
 * appends the line and then runs the cleaner. The directory comes from the creator, which is given
 * the last directory stored under "latest_log_dir" in the "logger_prefs" shared preferences. When
 * the creator makes a new directory, its canonical path replaces the stored value. An optional
 * classifier adds a subdirectory per priority and tag. Instances come only from Builder, which
 * passes the application context.
 */
package com.hihonor.hm.logger.printer.strategy.disk

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.util.Log
import com.hihonor.hm.logger.LogUtils
import com.hihonor.hm.logger.printer.strategy.ILogStrategy
import com.hihonor.hm.logger.printer.strategy.disk.classifier.ILogDirClassifier
import com.hihonor.hm.logger.printer.strategy.disk.cleaner.IFileCleaner
import com.hihonor.hm.logger.printer.strategy.disk.cleaner.SpaceFileCleaner
import com.hihonor.hm.logger.printer.strategy.disk.creator.EachLaunchCreator
import com.hihonor.hm.logger.printer.strategy.disk.creator.IFileCreator
import com.hihonor.hm.logger.util.FileUtils
import java.io.File
import java.io.FileWriter
import java.io.IOException

/**
 * 文件日志策略（异步写入）
 *
 * 功能说明：
 * - 异步写入避免阻塞主线程
 * - 默认每次应用启动时创建新的日志目录（EachLaunchCreator）
 * - 每次写入后通过清理策略清理日志文件（默认 SpaceFileCleaner）
 */
class DiskStrategy private constructor(
    private val context: Context,
    creator: IFileCreator?,
    cleaner: IFileCleaner?
) : ILogStrategy {

    companion object

    // 后台线程
    private val mHandlerThread by lazy {
        // The thread starts on first use, when the first log call touches mHandler; messages are
        // then handled one at a time in the order they were sent.
        HandlerThread("DiskStrategy").apply { start() }
    }
    private val mHandler by lazy { DiskHandler(mHandlerThread.looper) }

    // 清理策略
    private var fileCleaner: IFileCleaner = cleaner ?: SpaceFileCleaner()
    private var classifier: ILogDirClassifier? = null
    private var fileCreator: IFileCreator = creator ?: EachLaunchCreator()

    /**
     * 日志写入入口
     * @param priority 日志优先级
     * @param tag 日志标签
     * @param message 日志消息
     */
    override fun log(priority: Int, tag: String, message: String) {
        // The values travel in the message Bundle, and handleMessage reads them back by these same
        // keys.
        val bundle = Bundle().apply {
            putInt("priority", priority)
            putString("tag", tag)
            putString("message", message)
        }

        mHandler
            .obtainMessage()
            .apply { data = bundle }
            .also { mHandler.sendMessage(it) }
    }

    /**
     * 后台处理Handler
     */
    inner class DiskHandler(
        looper: Looper,
    ) : Handler(looper) {
        // 检查路径安全性，禁止包含 "../"
        private fun checkSafePath(safePath: String): String {
            // Rejects classifier output containing "../" so the subdirectory stays under the log
            // directory; the exception is not caught and leaves handleMessage.
            if (safePath.contains("../")) {
                throw IllegalArgumentException("Not safe path:$safePath")
            }
            return safePath
        }

        private fun appendClassifier(dir: File, priority: Int, tag: String?): File {
            // With no classifier the directory is used unchanged; otherwise a result such as
            // "ERROR" gives dir/ERROR.
            return classifier?.let {
                val safePath = checkSafePath(it.classify(priority, tag.orEmpty()))
                File(dir, safePath)
            } ?: dir
        }

        /**
         * 旧目录处理：当前不执行任何操作
         */
        private fun uploadOldDir(oldDir: File?) {
        }

        /**
         * 清理日志文件
         */
        private fun handleClean() {
            // Cleans the log directory of the context held by LogUtils, not this strategy's
            // context, and skips cleaning when that context is null.
            LogUtils.getContext()?.let { appContext ->
                fileCleaner.clean(FileUtils.getLogDir(appContext))
            }
        }

        /**
         * 写入日志到文件
         */
        private fun handleWrite(logFile: File?, content: String) {
            var writer: FileWriter? = null
            try {
                // A null file writes nothing; append mode keeps the earlier lines in the file.
                logFile ?: return
                writer = FileWriter(logFile, true)
                writeLog(writer, content)
                writer.flush()
                writer.close()
            } catch (e: IOException) {
                writer?.let {
                    try {
                        it.flush()
                        it.close()
                    } catch (ex: IOException) {
                        Log.e("DiskStrategy", "WriteHandler IOException")
                    }
                }
            }
        }

        private fun writeLog(fileWriter: FileWriter, content: String) {
            try {
                // Append errors are logged here, so handleWrite still goes on to flush and close.
                fileWriter.append(content)
            } catch (e: IOException) {
                Log.e("DiskStrategy", "writeLog IOException")
            }
        }

        override fun handleMessage(msg: Message) {
            val priority = msg.data.getInt("priority")
            val tag = msg.data.getString("tag").orEmpty()
            // Each entry becomes one line; for example, tag "Net" and message "ok" give "Net :
            // ok\n", and missing values read as empty.
            val message = "$tag : ${msg.data.getString("message").orEmpty()}\n"
            val dir = FileUtils.getLogDir(context)
            // The stored path becomes a File only when it is non-empty; otherwise lastDir is null
            // and the creator receives null.
            val lastDir = context.getSharedPreferences("logger_prefs", Context.MODE_PRIVATE)
                .getString("latest_log_dir", "")
                .orEmpty()
                .takeIf(String::isNotEmpty)
                ?.let(::File)
            var createdNewDir = false
            // On a new directory, the creator makes it under the log dir and it is saved as the
            // latest; otherwise the previous directory is reused.
            var logDir: File? = if (fileCreator.needNewFile(lastDir)) {
                val newDir = fileCreator.getDateDir(dir)
                context.getSharedPreferences("logger_prefs", Context.MODE_PRIVATE)
                    .edit()
                    .putString("latest_log_dir", newDir.canonicalPath)
                    .apply()
                createdNewDir = true
                newDir
            } else {
                lastDir
            }

            // The !! requires the creator to ask for a new directory whenever lastDir is null.
            logDir = appendClassifier(logDir!!, priority, tag)
            handleWrite(fileCreator.getLogFile(logDir), message)
            // The old-directory hook runs only after a switch, and it receives the previous
            // directory.
            if (createdNewDir) {
                uploadOldDir(lastDir)
            }
            // Cleaning runs after every message.
            handleClean()
        }
    }

    /**
     * 构建器类
     */
    class Builder(private val context: Context) {
        private var fileCleaner: IFileCleaner? = null
        private var fileCreator: IFileCreator? = null

        fun setFileCleaner(fileCleaner: IFileCleaner) = apply { this.fileCleaner = fileCleaner }
        fun setFileCreator(fileCreator: IFileCreator) = apply { this.fileCreator = fileCreator }

        fun build(): DiskStrategy {
            // Only the application context is kept, so the strategy holds no Activity.
            val app = context.applicationContext
            return DiskStrategy(app, fileCreator, fileCleaner)
        }
    }
}
