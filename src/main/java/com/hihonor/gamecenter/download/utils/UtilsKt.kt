/*
 * Holds the download module's top-level helpers: URL and number checks, free-space checks before a
 * download or install, conversion between the stored DownloadInfoEntity and the in-memory
 * DownloadParam, network and screen-state queries, and the file paths used for apk, temp and diff
 * patch files. The path builders choose between the share directory under Constants.DEFAULT_FILE
 * and Constants.OLD_DOWNLOAD_PATH. They use the old path whenever a matching file already exists
 * there, so a download keeps resolving to the files it started with. getOutputFile names the file
 * a download writes to. renameApkFile and renameAllApkFile later move those temp files to their
 * final names, copying and deleting when a rename fails. Every space check compares
 * getSdAvailableSize plus fileSize times progress against a multiple of the file size.
 */
@file:JvmName("UtilsKt")

package com.hihonor.gamecenter.download.utils

import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Environment
import android.os.PowerManager
import android.os.StatFs
import android.text.TextUtils
import android.text.format.Formatter
import android.util.Patterns
import android.webkit.URLUtil
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.download.bean.ApksBean
import com.hihonor.gamecenter.download.bean.DownloadParam
import com.hihonor.gamecenter.download.core.DownloadStatus
import com.hihonor.gamecenter.download.db.DownloadInfoEntity
import com.hihonor.gamecenter.sharedir.ShareDirManager
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.math.BigDecimal
import java.net.MalformedURLException
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response
import unnamed.LogRegistryHelper
import unnamed.MiscHelpers
import unnamed.NetworkLoggerHelper

/**
 * 定义变量(存储空间阀值),空间基数
 */
private const val INSTALL_MIN_SPACE_TIMES = 1.5f
/**
 * isSdAvailableForDownload and isSdAvailableForSilentDownload use this multiplier, and
 * isSdAvailableForInstall uses INSTALL_MIN_SPACE_TIMES. Each check adds 1 to the multiplier when
 * Constants.DEFAULT_FILE is not a share dir.
 */
private const val DOWNLOAD_MIN_SPACE_TIMES = 2.5f

/**
 * 判断URL地址是否是标准的http/https链接
 *
 * @param urlString String
 * @return Boolean
 */
internal fun isHttpUrl(urlString: String): Boolean {
    // Both tests must pass: URLUtil checks the scheme, and Patterns.WEB_URL must match the whole
    // string rather than a substring, so text with extra characters around a URL is rejected.
    return try {
        URLUtil.isValidUrl(urlString) && Patterns.WEB_URL.matcher(urlString).matches()
    } catch (e: MalformedURLException) {
        // A malformed URL is logged and reported as not an http link instead of propagating.
        MiscHelpers.logErrorConcat("isHttpUrl MalformedURLException: ", e.message)
        false
    }
}

/**
 * Builds the package-version tag used in file names by joining with an underscore and stripping
 * every space, e.g. "com.a b" div 12 gives "com.ab_12". A null receiver or version is written as
 * the text null, so null div 3 gives "null_3".
 */
internal infix fun String?.div(versionCode: Int?): String {
    return "${this}_${versionCode}".replace(" ", "")
}

/**
 * 计算百分比，返回值为百分比数值，保留两位小数
 */
internal inline fun Long.ratio(bottom: Long): Double {
    // Returns this as a percentage of bottom, floored to two decimals: 1 ratio 3 gives 33.333…
    // floored to 33.33, and 2 ratio 3 gives 66.66 rather than 66.67. A zero or negative bottom
    // returns 0.0 instead of dividing.
    if (bottom <= 0) return 0.00
    // Both operands are built from the Double's string form, so BigDecimal gets the short decimal
    // text rather than the exact binary expansion of the double.
    val dividend = BigDecimal((this * 100.0).toString())
    val divisor = BigDecimal((bottom * 1.0).toString())
    @Suppress("DEPRECATION")
    val resultValue =
        dividend.divide(divisor, 2, BigDecimal.ROUND_FLOOR).toDouble()
    return resultValue
}

/**
 * 计算apk的下载目录
 *
 * @param context 上下文
 * @param packageName 包名，为空时返回共享目录
 * @return String    下载目录路径
 */
fun getDownloadPath(
    context: Context = XAppContext.appContext,
    packageName: String?,
): String? {
    // With share-dir support, the result is the share path, with the package name added as a
    // subdirectory when one is given. Without it, the result is the app's external files path and
    // packageName is ignored.
    return if (ShareDirManager.isSupportShareDir(context)) {
        if (TextUtils.isEmpty(packageName)) {
            ShareDirManager.getSharePath(context)
        } else {
            ShareDirManager.getSharePath(context) + File.separator + packageName
        }
    } else {
        getAppSdPath(context)
    }
}

/**
 * SD 卡是否安装
 */
