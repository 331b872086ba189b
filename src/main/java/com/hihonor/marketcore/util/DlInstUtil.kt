/*
 * Decides where downloaded install files are written and tracks their on-disk state.
 * getAppFilePath picks a parent directory: under the shared install path it uses a per-package
 * folder, and it falls back to the normal download directory when the strategy asks for it or that
 * folder is not readable and writable. It then calls setAppFileName, which stores a canonical
 * filePath in each DlInstTaskInfo. Downloads are written under a ".tmp" name from
 * getDownloadingFile, and fileDownloaded renames them back. The remaining helpers derive suffixes
 * and names from URLs, check that files exist, choose a diff type and hold cancel-reason strings.
 */
package com.hihonor.marketcore.util

import android.text.TextUtils
import com.hihonor.appmarket.base.BaseApplication
import com.hihonor.appmarket.download.DownloadConstant
import com.hihonor.appmarket.download.DownloadFileUtil
import com.hihonor.appmarket.download.bean.DlInstTaskInfo
import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.appmarket.utils.FileUtil
import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.appmarket.utils.PackageInfoUtils
import com.hihonor.cloudservice.distribute.pm.install.manager.ShareDirManager
import com.hihonor.marketcore.bean.DownloadParentPathBean
import com.hihonor.marketcore.dispatcher.DownloadStrategyController
import com.hihonor.marketcore.appBuildConfig
import com.hihonor.marketcore.buildConfigUtilProvider
import java.io.File
import java.io.IOException

object DlInstUtil {

    private const val TAG = "DlInstUtil"

    const val SUFFIX_TEMP = ".tmp"

    const val SUFFIX_SPLIT = "."
    const val SUFFIX_APK = ".apk"
    const val SUFFIX_PATCH = ".patch"
    const val SUFFIX_Q_SPLIT = "?"
    const val DIFF_URL_SUFFIX = ".diff"
    const val DIFFX_URL_SUFFIX = ".diffx"

    // art 缓存文件后缀
    const val PROFILE_SUFFIX = ".dm"
    const val APEX_FILE_SUFFIX = ".apex"
    const val V_DEX_FILE_SUFFIX = ".vdex"
    const val GAME_CENTER_PKG = "com.hihonor.gamecenter"

    var firstCode: Int = -1

    var secondCode: Int = -1

    fun checkAutoTestInstallErrorEnvBuild(): Boolean {
        return buildConfigUtilProvider.isTestServer() &&
            appBuildConfig.debug
    }

    /**
     * 设置应用文件名称
     */
    private fun setAppFileName(
        packageName: String, versionCode: Int, taskInfos: Array<DlInstTaskInfo>,
        fileTypes: Array<String?>?, isPatch: Boolean, diffType: String, parentPath: String
    ): Boolean {
        // Per-file types are used only when they are given and match taskInfos one-to-one;
        // otherwise every type is null, so no entry is treated as OBB.
        val appFileTypes =
            fileTypes.takeIf { !fileTypes.isNullOrEmpty() && fileTypes.size == taskInfos.size }
                ?: arrayOfNulls<String>(taskInfos.size)
        val size = taskInfos.size
        val taskId = DownloadConstant.getTaskId(packageName, versionCode)
        // A single file is named taskId plus suffix, such as taskId + ".apk". With several files,
        // non-OBB entries become taskId_1, taskId_2 and so on by 1-based position, while OBB
        // entries keep the last URL segment. An empty array names nothing and returns true.
        if (size == 1) {
            // apk|patch
            val taskInfo = taskInfos[0]
            return setDownloadTaskInfoFilePath(
                taskInfo, parentPath,
                taskId + suffixUrl(taskInfo.url, isPatch, diffType, packageName)
            )
        } else if (size > 1) {
            // 含obb
            for (i in 0 until size) {
                val taskInfo = taskInfos[i]
                // Type matching ignores case, so "obb" also counts.
                if ("OBB".equals(appFileTypes[i], true)) {
                    if (!setDownloadTaskInfoFilePath(
                            taskInfo, parentPath,
                            filenameUrl(taskInfo.url)
                        )
                    ) {
                        // The first failed path stops naming; earlier entries keep the paths
                        // already set on them.
                        return false
                    }
                } else if (!setDownloadTaskInfoFilePath(
                        taskInfo, parentPath,
                        taskId + "_" + (i + 1) + suffixUrl(taskInfo.url, isPatch, diffType, packageName)
                    )
                ) {
                    return false
                }
            }
        }
        return true
    }

    private fun setDownloadTaskInfoFilePath(
        dlInstTaskInfo: DlInstTaskInfo,
        parentPath: String,
        fileName: String
    ): Boolean {
        // canonicalPath resolves "." and ".." and can throw IOException while resolving the path;
        // that failure is returned as false instead of being thrown.
        val file = File(parentPath, fileName)
        return try {
            dlInstTaskInfo.filePath = file.canonicalPath
            true
        } catch (e: IOException) {
            MarketLog.w(TAG, "setDownloadTaskInfoFilePath: e is ${e.message}")
            false
        }
    }

