package com.hihonor.hm.logger.core

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.hihonor.hm.logger.api.report.ReportManager
import com.hihonor.hm.logger.upload.strategy.UploadStrategy
import com.hihonor.hm.logger.util.FileUtils
import com.hihonor.hm.logger.core.config.LogConfig
import com.hihonor.hm.logger.core.config.LogConfigManager
import com.hihonor.hm.logger.core.print.PrintManager
import com.hihonor.hm.logger.core.report.ScheduledReportHelper
import java.io.File
import kotlin.jvm.JvmStatic

/**
 * The object keeps no Context of its own; every context read here comes from
 * LogConfigManager.mContext.
 */
@SuppressLint("StaticFieldLeak")
object LogUtils {
    /**
     * 初始化日志工具类.
     *
     * @param context context
     */
    @JvmStatic
    fun init(context: Context) {
        init(context, null)
    }

    /**
     * 初始化日志工具类.
     *
     * @param context context
     * @param config config
     */
    @JvmStatic
    fun init(context: Context, config: LogConfig?) {
        // Config must be set up before initTrack, which reads trackEnabled and mContext from
        // LogConfigManager.
        LogConfigManager.init(context, config)
        initTrack()
    }

    /**
     * the log level is Debug.
     *
     * @param tag tag
     * @param message msg
     */
    @JvmStatic
    fun d(tag: String?, message: String?) {
        d(tag, message, null)
    }

    /**
     * the log level is Info.
     *
     * @param tag tag
     * @param message msg
     */
    @JvmStatic
    fun i(tag: String?, message: String?) {
        i(tag, message, null)
    }

    /**
     * the log level is warn.
     *
     * @param tag tag
     * @param message msg
     */
    @JvmStatic
    fun w(tag: String?, message: String?) {
        w(tag, message, null)
    }

    /**
     * the log level is error.
     *
     * @param tag tag
     * @param message msg
     */
    @JvmStatic
    fun e(tag: String?, message: String?) {
        e(tag, message, null)
    }

    /**
     * the log level is VERBOSE.
     *
     * @param tag tag
     * @param message msg
     */
    @JvmStatic
    fun v(tag: String?, message: String?) {
        v(tag, message, null)
    }

    /**
     * the log level is wtf.
     *
     * @param tag tag
     * @param message msg
     */
    @JvmStatic
    fun wtf(tag: String?, message: String?) {
        wtf(tag, message, null)
    }

    /**
     * the log level is DEBUG.
     *
     * @param tag tag
     * @param message msg
     * @param tr Throwable
     */
    @JvmStatic
    fun d(tag: String?, message: String?, tr: Throwable?) {
        // Every level method ends in println, so each call is counted and timed the same way.
        println(Log.DEBUG, tag, message, tr)
    }

    /**
     * the log level is INFO.
     *
     * @param tag tag
     * @param message msg
     * @param tr Throwable
     */
    @JvmStatic
    fun i(tag: String?, message: String?, tr: Throwable?) {
        println(Log.INFO, tag, message, tr)
    }

    /**
     * the log level is WARN.
     *
     * @param tag tag
     * @param message msg
     * @param tr Throwable
     */
    @JvmStatic
    fun w(tag: String?, message: String?, tr: Throwable?) {
        println(Log.WARN, tag, message, tr)
    }

    /**
     * the log level is ERROR.
     *
     * @param tag tag
     * @param message msg
     * @param tr Throwable
     */
    @JvmStatic
    fun e(tag: String?, message: String?, tr: Throwable?) {
        println(Log.ERROR, tag, message, tr)
    }

    /**
     * the log level is VERBOSE.
     *
     * @param tag tag
     * @param message msg
     * @param tr Throwable
     */
    @JvmStatic
    fun v(tag: String?, message: String?, tr: Throwable?) {
        println(Log.VERBOSE, tag, message, tr)
    }

    /**
     * the log level is ASSERT.
     *
     * @param tag tag
     * @param message msg
     * @param tr Throwable
     */
    @JvmStatic
    fun wtf(tag: String?, message: String?, tr: Throwable?) {
        println(Log.ASSERT, tag, message, tr)
    }

    /**
     * get the log dir.
     *
     * @return File
     */
    @JvmStatic
    val logDir: File?
        get() {
            // Null until init has handed LogConfigManager a context.
            val context = LogConfigManager.mContext
            return context?.let { FileUtils.getLogDir(context) }
        }

    /**
     * get the newest created log file.
     *
     * @return File
     */
    @JvmStatic
    val newestCreateLogFile: File?
        get() {
            // Null whenever logDir is null; otherwise whatever FileUtils.findNewestFile picks in
            // that directory.
            val logDir = logDir
            return logDir?.let { FileUtils.getLatestFile(it.listFiles()) }
        }

    /**
     * Does nothing when tracking is off in the config. With no context, ReportManager is skipped
     * but the scheduled helper still starts.
     */
    private fun initTrack() {
        if (LogConfigManager.trackEnabled) {
            val context = LogConfigManager.mContext
            context?.let { ReportManager.init(it) }
            ScheduledReportHelper.start()
        }
    }

    @JvmStatic
    private fun println(priority: Int, tag: String?, message: String?, tr: Throwable?) {
        // The log is counted before printing, and only PrintManager.log is timed, in nanoseconds;
        // a call taking 1.2 ms records 1200000.
        val start = System.nanoTime()
        ScheduledReportHelper.recordLogAdd()
        PrintManager.log(priority, tag, message, tr)
        ScheduledReportHelper.recordLogDelay(System.nanoTime() - start)
    }

    /**
     * upload log file.
     *
     * @param logDirs 需要上传的log路径
     * @param uploadStrategy upload
     */
    @JvmStatic
    fun upload(logDirs: Array<File>, uploadStrategy: UploadStrategy) {
        // The array is spread into varargs; an empty array hands the strategy zero directories.
        uploadStrategy.upload(*logDirs)
    }

    /**
     * Unlike initTrack, this ignores LogConfigManager.trackEnabled, so it can turn reporting on or
     * off at runtime.
     */
    @Throws(InterruptedException::class)
    fun setEnableTrack(enableTrack: Boolean) {
        if (enableTrack) {
            val context = LogConfigManager.mContext
            context?.let { ReportManager.init(it) }
            ScheduledReportHelper.start()
        } else {
            ScheduledReportHelper.stop()
        }
    }
}