private val isSdCardMounted: Boolean
    get() = (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState())


/**
 * 返回应用在 SD 卡上的外部文件目录
 *
 * @param context 上下文
 * @return   路径
 */
fun getSdDir(context: Context?): String? {
    // Returns the app-specific external files directory only while external storage is mounted;
    // otherwise it returns null.
    return if (isSdCardMounted) {
        context?.getExternalFilesDir(null).toString()
    } else {
        null
    }
}

/**
 * 可用容量
 */
fun getSdAvailableSize(): Long {
    // Free bytes are block size times available blocks on the external storage root, e.g.
    // 4096-byte blocks × 1000 free = 4,096,000. An unmounted card and any StatFs failure both give
    // 0, so callers treat errors as having no free space.
    return if (isSdCardMounted) {
        runCatching {
            val sdcardDir = Environment.getExternalStorageDirectory()
            val sf = StatFs(sdcardDir.path)
            val blockSize = sf.blockSizeLong
            val availCount = sf.availableBlocksLong
            blockSize * availCount
        }.onFailure {
            MiscHelpers.logErrorConcat("SdCardHelper getSdAvailableSize() ", it.message)
        }.getOrDefault(0L)
    } else 0L
}

/**
 * 判断当前磁盘空间是否足够。1：不考虑avoid space；2：要分下载和安装
 *
 * @param status Int 下载状态
 * @param fileSize Long 安装包大小
 * @param isSilent Boolean
 * @param progress Int 未下载的apk
 */
fun isSdAvailable(
    status: Int,
    fileSize: Long,
    isSilent: Boolean = false,
    progress: Int = 0,
): Boolean =
    if (status == DownloadStatus.INSTALL_FAILED.status || status == DownloadStatus.FAILED.status) {
        // Only a failed download or failed install is re-checked with the silent-download or
        // install threshold. Every other status uses the download threshold.
        if (isSilent) isSdAvailableForSilentDownload(fileSize, progress) else isSdAvailableForInstall(
            fileSize,
            progress
        )
    } else {
        isSdAvailableForDownload(fileSize, progress)
    }

/**
 * 判断下载时存储空间是否足够
 */
fun isSdAvailableForDownload(fileSize: Long, progress: Int): Boolean {
    // shareDir is 0 when Constants.DEFAULT_FILE is not a share dir, and that adds one more
    // fileSize to the space required.
    val shareDir = if (!ShareDirManager.isShareDir(Constants.DEFAULT_FILE)) 0 else 1
    // The check needs available + fileSize*progress to be strictly greater than fileSize*3.5
    // outside a share dir, or fileSize*2.5 inside one. For fileSize 100 and progress 0, that is
    // more than 350 or 250 free. Each unit of progress lowers the free bytes needed by one
    // fileSize.
    return if ((getSdAvailableSize() + (fileSize * progress)) > (fileSize * (DOWNLOAD_MIN_SPACE_TIMES + if (shareDir == 0) 1 else 0))) {
        true
    } else {
        false
    }
}

/**
 * 判断安装时存储空间是否足够
 */
fun isSdAvailableForInstall(fileSize: Long, progress: Int): Boolean {
    val shareDir = if (!ShareDirManager.isShareDir(Constants.DEFAULT_FILE)) 0 else 1
    // Same share-dir rule as the download check: one extra fileSize is needed when DEFAULT_FILE is
    // not a share dir.
    val moreSpace = 1 - shareDir
    // Install threshold: with fileSize 100 and progress 0, more than 250 free outside a share dir
    // and more than 150 inside.
    val boolean =
        ((getSdAvailableSize() + (fileSize * progress)) > (fileSize * (INSTALL_MIN_SPACE_TIMES + moreSpace)))
    GCLog.e(
        "XDownload", "Space isSdAvailableForInstall " +
                " progress = $progress " + " moreSpace = $moreSpace -- >$boolean"
    )
    return boolean
}

/**
 * 判断静默下载时存储空间是否足够
 */
fun isSdAvailableForSilentDownload(fileSize: Long, progress: Int): Boolean {
    // moreSpace is the same 0/1 share-dir adjustment used by the other two checks.
    val moreSpace = if (ShareDirManager.isShareDir(Constants.DEFAULT_FILE)) 0 else 1
    GCLog.e(
        "XDownload",
        "isSdAvailableForSilentDownload " + "progress = $progress " + " moreSpace = $moreSpace"
    )

    // Uses the same formula and multiplier as isSdAvailableForDownload, so silent downloads need
    // the same room as a normal download.
    return if ((getSdAvailableSize() + (fileSize * progress)) > (fileSize * (DOWNLOAD_MIN_SPACE_TIMES + moreSpace))) {
        true
    } else {
        false
    }
}

/**
 * XGson解析
 *
 * @param apksJson String
 */
