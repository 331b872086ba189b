/*
 * Builds download tasks with shared settings and, once a connection exists, copies the current
 * link details onto it for reporting. getDownloadTaskBuilder first sets fixed defaults and then
 * overwrites buffer, hijack-check, end-of-stream and retry settings from the dispatch config held
 * by DownloadStrategyController, so the config values win. injectLinkInfoForReport only writes to
 * DlInsOkHttp3Connection instances and does nothing when their model or the link info is null.
 */
package com.hihonor.marketcore.handlers.download.down

import com.hihonor.cloudclient.xdownload.DownloadTask
import com.hihonor.cloudclient.xdownload.core.connection.DownloadConnection
import com.hihonor.marketcore.config.DownloadDispatchConfig
import com.hihonor.marketcore.core.DlInsOkHttp3Connection
import com.hihonor.marketcore.dispatcher.DownloadStrategyController
import com.hihonor.marketcore.util.DlInstLog
import java.io.File

class DownloadAppTaskHelper {
    companion object {

        /**
         * 获取builder
         */
        fun getDownloadTaskBuilder(
            url: String,
            file: File,
        ): DownloadTask.Builder {
            // Fixed defaults: progress callbacks come at most once every 1000 ms and are not
            // posted to the UI thread. A file that is already complete is downloaded again rather
            // than passed, and Wi-Fi is not required.
            val builder = DownloadTask.Builder(url, file)
                .setMinIntervalMillisCallbackProcess(1000) //进度回调间隔
                .setAutoCallbackToUIThread(false)
                .setPassIfAlreadyCompleted(false)
                .setWifiRequired(false)
                .setPriority(10)
                .setHijackCheck(false)
            // The config is read on every call, so a task picks up whatever the controller holds
            // when it is built; the hijack-check value set here replaces the false set above.
            val downloadDispatchConfig: DownloadDispatchConfig = DownloadStrategyController.downloadDispatchConfig
            builder.setReadBufferSize(downloadDispatchConfig.okDownloadDlConfig.readBufferSize)
                .setFlushBufferSize(downloadDispatchConfig.okDownloadDlConfig.flushBufferSize)
                .setSyncBufferSize(downloadDispatchConfig.okDownloadDlConfig.syncBufferSize)
                .setSyncBufferIntervalMillis(downloadDispatchConfig.okDownloadDlConfig.defaultSyncBufferInternalMillis)
                .setHijackCheck(downloadDispatchConfig.okDownloadDlConfig.hijackCheck)
                .setCheckEndOfStream(downloadDispatchConfig.okDownloadDlConfig.checkEndOfStream)
                .setChainRetryCount(downloadDispatchConfig.okDownloadDlConfig.blockRetryCountMax)

            return builder
        }

        /**
         * 塞入连接使用的链接和linkCode到上报信息中，非必须
         */
        fun injectLinkInfoForReport(
            conn: DownloadConnection,
            task: DownloadTask,
            retryTimes: Int,
            curDownloadLinkInfo: DownloadLinkInfo?
        ) {
            if (conn is DlInsOkHttp3Connection) {
                conn.model?.let { model ->
                    curDownloadLinkInfo?.let { dli ->
                        model.linkCode = dli.linkCode
                        model.url = dli.link
                        model.retryTimes = retryTimes
                        DlInstLog.d(
                            OkDownloadStoreUtil.TAG,
                            ": Thread->${Thread.currentThread().name}injectLinkInfoForReport, taskId: ${task.id}, set linkCode = ${model.linkCode}, set url = ${model.url} , set retryTimes = ${model.retryTimes}"
                        )
                    }
                }
            }
        }

    }

}