    /**
     * For a patch, the name encodes the installed version and ignores the URL: installed version
     * 120 with diff type "diffx" gives ".apk.120.diffx.patch", and an empty diff type gives
     * ".apk.120.patch".
     */
    fun suffixUrl(url: String?, isPatch: Boolean, secondSuffix: String, packageName: String?): String {
        if (isPatch) {
            val localVercode =
                PackageInfoUtils.getInstalledApkVersionCode(BaseApplication.mApplicationContext, packageName)
            return SUFFIX_APK + SUFFIX_SPLIT + localVercode +
                (if (secondSuffix.isNotEmpty()) SUFFIX_SPLIT + secondSuffix else "") + SUFFIX_PATCH
        } else {
            return suffixUrl(url)
        }
    }

    fun suffixUrl(url: String?): String {
        if (TextUtils.isEmpty(url)) {
            return SUFFIX_APK
        }
        // Returns everything from the last dot of the last path segment, so "a/b.apk" gives ".apk"
        // and "b.apk?t=1" gives ".apk". A URL with no dot in that segment gives ".apk".
        val path = url!!.substringBefore(SUFFIX_Q_SPLIT)
        val index = path.lastIndexOf(SUFFIX_SPLIT)
        // The dot must come after the last slash, so in "a.b/c" the dot in the directory name is
        // not taken as a suffix.
        if (index == -1 || index < path.lastIndexOf("/")) {
            return SUFFIX_APK
        }
        val result = path.substring(index)
        return result
    }

    fun filenameUrl(url: String?): String {
        if (TextUtils.isEmpty(url)) {
            return ""
        }
        // Returns the text after the last slash before any query, so "a/b/main.obb?t=1" gives
        // "main.obb". A URL with no slash gives an empty name.
        val path = url!!.substringBefore(SUFFIX_Q_SPLIT)
        val index = path.lastIndexOf("/")
        if (index == -1) {
            return ""
        }
        // A URL ending in a slash yields an empty name.
        return path.substring(index + 1)
    }

    fun fileDownloaded(file: File?): Boolean {
        if (file == null || !file.exists()) {
            MarketLog.w(TAG, "fileDownloaded: file is not exists")
            return false
        }
        try {
            val canonicalPath = file.canonicalPath
            // Every ".tmp" in the canonical path is removed, so "/d/x.apk.tmp" becomes "/d/x.apk".
            val newName = canonicalPath.replace(SUFFIX_TEMP, "")
            // renameTo signals failure by returning false instead of throwing, and that value is
            // passed back unchanged.
            val result = file.renameTo(File(newName))
            MarketLog.i(TAG, "fileDownloaded: rename result is $result")
            return result
        } catch (e: IOException) {
            MarketLog.e(TAG, "fileDownloaded: e is ${e.message}")
            return false
        }
    }

    /**
     * Returns a DownloadParentPathBean of (naming succeeded, chosen directory, fallback taken). An
     * empty parentPath returns (false, empty, false) without naming any file.
     */
    fun getAppFilePath(
        parentPath: String,
        packageName: String,
        versionCode: Int,
        taskInfos: Array<DlInstTaskInfo>,
        fileTypes: Array<String?>?,
        isPatch: Boolean,
        diffType: String
    ): DownloadParentPathBean {
        var dir = parentPath
        var isInvalidPath = false
        if (TextUtils.isEmpty(dir)) {
            MarketLog.w(TAG, "getAppFilePath: parentPath is null")
            return DownloadParentPathBean(
                false, dir,
                false
            )
        } else {
            // Sandbox detection is a substring test, so any parentPath containing the shared
            // install path counts.
            val sharedParentPath = ShareDirManager.getShareInstallPath()
            // 证明是沙箱环境的目录
            if (dir.contains(sharedParentPath)) {
                // 沙箱环境布局为沙箱环境安装目录+包名
                dir += File.separator + packageName
                val dirFile = File(dir)
                // sizeSpace stays 0 for a folder created here; for an existing folder it is
                // File.length() of the directory entry itself, which is not the total size of the
                // files inside.
                var sizeSpace = 0L
                if (!dirFile.exists()) {
                    // mkdir creates only the last level; its result and the access change are
                    // logged but never stop the flow.
                    val isCreate = dirFile.mkdir()
                    MarketLog.i(TAG, "getAppFilePath: mkdir packageName is $packageName,isCreate is $isCreate")
                    val isSuccess = ShareDirManager.setWriteAndReadAccessible(dirFile)
                    MarketLog.i(
                        TAG, "getAppFilePath: setWriteAndReadAccessible packageName is " +
                            "$packageName,isSuccess is $isSuccess"
                    )
                } else {
                    sizeSpace = dirFile.length()
                }
                if (DownloadStrategyController.isNeedNormalPath(packageName, sizeSpace)) {
                    MarketLog.i(
                        TAG, "getAppFilePath: packageName is $packageName" +
                            "isNeedNormalPath is true"
                    )
                    // Choosing the normal path drops the per-package folder and flags the result
                    // through isInvalidPath.
                    isInvalidPath = true
                    dir =
                        DownloadFileUtil.getDownloadNormalPath(BaseApplication.mApplicationContext)
                } else {
                    // 目录不可读写时改用普通下载目录
                    val isCanRead = dirFile.canRead()
                    val isCanWrite = dirFile.canWrite()
                    MarketLog.i(
                        TAG, "getAppFilePath: packageName is $packageName" +
                            "isCanRead is $isCanRead,isCanWrite is $isCanWrite"
                    )
                    // Lacking either read or write access also falls back to the normal download
                    // directory, with the same flag.
                    if (!isCanRead || !isCanWrite) {
                        dir = DownloadFileUtil.getDownloadNormalPath(BaseApplication.mApplicationContext)
                        isInvalidPath = true
                    }
                }
            }
        }
        MarketLog.d(TAG, "getAppFilePath: parentPath is $dir")
        // Naming runs against the final directory, so file paths follow any fallback chosen above.
        val result =
            setAppFileName(packageName, versionCode, taskInfos, fileTypes, isPatch, diffType, dir)
        return DownloadParentPathBean(result, dir, isInvalidPath)
    }