internal fun transUrls(apksJson: String): Array<ApksBean>? {
    // An empty string returns null without parsing. A parse exception is logged and also returns
    // null, so callers cannot tell missing data from bad data.
    return if (apksJson.isEmpty()) null else try {
        XGson.fromJson(apksJson, Array<ApksBean>::class.java)
    } catch (ex: Exception) {
        MiscHelpers.logErrorConcat("transUrls Gson Exception: ", ex.message)
        null
    }
}

/**
 * True when the stored entity has no downloadType but the param does, or when sameParam finds any
 * compared field different. Example: a stored empty downloadType with an incoming non-empty one
 * gives true even when every other field matches.
 */
internal fun isUpdateEntityParam(infoEntity: DownloadInfoEntity, param: DownloadParam): Boolean {
    val downloadType = (infoEntity.downloadType.isEmpty() && param.downloadType.isNotEmpty())
    return downloadType || !sameParam(infoEntity, param)
}

/**
 * DownloadInfoEntity与DownloadParam是否相同
 * sameParam
 */
internal fun sameParam(infoEntity: DownloadInfoEntity, param: DownloadParam): Boolean {
    // Null diffSize counts as 0 and null diff URL or hash counts as empty, so null and "" compare
    // equal. Fields not listed here, such as urls or appName, never make the two differ.
    return TextUtils.equals(infoEntity.pkgName, param.pkgName)
            && infoEntity.versionCode == param.versionCode
            && TextUtils.equals(infoEntity.sha256, param.sha256)
            && (infoEntity.diffSize ?: 0L) == (param.diffSize ?: 0L)
            && TextUtils.equals(infoEntity.diffDownloadUrl ?: "", param.diffDownloadUrl ?: "")
            && TextUtils.equals(infoEntity.diffSha256 ?: "", param.diffSha256 ?: "")
}

/**
 * 转换DownloadInfoEntity为DownloadParam
 *
 * @return DownloadParam
 */
internal fun transDownloadParam(infoEntity: DownloadInfoEntity): DownloadParam {
    // Rebuilds a DownloadParam from a stored row. urls and fileSizes are filled only when apksJson
    // parses; otherwise they keep the DownloadParam defaults.
    val downloadParam = DownloadParam()
    val apkUrls = transUrls(infoEntity.apksJson)
    if (apkUrls != null) {
        // The two arrays are parallel: index i of urls and fileSizes describe the same ApksBean
        // entry.
        val urls = Array<String>(apkUrls.size) { "" }
        val fileSizes = LongArray(apkUrls.size)
        for (i in urls.indices) {
            urls[i] = apkUrls[i].downUrl.toString()
            fileSizes[i] = apkUrls[i].fileSize
        }
        downloadParam.urls = urls
        downloadParam.fileSizes = fileSizes
    }
    downloadParam.appName = infoEntity.appName
    downloadParam.pkgName = infoEntity.pkgName
    downloadParam.versionCode = infoEntity.versionCode
    downloadParam.downloadInWifi = infoEntity.downloadInWifi
    downloadParam.imgUrl = infoEntity.imgUrl
    downloadParam.appId = infoEntity.appId
    downloadParam.sha256 = infoEntity.sha256

    // diff相关
    downloadParam.diffDownloadUrl = infoEntity.diffDownloadUrl
    downloadParam.diffSize = infoEntity.diffSize
    downloadParam.diffSha256 = infoEntity.diffSha256
    downloadParam.newApkSha256 = infoEntity.newApkSha256

    downloadParam.businessType = infoEntity.businessType
    // The stored companyType becomes pkgChannel here, and downloadParamTransEntity maps pkgChannel
    // back to companyType.
    downloadParam.pkgChannel = infoEntity.companyType
    downloadParam.replacedUpType = infoEntity.replacedUpType
    downloadParam.downloadType = infoEntity.downloadType
    downloadParam.jumpUrlType = infoEntity.jumpUrlType
    downloadParam.jumpUrl = infoEntity.jumpUrl
    downloadParam.mmsChannelInfo = infoEntity.mmsChannelInfo
    downloadParam.mmsExtraJson = infoEntity.mmsExtraJson
    downloadParam.controlType = infoEntity.controlType
    downloadParam.replaceTargetPackageName = infoEntity.replaceTargetPackageName
    downloadParam.replaceHighVersionEnable = infoEntity.replaceHighVersionEnable
    downloadParam.trackingExpiredTime = infoEntity.trackingExpiredTime
    // An empty pushId is replaced with the entity's workUUID.
    downloadParam.pushId = infoEntity.pushId.ifEmpty { infoEntity.workUUID } // 补齐pushId
    downloadParam.calendarPackageName = infoEntity.calendarPackageName
    downloadParam.applyId = infoEntity.applyId
    //业务库相关
    downloadParam.downloadLibType = infoEntity.downloadLibType
    downloadParam.reportMap = infoEntity.reportMap
    return downloadParam
}

