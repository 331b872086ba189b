/*
 * Follows one vdex download and writes its outcome into the VDexFileInfo it was created with. Most
 * callbacks only log. taskStart marks the info as downloading. taskEnd hands the task id back to
 * the downloader and checks a completed file against the expected SHA-256. It then sets success or
 * failure with a message, deletes the vdex file when an install of the package is still in
 * progress, and finally reports the result through VDexFileReport. Both the status and errorMsg
 * are set on the shared vDexInfo instance, so any other holder of it sees the changes.
 */
package com.hihonor.marketcore.vdex.download

import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.cloudclient.xdownload.DownloadTask
import com.hihonor.cloudclient.xdownload.core.breakpoint.BlockInfo
import com.hihonor.cloudclient.xdownload.core.breakpoint.BreakpointInfo
import com.hihonor.cloudclient.xdownload.core.cause.EndCause
import com.hihonor.cloudclient.xdownload.core.connection.DownloadConnection
import com.hihonor.cloudclient.xdownload.core.listener.DownloadListener4
import com.hihonor.cloudclient.xdownload.core.listener.assist.Listener4Assist
import com.hihonor.cloudservice.distribute.pm.constant.ProcessType
import com.hihonor.cloudservice.distribute.pm.install.util.AppInstallerUtil
import com.hihonor.cloudservice.distribute.pm.manager.PackageTaskManager
import com.hihonor.marketcore.util.DlInstUtil
import com.hihonor.marketcore.vdex.VDexFileInfo
import com.hihonor.marketcore.vdex.VDexFileManager
import com.hihonor.marketcore.vdex.VDexFileReport
import java.io.File

/**
 * vdex文件下载回调监听器
 */
internal class VDexFileDownloadListener(
    private val vDexFileOkDownloader: VDexFileOkDownloader,
    private val vDexInfo: VDexFileInfo
) : DownloadListener4() {

    companion object {
        const val TAG = "DownloadListener"
    }

    /**
     * 任务开始回调
     */
    override fun taskStart(task: DownloadTask) {
        MarketLog.d(VDexFileManager.logTag(TAG)) { "taskStart" }
        // This status stays until taskEnd replaces it with success or failure.
        vDexInfo.statusCode = VDexFileInfo.V_DEX_STATUS_DOWNLOADING
    }

    /**
     * 连接前回调
     */
    override fun connectStart(
        task: DownloadTask,
        blockIndex: Int,
        headers: MutableMap<String, MutableList<String>>,
        connection: DownloadConnection?
    ) {
        MarketLog.d(VDexFileManager.logTag(TAG)) { "connectStart" }
    }

    /**
     * 链接回调
     */
    override fun connectCreate(task: DownloadTask, connection: DownloadConnection) {
    }

    /**
     * 链接结束回调
     */
    override fun connectEnd(
        task: DownloadTask,
        blockIndex: Int,
        responseCode: Int,
        headers: MutableMap<String, MutableList<String>>,
        connection: DownloadConnection?
    ) {
        MarketLog.d(VDexFileManager.logTag(TAG)) { "connectEnd" }
    }

    /**
     * 断点信息初始化完成
     */
    override fun infoReady(
        task: DownloadTask?,
        info: BreakpointInfo,
        fromBreakpoint: Boolean,
        model: Listener4Assist.Listener4Model
    ) {
        MarketLog.d(VDexFileManager.logTag(TAG)) { "infoReady" }
    }

    /**
     * 下载回调
     */
    override fun progress(task: DownloadTask?, currentOffset: Long) {
        MarketLog.d(VDexFileManager.logTag(TAG)) { "progress, progress:$currentOffset" }
    }

    /**
     * 下载单个块完成
     */
    override fun blockEnd(task: DownloadTask?, blockIndex: Int, blockInfo: BlockInfo?) {
        MarketLog.d(VDexFileManager.logTag(TAG)) { "blockEnd" }
    }

    /**
     * 下载每个块内部下载回调
     */
    override fun progressBlock(task: DownloadTask?, blockIndex: Int, currentBlockOffset: Long) {
        MarketLog.d(VDexFileManager.logTag(TAG)) { "progressBlock" }
    }

    /**
     * 任务结束回调
     */
    override fun taskEnd(
        task: DownloadTask?,
        cause: EndCause?,
        exception: Exception?,
        model: Listener4Assist.Listener4Model
    ) {
        MarketLog.d(VDexFileManager.logTag(TAG)) { "taskEnd" }
        task?.let {
            // Passes the finished task's id to removeVDexArrayTask on the downloader. This is
            // skipped when the task is null, and it happens before any result handling.
            vDexFileOkDownloader.removeVDexArrayTask(task.id)
        }
        if (cause == EndCause.COMPLETED) {
            // The hash is checked on the file at the downloading path derived from the target vdex
            // path. fileDownloaded is called on that file only after the hash matches.
            val savePath =
                DlInstUtil.getDownloadingFile(
                    VDexFileManager.getTargetVDexFilePath(
                        vDexInfo
                    )
                )
            if (AppInstallerUtil.checkFileSha256(savePath, vDexInfo.fileSha256)) {
                DlInstUtil.fileDownloaded(File(savePath))
                vDexInfo.statusCode = VDexFileInfo.V_DEX_STATUS_DOWNLOAD_SUCCESS
                MarketLog.i(
                    VDexFileManager.logTag(TAG),
                    "packageName:${vDexInfo.packageName} is download success"
                )
            } else {
                // A download that completed but whose hash does not match counts as a failure,
                // with a fixed message.
                vDexInfo.statusCode = VDexFileInfo.V_DEX_STATUS_DOWNLOAD_FAIL
                vDexInfo.errorMsg = "sha256 verify fail"
                MarketLog.i(
                    VDexFileManager.logTag(TAG),
                    "packageName:${vDexInfo.packageName} is download fail, verify fail"
                )
            }
        } else {
            vDexInfo.statusCode = VDexFileInfo.V_DEX_STATUS_DOWNLOAD_FAIL
            // The message is the exception text, or a fixed fallback, followed by the cause name
            // in brackets. For example, no exception and cause X gives "download not complete[X]",
            // and a null cause leaves empty brackets.
            vDexInfo.errorMsg = (exception?.message
                ?: "download not complete") + "[${cause?.name ?: ""}]"
            MarketLog.i(
                VDexFileManager.logTag(TAG),
                "packageName:${vDexInfo.packageName} is download fail, ${exception?.message}"
            )
        }
        // VDexFile下载结束，如果当前包还在安装, 主动删除vdex磁盘文件
        PackageTaskManager.getInstance()
            .getProcessingTask(vDexInfo.packageName, ProcessType.INSTALL)?.let {
                MarketLog.i(
                    VDexFileManager.logTag(TAG),
                    "packageName:${vDexInfo.packageName} is installing"
                )
                // Deletion targets this package name and version code, with the flag true and
                // "taskEnd" as the reason passed along.
                VDexFileManager.deleteVDexFile(
                    vDexInfo.packageName,
                    vDexInfo.packageVersion,
                    true,
                    "taskEnd"
                )
            }
        // Reporting comes last so that the report carries the final status and errorMsg set above.
        // It runs whether or not the file was deleted.
        VDexFileReport.reportVDexFileDownload(vDexInfo)
    }
}
