/*
 * Serves as a single object implementing IDownloader and IDatabase, with each call forwarded to
 * DownloadTaskHelper, InstallTaskHelper, TaskManager or a utility function. The object holds no
 * fields, so task state lives in TaskManager.taskMap and in the helpers. init hands
 * DownloadTaskHelper the application, the fixed flag true and two silent-update checks. The later
 * download, pause and continue calls, along with the record queries, go to that same helper.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.downloader

import android.app.Application
import com.hihonor.gamecenter.base_installer.utils.notDeleteApkFile
import com.hihonor.gamecenter.download.task.TaskManager
import com.hihonor.gamecenter.download.utils.agreePrivacy
import com.hihonor.gamecenter.download.utils.DownloadStatusUtils
import com.hihonor.gamecenter.gcdownloadinstallservice.listener.IDatabase
import com.hihonor.gamecenter.gcdownloadinstallservice.listener.IDownloader

object GcDownInstallProxy: IDownloader, IDatabase {
    fun agreePrivacyToAMDownLib() {
        agreePrivacy()
    }

    /**
     * The silent-update checks are passed as functions rather than values, so their answers can
     * change after init.
     */
    fun init(application: Application, canSilentUpdateBasic: () -> Boolean, canSilentUpdateAdvanced: () -> Boolean) {
        DownloadTaskHelper.init(application, true, canSilentUpdateBasic, canSilentUpdateAdvanced)
    }

    override fun setDownloadConfig(maxRunningNumber: Int, downloadThreadNum: Int, downloadLibType: Int) {
        DownloadTaskHelper.setDownloadConfig(maxRunningNumber, downloadThreadNum, downloadLibType)
    }

    override fun startDownload(downloadRequest: DownloadRequest) {
        DownloadTaskHelper.startDown(downloadRequest)
    }

    override fun stopDownload(downloadRequest: DownloadRequest) {
        DownloadTaskHelper.stopDown(downloadRequest)
    }

    override fun pauseDownload(downloadRequest: DownloadRequest) {
        DownloadTaskHelper.pauseDown(downloadRequest)
    }

    override fun isTaskInstalling(pkgName: String?): Boolean {
        return InstallTaskHelper.isTaskInstalling(pkgName)
    }

    /**
     * A null or empty key returns false without consulting TaskManager.
     */
    override fun isRunningTask(pkgVerName: String?) = when {
        pkgVerName.isNullOrEmpty() -> false
        else -> TaskManager.isRunningTask(pkgVerName)
    }

    /**
     * A null requestList and the isAutoControlAll flag are passed on to the helper unchanged.
     */
    override fun pauseAllDownload(requestList: List<DownloadRequest>?, isAutoControlAll: Boolean) {
        DownloadTaskHelper.pauseAllDown(requestList, isAutoControlAll)
    }

    override fun pauseAllSilentUpdate(isFilterManualControl: Boolean) {
        DownloadTaskHelper.pauseAllSilentUpdate(isFilterManualControl)
    }

    override fun cancelAllDownload(requestList: List<DownloadRequest>?) {
        DownloadTaskHelper.cancelAllDown(requestList)
    }

    /**
     * This call takes its own pair of silent-update checks, separate from the pair given to init.
     */
    override fun continueAllDownload(requestList: List<DownloadRequest>?, isAutoControlAll: Boolean, canSilentUpdateBasic: () -> Boolean, canSilentUpdateAdvanced: () -> Boolean) {
        DownloadTaskHelper.continueAllDown(requestList, isAutoControlAll, canSilentUpdateBasic, canSilentUpdateAdvanced)
    }

    override fun retryDownloadInstall(pkgVerName: String, installErrorCode: Int): Boolean {
        return DownloadTaskHelper.retryDownloadInstall(pkgVerName, installErrorCode)
    }

    /**
     * Passes the package name and code straight to InstallTaskHelper.onSyncInstallState.
     */
    override suspend fun onPublishRemoteIpc(pkgName: String?, code: Int) {
        InstallTaskHelper.onSyncInstallState(pkgName, code)
    }

    override suspend fun resumeReserveDownload() {
        DownloadTaskHelper.resumeReserveDownload()
    }

    /**
     * Returns true while TaskManager.taskMap holds any entry, whatever that task's state.
     */
    override fun isHaveDownloadTask(): Boolean {
        return TaskManager.taskMap.isNotEmpty()
    }

    /**
     * Inverts notDeleteApkFile, so it returns true exactly for the codes that function rejects.
     */
    override fun isDelFileByErrorCode(errorCode: Int): Boolean {
        return !notDeleteApkFile(errorCode)
    }

    /**
     * This member and the other expression-bodied overrides infer their return types from
     * DownloadTaskHelper, so a signature change there changes this object's API too.
     */
    override suspend fun loadAll(isFilter: Boolean) = DownloadTaskHelper.loadAll(isFilter)

    override suspend fun loadAllByReplaceTargetPackageName(replaceTargetPackageName: String?): List<DownloadInfoTransfer> {
        return DownloadTaskHelper.loadAllByReplaceTargetPackageName(replaceTargetPackageName)
    }

    override suspend fun loadAllByCalendarPackageName(calendarPackageName: String?) = DownloadTaskHelper.loadAllByCalendarPackageName(calendarPackageName)

    override fun findDownloadInfo(downloadRequest: DownloadRequest) = DownloadTaskHelper.findDownloadInfo(downloadRequest)
    override fun findDownloadInfoByPkgVer(pkgVerName: String?) = DownloadTaskHelper.findDownloadInfoByPkgVer(pkgVerName)
    /**
     * syncUpdate is suspending and belongs to neither interface, while update below is a
     * non-suspending override; both forward the transfer to DownloadTaskHelper.
     */
    suspend fun syncUpdate(downloadInfoTransfer: DownloadInfoTransfer) {
        DownloadTaskHelper.syncUpdate(downloadInfoTransfer)
    }

    override fun update(downloadInfoTransfer: DownloadInfoTransfer) = DownloadTaskHelper.update(downloadInfoTransfer)

    override suspend fun delete(pkgName: String, versionCode: Int) = DownloadTaskHelper.delete(pkgName, versionCode)

    override fun deleteAll() = DownloadTaskHelper.deleteAll()

    /**
     * Takes the error code as a String, unlike isDelFileByErrorCode, which takes an Int.
     */
    override fun isPassivePauseByErrorCode(errorCode: String) = DownloadStatusUtils.isPassivePause(errorCode)

    override fun deleteFile(downloadRequest: DownloadRequest) = DownloadTaskHelper.deleteFile(downloadRequest)

    override fun getDownloadingOrWaitingTaskKeyList(): MutableList<String> {
        // toMutableList copies the keys, so later changes to the task map don't alter the returned list.
        return TaskManager.taskMap.keys.toMutableList()
    }

    /**
     * A null package name is passed through to InstallTaskHelper unchanged.
     */
    override fun replaceApp(pkgName: String?) {
        InstallTaskHelper.replaceApp(pkgName)
    }
}
