/*
 * Starts downloads and holds the shared downloader instance. Each call ends with a DownloadParam
 * whose URL has passed verifyDownloadUrl; that param is handed to TaskManager.offerDownloadTask,
 * and the caller gets the task back, or null. The param comes either from the caller or from a
 * stored record found by package name and version code. Configuration is built through Builder and
 * kept in one instance in the companion object. init must run before the first get(), because
 * get() creates a default instance that init will not replace.
 */
package com.hihonor.gamecenter.download

import android.annotation.SuppressLint
import android.content.Context
import com.hihonor.gamecenter.download.bean.DownloadParam
import com.hihonor.gamecenter.download.db.DownloadInfoEntity
import com.hihonor.gamecenter.download.listener.IDownloadTask
import com.hihonor.gamecenter.download.task.TaskManager
import com.hihonor.gamecenter.download.utils.DownloadDataHelper
import com.hihonor.gamecenter.download.utils.XAppContext
import com.hihonor.gamecenter.download.utils.transDownloadParam
import com.hihonor.gamecenter.download.utils.verifyDownloadUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class XDownload(builder: Builder) {
    /**
     * These are nullable copies of the builder values; null means the option was never set on the
     * Builder.
     */
    var enableLog: Boolean? = builder.enableLog
    var coroutinesNumber: Int? = builder.coroutinesNumber//协程数
    var maxRunningNumber: Int? = builder.maxRunningNumber//最大同时任务数

    suspend fun download(pkgName: String,
                         versionCode: Int = 0,
                         isPollNext: Boolean = true): IDownloadTask? {
        // The stored-record lookup runs on Dispatchers.IO, so callers may invoke this from the
        // main thread.
        return withContext(Dispatchers.IO) {
            val downloadInfo = DownloadDataHelper.findDownloadInfo(pkgName, versionCode)

            // Null is returned when no stored record exists or when its URL fails verification;
            // this overload never calls the param overload, so the fallback below cannot loop.
            if (downloadInfo != null) {
                val downloadParam = transDownloadParam(downloadInfo)
                if (verifyDownloadUrl(downloadParam)) {
                    val downloadTask = TaskManager.offerDownloadTask(downloadParam)

                    //外部只传包名，versionCode下载时，纠正下版本号
                    if (downloadTask.param.pkgName.isEmpty()) {
                        // Both fields are overwritten only when the task has no package name; a
                        // task that already has one keeps its own versionCode.
                        downloadTask.param.pkgName = pkgName
                        downloadTask.param.versionCode = versionCode
                    }
                    // isPollNext always takes the caller's value, even on a task that TaskManager
                    // already held.
                    downloadTask.param.isPollNext = isPollNext
                    downloadTask
                } else {
                    null
                }
            } else {
                null
            }
        }
    }


    suspend fun download(downloadParam: DownloadParam): IDownloadTask? {
        // A param whose URL fails verification is not offered as is; it is rebuilt from the stored
        // record for the same package and version.
        if (!verifyDownloadUrl(downloadParam)) {//无法验证的地址
            return download(downloadParam.pkgName, downloadParam.versionCode, downloadParam.isPollNext)
        }
        return TaskManager.offerDownloadTask(downloadParam)
    }

    fun allStateFlow(): Flow<DownloadInfoEntity> {
        return DownloadDataHelper.allStateFlow()
    }

    class Builder {
        /**
         * When unset, logging defaults to false, while the two counts stay null.
         */
        var enableLog: Boolean = false
        var coroutinesNumber: Int? = null
        var maxRunningNumber: Int? = null

        fun enableLog(enable: Boolean): Builder {
            enableLog = enable
            return this
        }

        fun setCoroutinesNumber(coroutinesNumber: Int): Builder {
            this.coroutinesNumber = coroutinesNumber
            return this
        }

        fun setMaxRunningNumber(maxRunningNumber: Int): Builder {
            this.maxRunningNumber = maxRunningNumber
            return this
        }

        fun build(): XDownload {
            return XDownload(this)
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var singleton: XDownload? = null

        @Synchronized
        fun get(): XDownload {
            // The first call without a prior init builds an instance with default Builder
            // settings.
            if (singleton == null) {
                singleton = Builder().build()
            }
            return singleton!!
        }

        @Synchronized
        fun init(okDownload: XDownload, context: Context) {
            // Only the first instance is kept, but the application context is replaced on every
            // call.
            if (singleton == null) {
                singleton = okDownload
            }
            XAppContext.appContext = context
        }
    }
}
