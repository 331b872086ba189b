/*
 * Runs the pre-download checks for one task as a step in an interceptor chain, and either passes
 * the task on with proceed, ends it with fail, or only syncs a state and returns. It first
 * reconciles the task's stored database record with the current parameters, then checks disk
 * space, existing files, network, URLs and whether the state machine allows a start, in that
 * order. Every early return skips the later checks. The record reconciliation may rewrite the
 * download path, create a new downloadId and fold in fields from an older record for the same
 * package.
 */
package com.hihonor.gamecenter.download.intercept

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.download.core.DownloadStatus
import com.hihonor.gamecenter.download.db.DownloadInfoEntity
import com.hihonor.gamecenter.download.utils.Constants
import com.hihonor.gamecenter.download.utils.DownloadDataHelper
import com.hihonor.gamecenter.download.utils.DownloadErrorCode
import com.hihonor.gamecenter.download.utils.DownloadStatusUtils
import com.hihonor.gamecenter.download.utils.getInstalledApkVersionCode
import com.hihonor.gamecenter.download.utils.isUpdateEntityParam
import com.hihonor.gamecenter.download.utils.isFullDownloadParam
import com.hihonor.gamecenter.download.utils.downloadParamTransEntity
import com.hihonor.gamecenter.download.utils.isOldPatchFileExists
import com.hihonor.gamecenter.download.utils.checkOldApkTmpFile
import com.hihonor.gamecenter.download.utils.checkOldApkFile
import com.hihonor.gamecenter.download.utils.isSdAvailable
import com.hihonor.gamecenter.download.utils.isHttpUrl
import com.hihonor.gamecenter.download.utils.isNetworkAvailable
import com.hihonor.gamecenter.sharedir.ShareDirManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class VerifyInterceptor : BaseInterceptor() {

    override suspend fun intercept(xChain: XInterceptor.XChain) {
        super.intercept(xChain)
        GCLog.d(
            TAG, "pkgName:${pkgVerName} start verify," +
                    " curState: ${task.stateMachine().currentState}"
        )
        // Runs before the space check because its returned record supplies the state, progress,
        // download type and manual-control flag used there. It is null when the task has no
        // database record.
        val infoEntity = checkUpdateParam()

        //1. 前置校验-磁盘空间足够
        val totalFileSize: Long = task.param.totalFileSize()
        // Silent updates that are not manually controlled use the extra true flag and fail as a
        // canceled task. Other tasks are space-checked only when they use the GC download library,
        // with state and progress falling back to 0 when there is no record.
        if (infoEntity != null && infoEntity.downloadType == DOWNLOAD_TYPE_SILENT_UPDATE && !infoEntity.isManualControl) {
            if (!isSdAvailable(infoEntity.state, totalFileSize, true, infoEntity.progress)) {
                GCLog.e(TAG, "${pkgVerName} doWork error not space")
                return xChain.fail(
                    DownloadErrorCode.DOWNLOAD_FAILED_TASK_CANCELED.code,
                    "silent_update_no_space"
                )
            }
        } else if (task.param.isGCDownloadLib && !isSdAvailable(
                infoEntity?.state ?: 0,
                totalFileSize,
                progress = infoEntity?.progress ?: 0
            )
        ) {
            GCLog.e(TAG, "${pkgVerName} doWork error not space")
            return xChain.fail(DownloadErrorCode.DOWNLOAD_BEFORE_CHECK_FAILED_DOWNLOAD_NOT_ENOUGH_SPACE.code)
        }

        //2. 文件是否存在和临时文件存在
        if (task.param.isDiff) {
            // For a diff download, an existing patch or a complete APK is enough to go straight to
            // install. The task returns after syncing state without calling proceed or fail.
            if (task.param.isPatchFilesExists || task.param.isAllApkFilesExists) {
                GCLog.e(TAG, "pkgName:${pkgVerName} cannot start curState patchFile exists")
                xChain.syncState(DownloadStatus.DIRECT_INSTALL)
                delay(DELAY_FINISH)
                return
            }
            // Temp files alone do not stop the chain. It stops only when the state machine also
            // reports downloading, so a second start does not restart a running transfer.
            if (task.param.isPatchTmpFilesExists() && task.stateMachine().isDownloading()) {
                GCLog.e(TAG, "pkgName:${pkgVerName} isDownloading")
                xChain.syncState(DownloadStatus.DOWNLOADING)
                return
            }
        } else {
            if (task.param.isAllApkFilesExists) {
                //文件已存在，直接进入安装
                GCLog.e(TAG, "pkgName:${pkgVerName} cannot start curState apkFile exists")
                xChain.syncState(DownloadStatus.DIRECT_INSTALL)
                delay(DELAY_FINISH)
                return
            }
            if (task.param.isHaveApkTmpFilesExists() && task.stateMachine().isDownloading()) {
                GCLog.e(TAG, "pkgName:${pkgVerName} isDownloading")
                xChain.syncState(DownloadStatus.DOWNLOADING)
                return
            }
        }

        //3. 网络检测
        //非GC下载库时跳过url校验
        if (!task.param.isGCDownloadLib) {
            GCLog.i(TAG, "pkgName:${pkgVerName} market lib download jump verify")
            if (!isNetworkAvailable()) {
                GCLog.e(
                    TAG,
                    "the network is not available before downloading pkgName:${pkgVerName} by market lib. "
                )
                return xChain.fail(DownloadErrorCode.DOWNLOAD_BEFORE_CHECK_FAILED_NOT_NETWORK.code)
            }
            return xChain.proceed(task)
        }

        // 4. url合法性检测
        if (!verifyDownloadUrl()) {
            GCLog.e(TAG, "${pkgVerName} doWork error removeTask")
            return xChain.fail(
                DownloadErrorCode.DOWNLOAD_BEFORE_CHECK_FAILED_URL_RULE_ERROR.code,
                task.param.toString()
            )
        }

        // 5. task是否可以开始下载
        if (task.stateMachine().canStart()) {
            if (!isNetworkAvailable()) {
                GCLog.e(TAG, "pkgName:${pkgVerName} not network!")
                return xChain.fail(DownloadErrorCode.DOWNLOAD_BEFORE_CHECK_FAILED_NOT_NETWORK.code)
            }
        } else {
            // When the task cannot start now, it waits 2000 ms on the IO dispatcher. If the state
            // machine reports joined by then, the lambda yields false and the chain proceeds;
            // otherwise it fails the task and yields true so the method returns.
            val isReturn = withContext(Dispatchers.IO) {
                delay(DELAY_CHECK_JOINED)
                if (task.stateMachine().isJoined()) {
                    return@withContext false
                }
                GCLog.e(
                    TAG,
                    "${pkgVerName} cannot start curState: ${task.stateMachine().currentState}"
                )
                xChain.fail(DownloadErrorCode.DOWNLOAD_BEFORE_CHECK_FAILED_CANNOT_START.code)
                return@withContext true
            }
            if (isReturn) {
                return
            }
        }
        return xChain.proceed(task)
    }

    /**
     * 校验url
     */
    private fun verifyDownloadUrl(): Boolean {
        if (task.param.isDiff) {
            task.param.diffDownloadUrl.let {
                if (it.isNullOrEmpty()) {
                    GCLog.e("param diffDownloadUrl is Empty!")
                    return false
                }
                if (!isHttpUrl(it)) {
                    GCLog.e("param diffDownloadUrl url is error!")
                    return false
                }
            }
        }
        task.param.urls.let {
            if (it.isNullOrEmpty()) {
                return false
            }
            it.forEach {
                if (!isHttpUrl(it)) {
                    GCLog.e("param url is error!")
                    return false
                }
            }
        }
        return true
    }

    /**
     * 是否更新下载param参数, 更新infoEntity中参数
     */
    private suspend fun checkUpdateParam(): DownloadInfoEntity? {
        // The local infoEntity keeps the first-read record. newInfoEntity is replaced only when
        // the parameters differ and task.param is a full parameter set.
        val infoEntity = task.getDownloadInfoDb() ?: return null
        var newInfoEntity = infoEntity
        val updateParam = isUpdateEntityParam(infoEntity, task.param)
        // 参数不一致，更新infoEntity
        if (updateParam && isFullDownloadParam(task.param)) {
            GCLog.i(
                TAG,
                "pkgName:${infoEntity.pkgVerName} update download param ," + "$newInfoEntity"
            )
            newInfoEntity = downloadParamTransEntity(task.param)
            DownloadDataHelper.update(newInfoEntity)
        }
        // controlType and downloadInWifi are copied from the task on every run, even when the rest
        // of the record is kept, and saved only if either one changed.
        if (newInfoEntity.controlType != task.param.controlType || newInfoEntity.downloadInWifi != task.param.downloadInWifi) {
            newInfoEntity.controlType = task.param.controlType
            newInfoEntity.downloadInWifi = task.param.downloadInWifi
            DownloadDataHelper.update(newInfoEntity)
        }
        // 旧下载路径在ShareDir下且无旧文件时，改用新的下载路径
        Constants.OLD_DOWNLOAD_PATH?.let { oldDownloadPath ->
            var isPatchFilesExists = false
            if (task.param.isDiff) {
                val installedVersion = getInstalledApkVersionCode(infoEntity.pkgName)
                val oldVersionCode = if (installedVersion == 0) {
                    infoEntity.oldVersionCode
                } else {
                    installedVersion
                }
                isPatchFilesExists =
                    isOldPatchFileExists(infoEntity.pkgName, infoEntity.versionCode, oldVersionCode)
            } else {
                isPatchFilesExists =
                    checkOldApkTmpFile(infoEntity.pkgVerName) || checkOldApkFile(infoEntity.pkgVerName)
            }

            // Moves the record to DOWNLOAD_PATH only if it sits under the old path, no old files
            // would be lost, and DEFAULT_FILE is a share directory.
            if (infoEntity.downloadPath.startsWith(oldDownloadPath)
                && !isPatchFilesExists
                && ShareDirManager.isShareDir(Constants.DEFAULT_FILE)
            ) {
                newInfoEntity.downloadPath = Constants.DOWNLOAD_PATH.toString()
                DownloadDataHelper.updateDownloadPath(
                    infoEntity.pkgVerName, newInfoEntity.downloadPath
                )
                GCLog.i(TAG, "${infoEntity.pkgVerName} update shareDir downloadPath success")
            }
        }

        // 已有downloadId且任务未结束或状态机不为空闲时，沿用当前记录
        if (((newInfoEntity.downloadId != 0L
                    && (!DownloadStatusUtils.isEnd(newInfoEntity.state) || !task.stateMachine().isNoneState())))
        ) {
            return infoEntity
        }

        // 更新状态时记录已安装包的versionCode
        if (newInfoEntity.state == DownloadStatus.UPDATE.status) {
            val versionCode = getInstalledApkVersionCode(infoEntity.pkgName)
            // Records the installed version only if it is between 1 and the target. For example,
            // installed 5 with target 7 stores 5, while 0 (not installed) or 8 leaves
            // oldVersionCode unchanged.
            if (versionCode in 1..newInfoEntity.versionCode) {
                newInfoEntity.oldVersionCode = versionCode
                GCLog.d(
                    TAG,
                    "${infoEntity.pkgVerName} update oldVersionCode=$versionCode"
                )
            }
        }
        // reset downloadId, downloadType
        newInfoEntity.downloadId = System.currentTimeMillis()
        newInfoEntity.downloadType = task.param.downloadType
        // 数据迁移处理
        gameSdkDownloadDataMigrate(newInfoEntity)
        DownloadDataHelper.insert(newInfoEntity)
        GCLog.e(
            TAG,
            "checkUpdateParam pkgName:${infoEntity.pkgVerName}, create downloadId ,$newInfoEntity"
        )
        return infoEntity
    }

    /**
     * Looks up an existing record by package name. If that record has an externalId but an empty
     * apksJson, it copies its external, MMS and downloadType fields into infoEntity and then calls
     * delete() on the old record. The copied downloadType overrides the one just taken from
     * task.param.
     */
    private suspend fun gameSdkDownloadDataMigrate(infoEntity: DownloadInfoEntity) {
        DownloadDataHelper.findDownloadInfo(infoEntity.pkgName)?.apply {
            if (externalId.isNotEmpty() && apksJson.isEmpty()) {
                infoEntity.externalId = externalId
                infoEntity.externalJson = externalJson
                infoEntity.mmsChannelInfo = mmsChannelInfo
                infoEntity.mmsExtraJson = mmsExtraJson
                infoEntity.downloadType = downloadType
                delete()
            }
        }
    }

    companion object {
        /**
         * 延迟校验task是否已加入
         */
        private const val DELAY_CHECK_JOINED = 2000L
        /**
         * Milliseconds to pause after syncing DIRECT_INSTALL before returning.
         */
        private const val DELAY_FINISH = 200L
        /**
         * Compared as a string against the record's downloadType to select the silent-update space
         * check.
         */
        private const val DOWNLOAD_TYPE_SILENT_UPDATE = "3"
    }
}
