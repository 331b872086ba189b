/*
 * Converts download records between the forms used by the database, the download service, the
 * installer and the download library. transInstallInfo first converts a stored entity with
 * transferDownloadInfo, then builds installer input from that result. transferDownloadEntity and
 * transferDownloadInfo copy fields in opposite directions. When values go into the entity or into
 * DownloadParam, nullable fields are given defaults of -1, "" or false. transferDownloadParam asks
 * getDownloadLibType for the library type, which comes from an existing stored record for the same
 * pkgVerName or else from the preference default.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.utils

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_installer.bean.InstallInfo
import com.hihonor.gamecenter.download.bean.DownloadParam
import com.hihonor.gamecenter.download.db.DownloadInfoEntity
import com.hihonor.gamecenter.download.utils.DownloadDataHelper
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadRequest

internal object TransferEntityUtils {

    /**
     * The installer fields are copied from the converted DownloadInfoTransfer, not straight from
     * the entity. So apkFile, apkPaths, patchFile and isReplacedUp hold whatever that object
     * returns for this record.
     */
    fun transInstallInfo(downloadInfoEntity: DownloadInfoEntity): InstallInfo {
        val downloadInfo = transferDownloadInfo(downloadInfoEntity)

        val apkFile = downloadInfo.apkFile

        return InstallInfo().apply {
            appName = downloadInfo.appName
            this.apkFile = apkFile
            pkgName = downloadInfo.pkgName
            versionCode = downloadInfo.versionCode
            sha256 = downloadInfo.sha256
            apkPaths = downloadInfo.apkPaths
            isReplacedUp = downloadInfo.isReplacedUp
            replaceTargetPackageName = downloadInfo.replaceTargetPackageName
            // The patch fields are set only when the task is a diff and the patch file exists on
            // disk. Otherwise patchFile, diffSha256 and diffSize keep InstallInfo's defaults.
            // newApkSha256 is copied in both cases.
            if (downloadInfo.isDiff && downloadInfo.patchFile.exists()) {
                GCLog.d("XDownload", "start silent Install diff apk")
                patchFile = downloadInfo.patchFile
                diffSha256 = downloadInfo.diffSha256
                diffSize = downloadInfo.diffSize
            }
            newApkSha256 = downloadInfo.newApkSha256
        }
    }

    /**
     * Writes a transfer object into a database entity. Nullable transfer fields are replaced
     * below, so the entity always gets a concrete value for them.
     */
    fun transferDownloadEntity(entity: DownloadInfoTransfer): DownloadInfoEntity {
        return DownloadInfoEntity().apply {
            appName = entity.appName
            pkgName = entity.pkgName
            pkgVerName = entity.pkgVerName
            versionCode = entity.versionCode
            oldVersionCode = entity.oldVersionCode
            curSize = entity.curSize
            state = entity.state
            progress = entity.progress
            this.downloadUrl = entity.downloadUrl
            taskId = entity.taskId
            downloadId = entity.downloadId
            imgUrl = entity.imgUrl
            appId = entity.appId
            sha256 = entity.sha256
            downloadPath = entity.downloadPath
            apkCount = entity.apkCount
            apksJson = entity.apksJson
            apksTotalSize = entity.apksTotalSize
            speed = entity.speed
            errorCode = entity.errorCode
            externalId = entity.externalId
            externalJson = entity.externalJson
            diffDownloadUrl = entity.diffDownloadUrl
            diffSize = entity.diffSize
            diffSha256 = entity.diffSha256
            newApkSha256 = entity.newApkSha256
            // A null business type, channel or replaced-up type becomes -1. The transfer's
            // pkgChannel is stored in the entity's companyType, and transferDownloadInfo maps it
            // back the other way.
            businessType = entity.businessType ?: -1
            companyType = entity.pkgChannel ?: -1
            replacedUpType = entity.replacedUpType ?: -1
            downloadType = entity.downloadType ?: ""
            jumpUrlType = entity.jumpUrlType
            jumpUrl = entity.jumpUrl
            mmsChannelInfo = entity.mmsChannelInfo
            mmsExtraJson = entity.mmsExtraJson
            controlType = entity.controlType
            replaceTargetPackageName = entity.replaceTargetPackageName
            replaceTargetPackageVersion = entity.replaceTargetPackageVersion
            replaceHighVersionEnable = entity.replaceHighVersionEnable
            trackingExpiredTime = entity.trackingExpiredTime
            isReport = entity.isReport
            // A null pushId, calendarPackageName or applyId becomes "", and a null downloadInWifi
            // becomes false.
            pushId = entity.pushId ?: ""
            calendarPackageName = entity.calendarPackageName ?: ""
            downloadInWifi = entity.downloadInWifi ?: false
            applyId = entity.applyId ?: ""
            downloadLibType = entity.downloadLibType
            reportMap = entity.reportMap
        }
    }

    /**
     * Reads a stored entity into a transfer object. Unlike the opposite direction, errorMsg is
     * copied here.
     */
    fun transferDownloadInfo(entity: DownloadInfoEntity): DownloadInfoTransfer {
        return DownloadInfoTransfer().apply {
            appName = entity.appName
            pkgName = entity.pkgName
            versionCode = entity.versionCode
            oldVersionCode = entity.oldVersionCode
            curSize = entity.curSize
            state = entity.state
            progress = entity.progress
            downloadUrl = entity.downloadUrl
            taskId = entity.taskId
            downloadId = entity.downloadId
            imgUrl = entity.imgUrl
            appId = entity.appId
            sha256 = entity.sha256
            downloadPath = entity.downloadPath
            apkCount = entity.apkCount
            apksJson = entity.apksJson
            apksTotalSize = entity.apksTotalSize
            speed = entity.speed
            errorCode = entity.errorCode
            errorMsg = entity.errorMsg
            externalId = entity.externalId
            externalJson = entity.externalJson
            diffDownloadUrl = entity.diffDownloadUrl
            diffSize = entity.diffSize
            diffSha256 = entity.diffSha256
            newApkSha256 = entity.newApkSha256
            businessType = entity.businessType
            // The entity's companyType comes back as pkgChannel, mirroring transferDownloadEntity.
            pkgChannel = entity.companyType
            replacedUpType = entity.replacedUpType
            downloadType = entity.downloadType
            jumpUrlType = entity.jumpUrlType
            jumpUrl = entity.jumpUrl
            mmsChannelInfo = entity.mmsChannelInfo
            mmsExtraJson = entity.mmsExtraJson
            controlType = entity.controlType
            replaceTargetPackageName = entity.replaceTargetPackageName
            replaceTargetPackageVersion = entity.replaceTargetPackageVersion
            replaceHighVersionEnable = entity.replaceHighVersionEnable
            trackingExpiredTime = entity.trackingExpiredTime
            isReport = entity.isReport
            // An empty pushId falls back to the entity's workUUID. For example, pushId "" with
            // workUUID "w1" gives pushId "w1", while a non-empty pushId is kept as is.
            pushId = entity.pushId.ifEmpty { entity.workUUID }
            calendarPackageName = entity.calendarPackageName
            downloadInWifi = entity.downloadInWifi
            applyId = entity.applyId
            downloadLibType = entity.downloadLibType
            reportMap = entity.reportMap
        }
    }

    /**
     * The arguments are positional, so their order must match DownloadParam's constructor.
     * Swapping two arguments of the same type would compile and pass values to the wrong
     * parameters. replaceHighVersionEnable becomes true only when it equals 1; null or any other
     * number gives false. Null type fields default to -1 or "".
     */
    fun transferDownloadParam(request: DownloadRequest): DownloadParam {
        return DownloadParam(
            request.appName,
            request.pkgName,
            request.versionCode,
            request.urls,
            request.fileSizes,
            request.downloadInWifi,
            request.imgUrl,
            request.appId,
            request.sha256,
            request.diffDownloadUrl,
            request.diffSize,
            request.diffSha256,
            request.newApkSha256,
            request.businessType?:-1,
            request.pkgChannel?:-1,
            request.replacedUpType?:-1,
            request.downloadType?:"",
            request.jumpUrlType,
            request.jumpUrl,
            request.mmsChannelInfo,
            request.mmsExtraJson,
            request.controlType,
            request.replaceTargetPackageName,
            request.replaceHighVersionEnable?.let { it == 1 } ?: false,
            request.trackingExpiredTime,
            request.pushId,
            request.calendarPackageName,
            request.applyId,
            getDownloadLibType(request.pkgVerName),
            request.reportMap
        )
    }

    /**
     * 根据下载文件pkgVerName获取downloadLibType
     * @param pkgVerName 下载加包名版本号
     * @return downloadLibType
     */
    private fun getDownloadLibType(pkgVerName: String): Int {
        // Starts from the preference-stored library type. It is replaced only when a stored record
        // with this pkgVerName already exists, so such a task keeps the type it was recorded with.
        var downloadLibType: Int = GcDownloadInstallSPHelper.downloadLibType
        val downloadInfoEntity: DownloadInfoEntity? =
            DownloadDataHelper.findDownloadInfoByPkgVer(pkgVerName)
        // No record found means the preference default is returned unchanged.
        if (downloadInfoEntity != null) {
            downloadLibType = downloadInfoEntity.downloadLibType
            GCLog.i("XDownload", "pkgName:$pkgVerName, downloadLibType:$downloadLibType")
        }
        return downloadLibType
    }
}
