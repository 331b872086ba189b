/*
 * Reacts to each download-info update the collector receives. Every entity first goes through the
 * error-code conversion and is published. After that, the code branches on its state. Entities
 * flagged isAMDownloadLib only get a failure toast, or an installing-state notice on completion,
 * and skip the PowerKit handling. All other entities apply or release PowerKit depending on state
 * and pass failures to dealDownloadFailed. On completion or direct install they are marked as
 * installing and checked for silent install. Downstream helpers receive a clone when cloning
 * succeeds, and the same entity otherwise.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.downloader

import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper
import com.hihonor.gamecenter.download.core.DownloadStatus
import com.hihonor.gamecenter.download.db.DownloadInfoEntity
import com.hihonor.gamecenter.download.utils.DownloadStatusUtils
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.DownloadInstallToastUtils
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.PowerKitHelper
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.isSilentTask

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * 下载进度收集器：按下载状态处理错误提示、PowerKit 申请与安装流程
 */
internal object  DownloadTaskHelperAddProgressFlow2 :  FlowCollector<DownloadInfoEntity>{
    override suspend fun emit(downloadInfoEntity: DownloadInfoEntity) {
        val entity = downloadInfoEntity
        // 转换error code
        DownloadTaskHelper.transferDownloadErrorMsg(entity)
        // Publishing happens before any branch, so states that the when below ignores are still
        // published.
        DownloadTaskHelper.onPublish(entity)
        if (entity.isAMDownloadLib) {
            if (entity.state == DownloadStatus.FAILED.status) {
                if (isSilentTask(entity.downloadType)) {
                    // Silent tasks in the background return with no toast; in the foreground they
                    // toast and return, so the shared toast below never fires twice.
                    if (!ProcessHelper.isProcessOnForeground(DownloadTaskHelper.mApplication)) {
                        // 静默任务在后台时不提示
                        return
                    } else {
                        DownloadInstallToastUtils.showDownloadErrorTip(
                            entity.errorCode,
                            entity.reportMap.get("sub_error_code")
                        )
                        return
                    }
                }
                DownloadInstallToastUtils.showDownloadErrorTip(
                    entity.errorCode,
                    entity.reportMap.get("sub_error_code")
                )
            } else if (entity.state == DownloadStatus.COMPLETED.status) {
                // If clone throws, runCatching falls back to the original entity, so the
                // installing notice is still sent.
                val entityClone: DownloadInfoEntity = runCatching { entity.clone() }.getOrDefault(entity)
                InstallTaskHelper.notifyInstallingState(entityClone)
            }
            // This return keeps these entities out of the PowerKit state handling below.
            return
        }
        when (entity.state) {
            DownloadStatus.WAITING.status, DownloadStatus.START.status ->
            // 下载等待或开始时申请 PowerKit
            {
                PowerKitHelper.applyDownload()
            }

            DownloadStatus.PAUSED.status ->
            // 下载暂停时释放 PowerKit
            {
                // unApply is launched on appScope and not awaited, so emit returns before the
                // release finishes.
                appScope.launch { PowerKitHelper.unApply() }
            }

            DownloadStatus.FAILED.status ->
            // 网络错误时保持申请，否则释放，随后处理下载失败
            {
                // Network error codes re-apply PowerKit instead of releasing it; either way,
                // failure handling runs next without waiting.
                if (DownloadStatusUtils.isNetErrorCode(entity.errorCode)) {
                    PowerKitHelper.applyDownload()
                } else {
                    appScope.launch { PowerKitHelper.unApply() }
                }
                val entityClone: DownloadInfoEntity = runCatching { entity.clone() }.getOrDefault(entity)
                DownloadTaskHelper.dealDownloadFailed(entityClone)
            }

            DownloadStatus.DIRECT_INSTALL.status, DownloadStatus.COMPLETED.status ->
            // 将任务状态置成“安装中”，并检查是否静默安装
            {
                val entityClone: DownloadInfoEntity = runCatching { entity.clone() }.getOrDefault(entity)
                InstallTaskHelper.notifyInstallingState(entityClone)
                // Both calls get the same clone, in order: installing state first, then the
                // silent-install check.
                InstallTaskHelper.checkSilentInstall(entityClone, "GC download completed")
            }

            else -> {}
        }
    }
}