/**
 * 转换DownloadParam为DownloadInfoEntity
 *
 * @return DownloadInfoEntity
 */
internal fun downloadParamTransEntity(param: DownloadParam): DownloadInfoEntity {
    // Builds a new entity from the param. Its state comes from whether the package is already
    // installed, not from the param.
    return DownloadInfoEntity().also { info ->
        info.pkgVerName = param.pkgVerName
        info.appName = param.appName
        info.pkgName = param.pkgName
        info.versionCode = param.versionCode
        info.downloadInWifi = param.downloadInWifi
        info.taskId = param.taskId
        info.state = getDefaultState(param)
        info.imgUrl = param.imgUrl
        info.appId = param.appId
        info.sha256 = param.sha256
        // apkCount is 0 when urls is null, and deleteFile later uses apkCount as the number of
        // indexed files to remove.
        info.apkCount = param.urls?.size ?: 0
        if (param.urls != null) {
            var size = 0L
            val jsonArray = JSONArray()
            val urls = param.urls
            // One JSON object is written per url. fileSha256 is the whole-param sha256 on every
            // entry, and fileSizes, when present, is read at the same index, so it must have at
            // least urls.size entries.
            urls?.forEachIndexed { index, _ ->
                val jsonObject = JSONObject()
                jsonObject.put("downUrl", urls[index])
                jsonObject.put("fileSha256", param.sha256)
                param.fileSizes?.let {
                    jsonObject.put("fileSize", it[index])
                    // The total adds up every per-apk size, e.g. urls [a, b] with sizes [10, 20]
                    // store apksTotalSize 30.
                    size += it[index]
                }
                jsonArray.put(jsonObject)
            }

            // The keys downUrl and fileSize match the ApksBean properties that transDownloadParam
            // reads back through transUrls.
            info.apksJson = jsonArray.toString()
            info.apksTotalSize = size
        }

        info.diffDownloadUrl = param.diffDownloadUrl
        info.diffSize = param.diffSize
        info.diffSha256 = param.diffSha256
        info.newApkSha256 = param.newApkSha256
        info.businessType = param.businessType
        info.companyType = param.pkgChannel
        info.replacedUpType = param.replacedUpType
        info.downloadType = param.downloadType
        info.jumpUrlType = param.jumpUrlType
        info.jumpUrl = param.jumpUrl
        info.mmsChannelInfo = param.mmsChannelInfo
        info.mmsExtraJson = param.mmsExtraJson
        info.controlType = param.controlType
        info.replaceTargetPackageName = param.replaceTargetPackageName
        info.replaceHighVersionEnable = param.replaceHighVersionEnable
        info.trackingExpiredTime = param.trackingExpiredTime
        // Null pushId, calendarPackageName and applyId are stored as empty strings.
        info.pushId = param.pushId ?: ""
        info.calendarPackageName = param.calendarPackageName ?: ""
        info.applyId = param.applyId ?: ""
        info.downloadLibType = param.downloadLibType
        info.reportMap = param.reportMap
    }
}

/**
 * 验证下载参数
 *
 * @return Boolean
 */
internal fun verifyDownloadUrl(downloadParam: DownloadParam): Boolean {
    // Rejects the param when its tag is empty, then when urls is null or empty. Each rejection is
    // logged separately.
    if (TextUtils.isEmpty(downloadParam.tag())) {
        GCLog.e("XDownload", "param tag is empty!")
        return false
    }
    if (downloadParam.urls == null || downloadParam.urls?.size == 0) {
        GCLog.e("XDownload", "param urls is empty!")
        return false
    }
    return true
}

/**
 * 删除下载文件
 */
suspend fun deleteFile(downloadInfoEntity: DownloadInfoEntity?) = withContext(Dispatchers.IO) {
    // Runs on the IO dispatcher, and a null entity does nothing. It deletes the final and temp apk
    // for indexes 0 until apkCount, then the temp and final patch files, then the package's share
    // directory.
    downloadInfoEntity?.run {
        for (index in 0 until apkCount) {
            // File.delete returns false for a missing file rather than throwing, so absent files
            // need no existence check.
            apkFile(pkgVerName, index).delete()
            apkTmpFile(pkgVerName, index).delete()
        }
        // patchFile uses the currently installed version instead of oldVersionCode when the
        // package is installed, so the file name depends on the device state at call time.
        val patchFile =
            patchFile(
                pkgName,
                versionCode,
                true,
                oldVersionCode
            )
        if (patchFile.exists()) patchFile.delete()

        val newPatchFile =
            patchFile(
                pkgName,
                versionCode,
                false,
                oldVersionCode
            )
        if (newPatchFile.exists()) newPatchFile.delete()

        ShareDirManager.deleteDirByPckName(
            XAppContext.appContext,
            downloadPath, this.pkgName
        )
    }
}

/**
 * 获取应用外部存储的文件目录路径
 *
 * @return String
 */
