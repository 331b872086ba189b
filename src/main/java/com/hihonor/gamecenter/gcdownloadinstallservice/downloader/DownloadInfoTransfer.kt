/*
 * Carries one download task as a Parcelable, Cloneable record and works out where its apk files
 * sit on disk from downloadPath, pkgName and versionCode. A downloadPath under the installer share
 * directory gets a per-package subfolder, and any other path gets a flat layout. delApkFiles and
 * apkPaths build on those paths, and isDiff chooses between one patched apk and apkCount numbered
 * apks. The path helpers fill in downloadPath when it is empty, so reading paths can change the
 * object, and equals/hashCode compare only ten of the fields.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.downloader

import android.os.Parcelable
import android.text.TextUtils

import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SdCardHelper
import com.hihonor.gamecenter.download.core.DownloadStatus
import com.hihonor.gamecenter.download.utils.getDownloadPath
import com.hihonor.gamecenter.download.utils.isDiffApk
import com.hihonor.gamecenter.download.utils.patchFile
import com.hihonor.gamecenter.sharedir.ShareDirManager

import java.io.File

import kotlinx.parcelize.Parcelize

/**
 * 下载任务数据传输
 * */

@Parcelize
data class DownloadInfoTransfer(

    /**
     * 应用名称
     * */
    var appName: String = "",

    /**
     * 应用包名
     * */
    var pkgName: String = "",

    /*应用版本号*/
    var versionCode: Int = 0,

    /**
     * 已安装应用版本号
     * */
    var oldVersionCode: Int = 0,

    /*下载进度*/
    var progress: Int = 0,

    /**
     * 下载状态
     * */
    var state: Int = 0,

    /*下载链接*/
    var downloadUrl: String = "",

    /**
     * 已下载文件大小
     * */
    var curSize: Long = 0,

    /**
     * 任务唯一id
     * */
    var taskId: Int = 0,


    /**
     * 下载id
     * */
    var downloadId: Long = 0L,

    /**
     * 应用图标对应的url链接
     * */
    var imgUrl: String = "",

    /**
     *appid
     */
    var appId: Int = 0,

    /* 下载包SHA256值*/
    var sha256: String = "",
    /*下载APK文件存储目录*/

    var downloadPath: String = "",
    /**
     * 安装apk数量
     */
    var apkCount: Int = 0,
    /**
     * 多apk包信息json字符串
     */
    var apksJson: String = "",
    /**
     * 安装apk总大小
     */
    var apksTotalSize: Long = 0,
    /**
     * 下载速度
     */
    var speed: Float = 0f,
    /**
     * 下载过程中的错误码
     */
    var errorCode: String = "",

    /**
     * 外部id
     */
    var externalId: String = "",

    /**
     * 外部传入json字符串
     */
    var externalJson: String = "",

    /*应用差分包下载链接*/
    var diffDownloadUrl: String? = "",

    /*应用差分包大小*/
    var diffSize: Long? = 0,

    /**
     * 差分包SHA256值
     * */
    var diffSha256: String? = "",

    /**
     * 新包SHA值
     * */
    var newApkSha256: String? = "",

    /**
     * 业务类型
     * */
    var businessType: Int? = -1,

    /**
     * 渠道包类型
     * */
    var pkgChannel: Int? = -1,

    /**
     * 是否被替换上架
     * */

    var replacedUpType: Int? = -1,

    /*下载任务类型*/
    var downloadType: String? = "",

    var errorMsg: String? = null,

    /*
    * 跳转类型
    * */
    var jumpUrlType: Int = 5,

    /*
    * 跳转链接
    * */
    var jumpUrl: String = "",

    /**
     * 模块通道编码
     */
    var mmsChannelInfo: String = "",

    /**
     * 模块传入额外信息json字符串
     */
    var mmsExtraJson: String = "",

    /**
     * 预约单控制类型
     * 1-手动控制
     * */
    var controlType: Int = -1,
    var replaceTargetPackageName: String = "",
    var replaceTargetPackageVersion: Int = 0,
    var replaceHighVersionEnable: Boolean = false,
    /**
     * 追踪页面有效时长
     */
    var trackingExpiredTime: Int = 0,

    /**
     * 是否需要上报群控
     */
    var isReport: Boolean = true,

    var pushId: String? = null,
    var calendarPackageName: String? = null,
    var downloadInWifi: Boolean? = null,
    var applyId: String? = null,

    /**
     * 下载库类型标志
     * 1：使用game download库
     */
    var downloadLibType: Int = 0,
    var reportMap: HashMap<String, String> = HashMap(),
) :
    Parcelable, Cloneable {

    // Object.clone makes a shallow copy, so the clone and the original share the same reportMap
    // instance.
    public override fun clone(): DownloadInfoTransfer {
        return super.clone() as DownloadInfoTransfer
    }

    // Flat layout prefix: downloadPath "/sd/dl", pkgName "a.b" and versionCode 3 give
    // "/sd/dl/a.b_3". An empty downloadPath is first set from the SD card path, or to "" if that
    // is null.
    private fun getFileHead(): String {
        if (downloadPath.isEmpty()) {
            downloadPath = SdCardHelper.getSdPath(AppContext.appContext) ?: ""
        }
        return "$downloadPath${File.separator}${pkgVerName}"
    }

    // Share-dir layout puts each package in its own folder, so the example gives
    // "/sd/dl/a.b/a.b_3". An empty downloadPath is filled from getDownloadPath.
    private fun getShareDirFileHead(): String {
        if (downloadPath.isEmpty()) {
            downloadPath = getDownloadPath(AppContext.appContext, "").orEmpty()
        }
        return "$downloadPath${File.separator}$pkgName${File.separator}${pkgVerName}"
    }

    /**
     * 多个apk不重名
     *
     * @param index 0 开始
     */
    private fun getApkFile(index: Int): File {
        // An empty downloadPath fails this prefix test, so it takes the flat branch and is filled
        // from the SD card path. Index 1 gives "..._1.apk".
        return if (downloadPath.startsWith("/data/misc/installer/HnGameCenter/")) {
            File("${getShareDirFileHead()}_$index.apk")
        } else {
            File("${getFileHead()}_$index.apk")
        }
    }

    /**
     * 多个apk不重名
     *
     * @param index 0 开始
     */
    private fun getApkTmpFile(index: Int): File {
        // In the share-dir layout the temporary name is the same as the final apk name. Only the
        // flat layout adds ".apk.tmp".
        return if (downloadPath.startsWith("/data/misc/installer/HnGameCenter/")) {
            File("${getShareDirFileHead()}_$index.apk")
        } else {
            File("${getFileHead()}_$index.apk.tmp")
        }
    }

    /**
     * 获取单个apk文件
     *
     */
    val apkFile: File get() {
        // Index 0 is both the single-package file and the diff result.
        return getApkFile(0)
    }

    /**
     * 删除下载的apk文件
     */
    fun delApkFiles() {
        // In a share directory this removes the whole folder that holds apk 0, not the single
        // files.
        if (ShareDirManager.isShareDir(downloadPath)) {
            val apkFile = this.apkFile
            val dir = apkFile.canonicalPath
            deleteApksWithShareDir(dir)
        } else {
            // A diff download has only file 0 and no tmp file to remove.
            if (isDiff) { // 差分包
                getApkFile(0).delete()
            } else if (apkCount != 0) {
                for (i in 0 until apkCount) {
                    getApkFile(i).delete()
                    getApkTmpFile(i).delete()
                }
            } else { // 单包
                // An apkCount of 0 is treated as one package and written back as 1, which also
                // changes equals and hashCode.
                apkCount = 1
                for (i in 0 until apkCount) {
                    getApkFile(i).delete()
                    getApkTmpFile(i).delete()
                }
            }
        }
    }

    // Covers the same ten fields as equals, so equal objects hash alike. speed, errorMsg and
    // reportMap are ignored.
    override fun hashCode(): Int {
        var result = appName.hashCode()
        result = 31 * result + pkgName.hashCode()
        result = 31 * result + versionCode
        result = 31 * result + progress
        result = 31 * result + state
        result = 31 * result + downloadUrl.hashCode()
        result = 31 * result + curSize.hashCode()
        result = 31 * result + taskId
        result = 31 * result + sha256.hashCode()
        result = 31 * result + apkCount
        return result
    }

    override fun equals(other: Any?): Boolean {
        // For null or any other type, identity comparison is always false here.
        if (other !is DownloadInfoTransfer) return super.equals(other)
        // TextUtils.equals treats two nulls as equal, so the string comparisons cannot throw.
        return TextUtils.equals(appName, other.appName) &&
            TextUtils.equals(pkgName, other.pkgName) &&
            versionCode == other.versionCode &&
            progress == other.progress &&
            state == other.state &&
            TextUtils.equals(downloadUrl, other.downloadUrl) &&
            curSize == other.curSize &&
            taskId == other.taskId &&
            TextUtils.equals(sha256, other.sha256) &&
            apkCount == other.apkCount
    }

    /**
     * 获取多包
     */
    val apkPaths: Array<String>? get() {
        return if (isDiff) { // 差分包
            // The patched path is returned without checking that the file exists.
            arrayOf(getApkFile(0).path)
        } else {
            // All indexes must exist, or the result is null. An apkCount of 0 is a single
            // package, as in delApkFiles.
            val count = if (apkCount != 0) apkCount else 1
            val ls = Array(count) { "" }
            for (i in 0 until count) {
                val file = getApkFile(i)
                if (!file.exists()) {
                    return null
                }
                ls[i] = file.path
            }
            ls
        }
    }

    // Built only from pkgName and versionCode. Unlike the apk paths, downloadPath is not used.
    val patchFile: File get() {
        return com.hihonor.gamecenter.download.utils.patchFile(pkgName, versionCode)
    }

    val pkgVerName: String get() {
        // For example "a.b_3", the base name of every apk file of this task.
        return "${pkgName}_$versionCode"
    }

    private fun deleteApksWithShareDir(dir: String) {
        // Errors from canonicalPath or the directory deletion are caught and dropped, so a failed
        // delete is silent.
        runCatching {
            val file = File(dir).parentFile ?: return
            if (!file.exists()) return
            ShareDirManager.deleteDirectory(file.canonicalPath)
        }
    }

    /**
     * 是否使用增量包
     */
    val isDiff: Boolean get() {
        // A null diffSize is passed as 0, and sha256 is passed as the full apk's signature value.
        return isDiffApk(
            diffDownUrl = diffDownloadUrl,
            diffFileSha256 = diffSha256,
            diffFileSize = diffSize ?: 0,
            newApkSha256 = newApkSha256,
            apkSign = sha256
        )
    }

    /**
     * 需要下载的大小
     */
    fun needDownloadTotalSize(): Long {
        // Total bytes to fetch: the diff size (0 when null) for a diff download, otherwise
        // apksTotalSize.
        return if (isDiff) {
            diffSize ?: 0
        } else {
            apksTotalSize
        }
    }

    /**
     * 是否手动暂停的预约单
     */
    val isManualControlPause: Boolean get() {
        // 预约单&&状态下载暂停
        return controlType == 1 && state == DownloadStatus.PAUSED.status
    }

    /**
     * 是否被替换上架
     */
    val isReplacedUp: Boolean get() {
        // Null or any value other than 1 means not replaced.
        return replacedUpType == 1
    }

    val isGCDownloadLib: Boolean get() {
        // Every value except 1, including the default 0, counts as the GC download library.
        return downloadLibType != 1
    }

    override fun toString(): String {
        // Logs only a few progress fields, identified by pkgVerName rather than the URLs or
        // hashes.
        return "DownloadTransfer(pkgVerName='${pkgVerName}' ,progress=$progress ,state=$state ,speed=$speed ,externalId=$externalId ,controlType=$controlType ,reportMap=$reportMap" +
            ")"
    }
}
