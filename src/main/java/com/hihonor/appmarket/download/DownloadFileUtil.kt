/*
 * Finds and deletes downloaded package files in two directories: the per-package download
 * directory and DownloadConstant.DOWNLOAD_PATH. The per-package directory is a package folder in
 * the shared directory when the device supports it, otherwise the app's external files directory.
 * The getListFiles overloads gather the entries of both directories into one set, filtered by a
 * name regex on the package and optionally the version. deletePath then removes each entry, taking
 * the whole parent folder when the entry sits under the shared install path. The deleteFile
 * variants afterwards also try to delete the package's shared folder itself. Deletion errors are
 * either logged or ignored, so no method here throws on a failed delete.
 */
package com.hihonor.appmarket.download

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.cloudservice.distribute.pm.install.manager.ShareDirManager
import com.hihonor.cloudservice.distribute.pm.util.FileUtil
import java.io.File
import java.io.FileFilter
import java.util.HashSet

object DownloadFileUtil {
    private const val TAG = "DownloadFileUtil"

    /**
     * Built once from the deprecated selfUpdatePath when the object is initialized; only
     * clearOldSelfFile uses it.
     */
    private val oldSelfFile = File(DownloadConstant.selfUpdatePath)
    private fun getListFiles(packageName: String?): HashSet<File> {
        // With a null or empty package name the filter is null, so listFiles returns every entry
        // of both directories.
        val filter = if (!packageName.isNullOrEmpty()) {
            PackNameFileFilter(packageName)
        } else {
            null
        }
        val dirFile = File(getDownloadPath(AppContext.get(), packageName))
        val downloadPathFile = File(DownloadConstant.DOWNLOAD_PATH)
        // When both directories resolve to the same path, the HashSet merges the duplicate File
        // entries because File equality compares paths.
        val fileList = HashSet<File>()
        // The early return happens only when neither directory exists. If just one is missing, its
        // listFiles returns null and that case is skipped below.
        if (!dirFile.isDirectory && !downloadPathFile.isDirectory) {
            return fileList
        }
        val dirFiles = dirFile.listFiles(filter)
        val downloadPathFiles = downloadPathFile.listFiles(filter)

        if (dirFiles != null) {
            dirFiles.forEach {
                fileList.add(it)
            }
        }
        if (downloadPathFiles != null) {
            downloadPathFiles.forEach {
                fileList.add(it)
            }
        }
        return fileList
    }

    fun deleteFile(packName: String?) {
        if (packName.isNullOrEmpty()) return
        getListFiles(packName).forEach {
            deletePath(it)
        }

        // After the matching files are gone, the package's own folder is also deleted if it lies
        // under the shared install path. File.delete removes a directory only when it is empty.
        try {
            val packageDownloadPath = getDownloadPath(AppContext.get(), packName)
            if (!packageDownloadPath.isNullOrEmpty() &&
                packageDownloadPath.startsWith(ShareDirManager.getShareInstallPath())
            ) {
                val installPackage = File(packageDownloadPath)
                if (installPackage.exists()) {
                    MarketLog.i(TAG, "deleteFile(packName): name is ${installPackage.name}")
                    installPackage.delete()
                }
            }
        } catch (e: Exception) {
            MarketLog.e(TAG, "deleteFile: e is ${e.message}")
        }
    }

    private fun getListFiles(packageName: String?, version: Int): HashSet<File> {
        val filter = if (!packageName.isNullOrEmpty()) {
            // Only the files named for this "package_version" task id are matched.
            PackNameFileFilter(packageName, version)
        } else {
            null
        }
        val dirFile = File(getDownloadPath(AppContext.get(), packageName))
        val downloadPathFile = File(DownloadConstant.DOWNLOAD_PATH)
        val fileList = HashSet<File>()
        if (!dirFile.isDirectory && !downloadPathFile.isDirectory) {
            return fileList
        }
        val dirFiles = dirFile.listFiles(filter)
        val downloadPathFiles = downloadPathFile.listFiles(filter)
        if (dirFiles!=null){
            dirFiles.forEach {
                fileList.add(it)
            }
        }
        if (downloadPathFiles!=null){
            downloadPathFiles.forEach {
                fileList.add(it)
            }
        }
        return fileList
    }