fun getAppSdPath(context: Context?): String? {
    // A null context makes !! throw, and that throw lands in the same catch as a null directory or
    // an IOException from canonicalPath. All three cases return a fixed path under the external
    // storage root.
    return try {
        context?.getExternalFilesDir("")!!.canonicalPath
    } catch (e: Exception) {
        Environment.getExternalStorageDirectory().path + "/Android/data/com.hihonor.gamecenter/files"
    }
}

/**
 * 将下载完成的临时文件重命名为安装文件
 * @param param DownloadParam
 * @param index Int
 */
fun renameApkFile(param: DownloadParam, index: Int): File? {
    try {
        // For a diff download, the temp patch is moved to the final patch name. Any existing
        // target is deleted first because renameOrCopy's copy fallback does not overwrite.
        if (param.isDiff) {
            val outFile = getOutputFile(param)
            val newFile = patchFile(param.pkgName, param.versionCode)
            if (newFile.exists()) {
                newFile.delete()
            }
            renameOrCopy(outFile, newFile, "renameApkFile diff")
            return newFile
        }

        val outFileName = getOutputPath(param, index)
        val downFile = File(outFileName)
        // The final name is the temp path with ".apk.tmp" replaced by ".apk", e.g.
        // ".../x_12_0.apk.tmp" becomes ".../x_12_0.apk".
        val installApkName = outFileName.replace(".apk.tmp", ".apk")
        val renameFile = File(installApkName)
        // length() is 0 for both an empty and a missing temp file. An existing final apk is then
        // returned as already renamed; otherwise the result is null.
        if (downFile.length() == 0L) {
            if (renameFile.exists()) {
                return renameFile
            }
            return null
        }
        if (renameFile.exists()) {
            renameFile.delete()
        }
        renameOrCopy(downFile, renameFile, "renameApkFile")
        return renameFile
    } catch (e: Throwable) {
        return null
    }
}

/**
 * 将所有下载完成的临时文件重命名为安装文件
 * @param param DownloadParam
 */
fun renameAllApkFile(param: DownloadParam): Boolean {
    // A diff download has only the single patch file to move, and this branch returns true after
    // attempting it.
    if (param.isDiff) {
        val outFileName = getOutputPath(param)
        val downFile = File(outFileName)
        val renameFile = patchFile(param.pkgName, param.versionCode)
        if (renameFile.exists()) {
            renameFile.delete()
        }
        renameOrCopy(downFile, renameFile, "renameAllApkFile diff")
        return true
    } else if (param.isAllApkTmpFilesExists) {
        // Each url index is moved in turn. A zero-length temp file is skipped only if its final
        // apk already exists; otherwise the method returns false at once, and indexes already
        // moved stay renamed.
        for (index in 0 until param.urls!!.size) {
            val outFileName = getOutputPath(param, index)
            val downFile = File(outFileName)
            val installApkName = outFileName.replace(".apk.tmp", ".apk")
            val renameFile = File(installApkName)
            if (downFile.length() == 0L) {
                if (renameFile.exists()) {
                    continue
                } else {
                    return false
                }
            }
            if (renameFile.exists()) {
                renameFile.delete()
            }
            renameOrCopy(downFile, renameFile, "renameAllApkFile")
        }
        return true
    } else {
        return false
    }
}

/**
 * File.renameTo can fail, e.g. across file systems, so the fallback copies the file and deletes
 * the source only once the target exists. If the copy throws, the source is deleted as well and
 * the error is logged.
 */
private fun renameOrCopy(downFile: File, renameFile: File, logPrefix: String) {
    if (!downFile.renameTo(renameFile)) {
        NetworkLoggerHelper.logInfoConcat(logPrefix, " rename fail, execute copy operation", "XDownload")
        try {
            downFile.copyTo(renameFile)
            if (renameFile.exists()) {
                downFile.delete()
            }
        } catch (e: Throwable) {
            downFile.delete()
            GCLog.e("XDownload", "$logPrefix rename fail, execute copy fail: ${e.message}")
        }
    }
}

/**
 * 获取默认的下载状态
 */
private fun getDefaultState(param: DownloadParam): Int {
    // A package already installed starts in UPDATE state; otherwise it starts in NONE.
    val installedApkVersionCode = getInstalledApkVersionCode(param.pkgName)
    return if (installedApkVersionCode > 0) {
        DownloadStatus.UPDATE.status
    } else {
        DownloadStatus.NONE.status
    }
}

/**
 * 获取已安装应用的版本号，未安装返回0
 */