    /**
     * Appends ".tmp" to the target path, so "/d/x.apk" is downloaded as "/d/x.apk.tmp";
     * fileDownloaded reverses this.
     */
    fun getDownloadingFile(fileName: String): String {
        return fileName + SUFFIX_TEMP
    }

    /**
     * 检查应用文件是否全部存在
     */
    fun appFilesIsExist(taskInfos: Array<DlInstTaskInfo>?): Boolean {
        // Starting at false makes a null or empty array report false; otherwise the loop stops at
        // the first missing file, so true means every file exists.
        var isExist = false
        if (!taskInfos.isNullOrEmpty()) {
            for (taskInfo in taskInfos) {
                isExist = FileUtil.isExist(taskInfo.filePath)
                if (!isExist) {
                    break
                }
            }
        }
        return isExist
    }

    @JvmStatic
    fun getDiffType(downloadEventInfo: DownloadEventInfo): String {
        val diffApkInfo = downloadEventInfo.diffApkInfo
        if (diffApkInfo != null) {
            val diffType = diffApkInfo.diffType
            val downUrl = diffApkInfo.downUrl
            if (!TextUtils.isEmpty(diffType)) {
                return diffType!!
            } else if (!TextUtils.isEmpty(downUrl)) {
                if (downUrl!!.endsWith(DIFF_URL_SUFFIX)) {
                    return DIFF_URL_SUFFIX.replace(".", "")
                } else if (downUrl.endsWith(DIFFX_URL_SUFFIX)) {
                    return DIFFX_URL_SUFFIX.replace(".", "")
                }
            }
        }
        return DIFF_URL_SUFFIX.replace(".", "")
    }

    fun isGameCenter(): Boolean {
        val packageName = BaseApplication.mApplicationContext.applicationContext.packageName
        return packageName == GAME_CENTER_PKG
    }

    /**
     * String constants naming why a task was cancelled or why a cancel counts as invalid, as their
     * doc comments describe.
     */
    object CancelReason {

        /**
         * 忽略
         */
        const val SRC_IGNORE = "ignore"

        /**
         * 用户取消
         */
        const val SRC_CANCEL = "cancel"

        const val SRC_DL_INSTALL_SDK_CANCEL = "dl_install_sdk_cancel"

        /**
         * Agent取消
         */
        const val SRC_AGENT_CANCEL = "agent_cancel"

        /**
         * 非法取消，最新版本不能被取消
         */
        const val SRC_INVALID_CANCEL_LATEST_VER = "invalid_latest_ver"

        /**
         * 非法取消，版本一致不能取消
         */
        const val SRC_INVALID_CANCEL_SAME_VER = "invalid_same_ver"

        /**
         * 非法取消，已卸载的不能被取消
         */
        const val SRC_INVALID_CANCEL_UNINSTALL = "invalid_uninstalled"

        /**
         * AU-新版本发布
         */
        const val SRC_AU_NEW_VER_PUBLISH = "au_new_ver_publish"

        const val SRC_AU_DIFF_TYPE_DIFFRENT = "au_diff_type_different"

        const val SRC_AU_SAME_VER_DIFF = "au_same_ver_diff"

        const val SRC_AU_DIFF_TYPE_APP_SHA256 = "au_diff_type_app_sha256"

        /**
         * 应用不在更新列表中
         */
        const val APP_NOT_IN_UPDATE_LIST = "app_not_in_update_list"
    }
}