    /**
     * 如果apk文件是放在共享空间，那么是一个目录，其中可能还有姊妹安装包。要删除整个目录
     */
    fun deleteFile(packName: String?, version: Int, checkSharedDir: Boolean = true) {
        // With checkSharedDir false, the matching files are deleted one by one even under the
        // shared path, and the folder step below is skipped.
        if (packName.isNullOrEmpty()) return
        getListFiles(packName, version).forEach {
            deletePath(it,checkSharedDir)
        }
        if (checkSharedDir){
            try {
                val packageDownloadPath = getDownloadPath(AppContext.get(), packName)
                if (!packageDownloadPath.isNullOrEmpty() &&
                    packageDownloadPath.startsWith(ShareDirManager.getShareInstallPath())
                ) {
                    val installPackage = File(packageDownloadPath)
                    if (installPackage.exists()) {
                        MarketLog.i(TAG, "deleteFile(packageName, version): name is ${installPackage.name}")
                        installPackage.delete()
                    }
                }
            } catch (e: Exception) {
                MarketLog.e(TAG, "deleteFile: e is ${e.message}")
            }
        }
    }

    /**
     * Deletes each child of the old self-update folder first, because File.delete cannot remove a
     * folder that still has contents.
     */
    private fun clearOldSelfFile() {
        if (oldSelfFile.exists()) {
            val files = oldSelfFile.listFiles()
            files?.forEach {
                try {
                    FileUtil.deletePath(it.canonicalPath)
                } catch (throwable: Throwable) {
                    // best effort, keep deleting the remaining files
                }
            }
            MarketLog.i(TAG, "clearOldSelfFile: deleteFile, name is ${oldSelfFile.name}")
            oldSelfFile.delete()
        }
    }
    /**
     * 要把整个目录都删除
     */
    private fun deletePath(file: File?, checkSharedDir: Boolean = true) {
        try {
            // The canonical path resolves symlinks and relative parts before the prefix test
            // against the shared install path.
            val canonicalPath:String? = file?.canonicalPath
            if (!canonicalPath.isNullOrEmpty()) {

                if (canonicalPath.startsWith(ShareDirManager.getShareInstallPath())
                    && checkSharedDir){
                    // For a file directly inside a shared package folder, the parent is that
                    // package folder.
                    FileUtil.deletePath(file?.parent)
                }else{
                    FileUtil.deletePath(canonicalPath)
                }
            }
        } catch (throwable: Throwable) {
            // deletion failures are ignored
        }
    }

    /**
     * 获取下载路径
     *
     * @param context Context
     * @return String
     */
    fun getDownloadPath(context: Context, packageName: String?, isApex: Boolean = false): String {
        // APEX packages always use the normal path, whatever the device supports.
        val isCanShare = if (isApex) false else ShareDirManager.canShareDirInDevice(context)
        return if (!isCanShare) {
            getDownloadNormalPath(context)
        } else {
            // An empty package name returns the shared root itself instead of a per-package
            // folder.
            if (TextUtils.isEmpty(packageName)) {
                ShareDirManager.getSharePath(context)!!
            } else {
                "${ShareDirManager.getSharePath(context)}${File.separator}$packageName"
            }
        }
    }

    /**
     * Passes a null package name, so every entry in both the shared root (or the normal path) and
     * DOWNLOAD_PATH is removed.
     */
    fun deleteAllFiles() {
        getListFiles(null).forEach {
            deletePath(it)
        }
    }
    /**
     * Removes the old self-update folder first, then the app's own package files of every version
     * in both directories.
     */
    fun deleteSelfApk(){
        clearOldSelfFile()
        val packageName = AppContext.packageName
        if (TextUtils.isEmpty(packageName)) {
            return
        }
        val fileList: HashSet<File> = getListFiles(packageName)
        for (file in fileList) {
            deletePath(file)
        }

    }
    fun filesIsExist(packName: String?): Boolean {
        if (packName.isNullOrEmpty()) return false
        // True if any entry in either dir is named for one of packName's versions.
        getListFiles(packName).apply {
            if (isNotEmpty()) {
                return true
            }
        }
        return false
    }

    /**
     * Same fallback as DownloadConstant, except that the path is built from context.packageName.
     */
    fun getDownloadNormalPath(context: Context): String {
        return try {
            val externalFilesDir = context.getExternalFilesDir("")
            externalFilesDir!!.canonicalPath
        } catch (e: Exception) {
            "${Environment.getExternalStorageDirectory().absolutePath}/Android/data/${context.packageName}/files"
        }
    }

    private class PackNameFileFilter(packageName: String, version: Int? = null) : FileFilter {
        // A download file is named "package_version", then an optional "_index" and its suffix,
        // so another package or version whose name only contains these is not matched.
        private val regex = Regex(Regex.escape("${packageName}_") + (version ?: "\\d+") + "([._].*)?")

        /**
         * For "com.a" with no version, "com.a_12.apk", "com.a_12_1.apk" and "com.a_12" match, but
         * "com.ab_12.apk" does not. With version 12, "com.a_123.apk" fails because only ".", "_"
         * or the end may follow 12. Regex.escape keeps the dots literal.
         */
        override fun accept(pathname: File?): Boolean {
            return pathname != null && pathname.name?.matches(regex) == true
        }
    }
}