@Suppress("DEPRECATION")
fun getInstalledApkVersionCode(packageName: String?): Int {
    // Returns 0 for a null name or a package that is not installed, because only
    // NameNotFoundException is caught. It reads the int versionCode field of PackageInfo.
    var versionCode = 0
    try {
        val packageInfo: PackageInfo? = if (packageName != null) {
            XAppContext.appContext.packageManager.getPackageInfo(packageName, 0)
        } else {
            null
        }
        if (packageInfo != null) {
            versionCode = packageInfo.versionCode
        }
    } catch (e: PackageManager.NameNotFoundException) {
    }
    return versionCode
}

/**
 * 查询最近day天内app的使用记录
 * @return UsageStats 有使用记录返回UsageStats，否则返回null
 */
fun getAppUsageStats(day: Int, pkgName: String): UsageStats? {
    if (day <= 0) return null
    // The query window runs from day calendar days before now up to now.
    val calendar = Calendar.getInstance()
    val curTime = calendar.timeInMillis
    calendar.add(Calendar.DATE, -day)
    val sta = calendar.timeInMillis

    // "usagestats" is the value of Context.USAGE_STATS_SERVICE.
    val usageStatsManager = XAppContext.appContext.getSystemService(
        "usagestats"
    ) as UsageStatsManager
    val usageStatsList =
        usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, sta, curTime)
    // The search stops at the first entry for the package. If that entry has lastTimeUsed 0, the
    // method returns null even when later entries exist.
    usageStatsList?.forEach {
        if (it != null && it.packageName == pkgName) {
            val lastTimeUsed = it.lastTimeUsed
            GCLog.i(
                "XDownload",
                "getAppUsageStats:$pkgName day=$day ,lastTimeUsed=$lastTimeUsed"
            )
            return if (it.lastTimeUsed > 0) {
                it
            } else {
                null
            }
        }
    }

    GCLog.i(
        "XDownload",
        "getAppUsageStats:$pkgName day=$day No usage info"
    )
    return null
}

/**
 * 提取字符串中的数字并转为Int，失败返回0
 */
fun String.getNumber(): Int {
    // Keeps only characters that parse as digits. Dots are skipped explicitly, and other
    // characters are skipped because toInt throws inside runCatching. "v1.2.3" gives 123.
    if (this.isEmpty()) {
        return 0
    }
    val sb = StringBuilder()
    this.forEachIndexed { _, charSequence ->
        if (TextUtils.equals(".", charSequence.toString())) {
            return@forEachIndexed
        } else {
            runCatching {
                sb.append(charSequence.toString().toInt())
            }
        }
    }
    // An empty digit string or a value beyond Int range makes toInt throw, so "abc" returns 0. The
    // return inside the inline runCatching exits the function directly.
    runCatching {
        GCLog.i("getNumber:$sb")
        return sb.toString().toInt()
    }
    return 0
}

/**
 * 格式化文件大小
 *
 * @param context Context?
 * @param size Long
 * @return String
 */
internal fun getFileSizeFormat(context: Context?, size: Long): String {
    // The unit and number format come from Formatter.formatFileSize for the given context.
    val fileSize = Formatter.formatFileSize(context, size)
    return fileSize
}

fun getSDAvailableSizeFormat(context: Context?): String {
    return Formatter.formatFileSize(context, getSdAvailableSize())
}

/**
 * 判断网络是否可用
 */
fun isNetworkAvailable(): Boolean {
    // Without ACCESS_NETWORK_STATE, the method reports no network instead of calling
    // ConnectivityManager. Otherwise it uses the active network's isAvailable, and any exception
    // also gives false.
    return try {
        val packageManager = XAppContext.appContext.packageManager
        val activeNetworkInfo =
            if ((packageManager.checkPermission(
                    "android.permission.ACCESS_NETWORK_STATE",
                    XAppContext.appContext.packageName
                )) == PackageManager.PERMISSION_GRANTED
            ) {
                val connectivity =
                    XAppContext.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                connectivity.activeNetworkInfo
            } else {
                null
            }

        activeNetworkInfo?.let { info ->
            val result = info.isAvailable
            GCLog.i("XDownload", "Utils isNetworkAvailable $result")
            result
        } ?: run {
            GCLog.i("XDownload", "Utils isNetworkAvailable false")
            false
        }
    } catch (e: Exception) {
        GCLog.e("XDownload", "Utils isNetworkAvailable error")
        false
    }
}

/**
 * 二次验证的网络可用方法
 */
fun isNetworkAvailableBySecondVerification(): Boolean {
    // runCatching is inline, so the early returns inside it leave this function directly and
    // bypass the onFailure logging.
    return kotlin.runCatching {
        // Below Android S (API 31), the result is the same as isNetworkAvailable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return isNetworkAvailable()
        }
        val connectivityManager = XAppContext.appContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        val capabilityHasInternet =
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // This holds whether the network reports a captive portal.
        val transportContainsOnlyCarrier =
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL)
        // True only for a validated network that is not behind a captive portal. No active network
        // or no capabilities gives false.
        val result = capabilityHasInternet && !transportContainsOnlyCarrier
        GCLog.i("XDownload", "Utils isNetworkAvailableBySecondVerification $result")
        result
    }.onFailure {
        GCLog.e("XDownload", "Utils isNetworkAvailableBySecondVerification error")
        GCLog.i("XDownload", "Utils isNetworkAvailableBySecondVerification false")
    }.getOrElse { false }
}

/**
 * 屏幕是否处于可交互状态
 */
fun isInteractive(): Boolean {
    // PowerManager.isInteractive reports whether the device is ready for user interaction, e.g.
    // with the screen on.
    return (XAppContext.appContext.getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive
}

/**
 * A missing header gives an empty string instead of null.
 */
private fun Response<*>.header(name: String): String {
    return headers()[name].orEmpty()
}

/**
 * Any text that is not a plain Long, including "", returns defaultValue.
 */
fun String.toLongOrDefault(defaultValue: Long): Long =
    try {
        this.toLong()
    } catch (e: NumberFormatException) {
        defaultValue
    }

/**
 * Returns -1 when Content-Length is absent or not numeric.
 */
fun Response<*>.contentLength(): Long {
    return header("Content-Length").toLongOrDefault(-1)
}

/**
 * 根据文件大小计算下载使用的协程数量
 */
fun calculateCoroutinesNumber(contentLength: Long): Int {
    // Content longer than the upper threshold uses Constants.coroutinesCount and content below the
    // lower one uses 1. Anything between, both thresholds included, uses 2. An unknown length of
    // -1 from contentLength falls below the lower threshold and gets 1.
    return if (contentLength > 838860800L) {
        Constants.coroutinesCount
    } else if (contentLength < 2097152L) {
        1
    } else {
        2
    }
}

/**
 * Looks only under OLD_DOWNLOAD_PATH, for either the temp or the final patch named with
 * localVersionCode.
 */
fun isOldPatchFileExists(pkgName: String, versionCode: Int, localVersionCode: Int): Boolean {
    return oldPatchFile(pkgName, versionCode, true, localVersionCode)
            || oldPatchFile(pkgName, versionCode, false, localVersionCode)
}

fun isDownloadingFile(pkgName: String, versionCode: Int): Boolean {
    // A download counts as present if any of these exists: temp or final apk at index 0, a patch
    // file, or a temp file without an index.
    val diffTag = pkgName.div(versionCode)
    return apkTmpFile(diffTag).exists()
            || apkFile(diffTag).exists()
            || isPatchFileExists(pkgName, versionCode)
            || haveAMDownloadingFile(diffTag)
}

fun isPatchFileExists(pkgName: String, versionCode: Int): Boolean {
    // Goes through patchFile, so the location and the installed-version substitution follow its
    // rules.
    return patchFile(pkgName, versionCode, true).exists()
            || patchFile(pkgName, versionCode, false).exists()
}

/**
 * 是否存在不带序号的下载临时文件
 * @param pkgVerName String
 * @return Boolean
 */
fun haveAMDownloadingFile(pkgVerName: String): Boolean {
    // Index -1 makes apkTmpFile drop the index suffix, e.g. "x_12.apk.tmp" instead of
    // "x_12_0.apk.tmp".
    return apkTmpFile(pkgVerName, -1).exists()
}

fun apkFile(pkgVerName: String): File {
    // Index 0 is the file for a single-apk download.
    return apkFile(pkgVerName, 0)
}

fun apkFile(pkgVerName: String, index: Int): File {
    // The share-dir layout is DEFAULT_FILE + package + separator + pkgVerName_index.apk. Because
    // checkOldApkFile looks only at index 0, every index follows index 0's location.
    return if (!checkOldApkFile(pkgVerName) && ShareDirManager.isShareDir(Constants.DEFAULT_FILE)) {
        File(
            Constants.DEFAULT_FILE + Constants.getPkgByPkgVerName(pkgVerName) + File.separator + pkgVerName + "_${index}.apk"
        )
    } else {
        File(
            Constants.OLD_DOWNLOAD_PATH + File.separator + pkgVerName + "_${index}.apk"
        )
    }
}

fun checkOldApkFile(pkgVerName: String): Boolean {
    val path =
        Constants.OLD_DOWNLOAD_PATH + File.separator + pkgVerName + "_0.apk"
    // Only the index-0 final apk under OLD_DOWNLOAD_PATH decides whether the old layout is used.
    return File(path).exists()
}


fun apkTmpFile(pkgVerName: String): File {
    return apkTmpFile(pkgVerName, 0)
}

fun apkTmpFile(pkgVerName: String, index: Int): File {
    // 序号小于0时文件名不带序号
    val indexSuffix = if (index < 0) "" else "_$index"
    // Same location rule as apkFile, decided by whether an old index-0 temp file exists.
    return if (!checkOldApkTmpFile(pkgVerName) && ShareDirManager.isShareDir(Constants.DEFAULT_FILE)) {
        File(
            Constants.DEFAULT_FILE + Constants.getPkgByPkgVerName(pkgVerName) + File.separator + pkgVerName + indexSuffix + ".apk.tmp"
        )
    } else {
        File(
            Constants.OLD_DOWNLOAD_PATH + File.separator + pkgVerName + indexSuffix + ".apk.tmp"
        )
    }
}

fun checkOldApkTmpFile(pkgVerName: String): Boolean {
    val path =
        Constants.OLD_DOWNLOAD_PATH + File.separator + pkgVerName + "_0.apk.tmp"
    // Only the index-0 temp file under OLD_DOWNLOAD_PATH decides the layout for temp files.
    return File(path).exists()
}

/**
 * The name is pkg_versionCode.apk.<base>.diffx.patch, with .tmp added for temp files. The base is
 * the installed version, or oldVersion when the package is not installed. Example: "a.b", 20,
 * installed 15, isTmp gives "a.b_20.apk.15.diffx.patch.tmp".
 */
fun patchFile(pkgName: String, versionCode: Int, isTmp: Boolean = false, oldVersion: Int = 0): File {
    var tmpFile = ".diffx.patch"
    var versionNo = oldVersion
    if (isTmp) tmpFile = ".diffx.patch.tmp"
    getInstalledApkVersionCode(pkgName).let {
        if (it != 0)
            versionNo = it
    }
    // The old path is kept whenever a temp or final patch for the same base version already exists
    // there.
    return if (!isOldPatchFileExists(pkgName, versionCode, versionNo) && ShareDirManager.isShareDir(
            Constants.DEFAULT_FILE
        )
    ) {
        File(
            Constants.DEFAULT_FILE + pkgName + File.separator + pkgName.div(versionCode) + ".apk.${versionNo}$tmpFile"
        )
    } else {
        File(Constants.OLD_DOWNLOAD_PATH + File.separator + pkgName.div(versionCode) + ".apk.${versionNo}$tmpFile")
    }
}

/**
 * Returns whether the file exists, not the File itself.
 */
fun oldPatchFile(
    pkgName: String,
    versionCode: Int,
    isTmp: Boolean = false,
    localVersionCode: Int = 0,
) = File(
    Constants.OLD_DOWNLOAD_PATH
            + File.separator + pkgName.div(versionCode) + ".apk.${localVersionCode}" + (if (isTmp) ".diffx.patch.tmp" else ".diffx.patch")
).exists()

fun isWifiNetWork(): Boolean {
    // True only when the active network has Wi-Fi transport. No network, no capabilities, or an
    // exception gives false, and an exception is logged.
    kotlin.runCatching {
        val cm = XAppContext.appContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork ?: return false
        val actNetwork = cm.getNetworkCapabilities(network) ?: return false
        return actNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }.onFailure {
        LogRegistryHelper.logError("isWifiNetWork onFailure:", it.message, "XDownload")
    }
    return false
}

/**
 * All conditions must hold: a non-empty diff URL, a 64-character diff hash, a positive size, a
 * 64-character new-apk hash, and apkSign not equal to that hash ignoring case. A null newApkSha256
 * already fails the length test.
 */
fun isDiffApk(diffDownUrl: String?, diffFileSha256: String?, diffFileSize: Long, newApkSha256: String?, apkSign: String? = null) =
    !TextUtils.isEmpty(diffDownUrl) && diffFileSha256?.length == 64 && diffFileSize > 0 && newApkSha256?.length == 64 && !newApkSha256.equals(apkSign, true)

/**
 * Null is ignored. IOException and RuntimeException from close are logged, and other Throwables
 * propagate.
 */
fun closeQuietly(file: Closeable?) {
    if (file != null) {
        try {
            file.close()
        } catch (e: IOException) {
            LogRegistryHelper.logError("Closeable exception:", e.message, "XDownload")
        } catch (e: RuntimeException) {
            LogRegistryHelper.logError("Closeable exception:", e.message, "XDownload")
        }
    }
}

fun isFullDownloadParam(param: DownloadParam): Boolean {
    // All four must be set; for example, versionCode 0 or an empty sha256 makes the param
    // incomplete.
    return (param.pkgName.isNotEmpty() && param.versionCode != 0 && !param.urls.isNullOrEmpty() && param.sha256.isNotEmpty())
}

fun getOutputFile(param: DownloadParam, index: Int = 0): File {
    // A diff download writes to the temp patch file and ignores index. Other downloads write to
    // the temp apk for that index.
    return if (param.isDiff) {
        patchFile(param.pkgName, param.versionCode, true)
    } else {
        apkTmpFile(param.pkgVerName, index)
    }
}

fun getOutputPath(param: DownloadParam, index: Int = 0): String {
    // Returns the path of getOutputFile; renameApkFile derives the final apk name from it.
    return getOutputFile(param, index).path
}
