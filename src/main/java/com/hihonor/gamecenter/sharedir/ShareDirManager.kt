/*
 * Manages a per-user, per-package staging directory under the shared installer root, where APK
 * files are placed so a PackageInstaller session can install from them in place. Support is
 * decided by checking the two permissions, access to the root directory and, by reflection,
 * whether SessionParams has an existingPath field. The staging path is built from
 * SHARE_INSTALL_PATH, the current user id and the package name; getSharePath creates it and opens
 * permissions up to the root, and setSharePath writes a chosen directory into session params. The
 * remaining methods list or delete staged directories recursively.
 */
package com.hihonor.gamecenter.sharedir

import android.content.Context
import android.content.pm.PackageInstaller
import android.text.TextUtils
import androidx.core.content.PermissionChecker
import com.hihonor.base_logger.GCLog
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import unnamed.CountLogHelper
import unnamed.MessageLogHelper

object ShareDirManager {

    /**
     * Partition root that permission changes stop at and that every accepted install path must
     * start with.
     */
    private const val SHARE_INSTALL_ROOT_PATH = "/data/misc/installer"

    private const val INSTALL_SHARE_DIR_PATH = SHARE_INSTALL_ROOT_PATH

    private const val TAG = "ShareDirManager"

    /**
     * Ends with a separator, so the path built in getShareFileParentName contains a doubled
     * separator; isShareDir matches against this prefix.
     */
    const val SHARE_INSTALL_PATH = "$INSTALL_SHARE_DIR_PATH/HnGameCenter/"

    //应用商店加GameCenter的安装目录
    private const val AM_SHARE_INSTALL_PATH = "$INSTALL_SHARE_DIR_PATH/HnMarket/"

    private const val PERMISSION_INSTALL_PACKAGES = "android.permission.INSTALL_PACKAGES"
    private const val PERMISSION_READ_INSTALLER_FILE = "com.hihonor.permission.READ_INSTALLER_FILE"

    /**
     * 设置文件可读可写
     */
    fun setWriteAndReadAccessible(file: File): Boolean {
        // Returns true only if all three flags were applied: readable and executable for everyone,
        // writable for the owner only; any exception yields false.
        var retRes = false
        try {
            val ret1 = file.setReadable(true, false)
            val ret2 = file.setWritable(true, true)
            val ret3 = file.setExecutable(true, false)
            retRes = ret1 && ret2 && ret3
        } catch (e: Exception) {
            MessageLogHelper.logWithMessage("setWriteAndReadAccessible:file e is ", e.message, TAG)
        }
        return retRes
    }

    /**
     * 设置文件可读可写
     */
    private fun setWriteAndReadAccessible(filePath: String) {
        try {
            // Walks from the given path up through its parents, applying the same flags to each,
            // so every directory level on the way to the staging directory becomes traversable.
            var path: File? = File(filePath)
            GCLog.d(TAG, "setWriteAndReadAccessible:path e is " + path!!.canonicalPath)
            while (path != null) {
                val pathTemp = path.path
                //文件权限不给分区根目录加
                if (pathTemp.endsWith(SHARE_INSTALL_ROOT_PATH)) {
                    return
                }
                val ret1 = path.setReadable(true, false)
                val ret2 = path.setWritable(true, true)
                val ret3 = path.setExecutable(true, false)
                path = path.parentFile
                GCLog.d(TAG, "setWriteAndReadAccessible:path e is ret1 = $ret1 " +
                            " ret2 =$ret2 ret3 = $ret3")
            }
        } catch (e: Exception) {
            MessageLogHelper.logWithMessage("setWriteAndReadAccessible:path e is ", e.message, TAG)
        }
    }


    /**
     * 检测当前设备是否支持Share分区安装
     */
    private fun canShareDirInDevice(context: Context?): Boolean {
        // Checks run in order and the first failure returns false: context, INSTALL_PACKAGES, the
        // installer-file read permission, root access, then the reflective field lookup.
        if (context == null) {
            GCLog.i(TAG, "can not install with share dir, context is null")
            return false
        }
        if (!haveSilentInstallPermission(context)) {
            GCLog.i(
                TAG,
                "can not install with share dir, permission denied!!"
            )
            return false
        }
        if (!haveShareFilePermission(context)) {
            GCLog.i(
                TAG,
                "can not install with share dir, read file permission denied!!"
            )
            return false
        }
        val file = File(SHARE_INSTALL_ROOT_PATH)
        // A missing root directory is not a rejection; only a root that exists but cannot be read
        // or written fails here.
        if (file.exists()) {
            if (!file.canRead() || !file.canWrite()) {
                GCLog.i(
                    TAG,
                    "can not install with share dir, cannot read file or write file!!"
                )
                return false
            }
        }
        return try {
            // Only probes that the hidden field exists; setSharePath later writes it.
            PackageInstaller.SessionParams::class.java.getDeclaredField("existingPath")
            GCLog.i(TAG, "file with share dir")
            true
        } catch (e: NoSuchFieldException) {
            GCLog.i(
                TAG,
                "can not install with share dir, existingPath is not found in SessionParams"
            )
            false
        }
    }

    /**
     * 删除指定路径的文件
     */
    private fun deleteFile(filePath: String): Boolean {
        val file = File(filePath)
        // Returns false for directories or missing paths, so deleteDirectory treats those as
        // failures.
        if (file.isFile && file.exists()) {
            GCLog.i(TAG, "deleteFile(filePath): name is " + file.name)
            return file.delete()
        }
        return false
    }

    // Reads the current user id through UserHandle.myUserId via reflection
    private fun getDuplicateUserId(): Int {
        // Falls back to 0 when any of the listed reflection errors occurs, so the path then uses
        // user 0.
        var uid = 0
        try {
            val cls = Class.forName("android.os.UserHandle")
            val method = cls.getMethod("myUserId")
            // myUserId is static, so the object passed as receiver is not used by the call.
            uid = method.invoke(cls) as Int
        } catch (e: IllegalArgumentException) {
            MessageLogHelper.logWithMessage("get current uid IllegalArgumentException! ", e.message, TAG)
        } catch (e: ClassNotFoundException) {
            MessageLogHelper.logWithMessage("get current uid ClassNotFoundException! ", e.message, TAG)
        } catch (e: NoSuchMethodException) {
            MessageLogHelper.logWithMessage("get current uid NoSuchMethodException! ", e.message, TAG)
        } catch (e: InvocationTargetException) {
            MessageLogHelper.logWithMessage("get current uid InvocationTargetException! ", e.message, TAG)
        } catch (e: IllegalAccessException) {
            MessageLogHelper.logWithMessage("get current uid IllegalAccessException! ", e.message, TAG)
        }
        return uid
    }

    private fun haveShareFilePermission(context: Context?): Boolean {
        return context != null && PermissionChecker.checkSelfPermission(
            context,
            PERMISSION_READ_INSTALLER_FILE
        ) == PermissionChecker.PERMISSION_GRANTED

    }

    private fun haveSilentInstallPermission(context: Context?): Boolean {
        return context != null && PermissionChecker.checkSelfPermission(
            context,
            PERMISSION_INSTALL_PACKAGES
        ) == PermissionChecker.PERMISSION_GRANTED
    }

    fun clearShareDir(context: Context, tag: String) {
        // Removes the whole staging directory of this package for the current user; the tag only
        // identifies the caller in the log.
        val file = File(getShareFileParentName(context))
        GCLog.i(TAG, "clearShareDir from $tag ")
        if (file.exists()) {
            GCLog.i(TAG, "clearShareDir  true")
            val path = file.canonicalPath
            deleteDirectory(path)
        } else {
            GCLog.i(TAG, "clearShareDir  false")
        }
    }

    fun deleteDirByPckName(context: Context?, path: String, pkgName: String) {
        // Acts only on paths containing SHARE_INSTALL_PATH; every error during deletion is
        // swallowed, so callers get no result.
        if (context == null || !isShareDir(path)) {
            return
        }
        try {
            val file = File(path + File.separator + pkgName)
            GCLog.i(TAG, "deleteDir with $pkgName  " + file.exists())
            if (file.exists()) {
                val deletePath = file.canonicalPath
                deleteDirectory(deletePath)
            }
        } catch (e: Throwable) {
            // failures are ignored
        }
    }
    /**
     * 删除指定路径的目录
     */
    fun deleteDirectory(filePath: String): Boolean {
        GCLog.d(TAG, "deleteDirectory start delete")
        var filePathTemp = filePath
        // Appends a trailing separator so the path is treated as a directory before the existence
        // check.
        if (!filePathTemp.endsWith(File.separator)) filePathTemp = filePathTemp + File.separator
        val dirFile = File(filePathTemp)
        var flag: Boolean
        if (!dirFile.exists() || !dirFile.isDirectory) {
            return false
        }
        flag = true
        val files = dirFile.listFiles()
        if (files != null) {
            // Depth-first: files are deleted directly, subdirectories recursively, and the loop
            // stops at the first child that fails. If canonicalPath throws, flag keeps its
            // previous value, so the loop continues past that child.
            for (file in files) {
                try {
                    flag = if (file.isFile) {
                        deleteFile(file.canonicalPath)
                    } else {
                        deleteDirectory(file.canonicalPath)
                    }
                } catch (e: IOException) {
                    MessageLogHelper.logWithMessage("deleteDirectory e is ", e.message, TAG)
                }
                if (!flag) break
            }
            if (!flag) return false
        }

        GCLog.i(TAG, "deleteDirectory: name is " + dirFile.name)
        // Runs only after all children were removed; when listFiles returns null the directory
        // delete is attempted straight away.
        return dirFile.delete()
    }

    /**
     * 依据apk的安装路径来获取安装目录
     */
    fun getInstallSharePath(context: Context?, paths: Array<String>?): String? {
        if (paths == null || paths.isEmpty()) {
            GCLog.i(TAG, "paths is null or length is 0")
            return null
        }
        if (!isSupportShareDir(context)) {
            return null
        }
        var sharePath = ""
        // Empty entries are skipped and any other entry outside the root rejects the whole set
        // with null. The result is the parent of the first non-empty path, e.g. ["",
        // ".../HnGameCenter/0/pkg/a.apk"] gives ".../HnGameCenter/0/pkg"; if every entry is empty
        // it returns "" rather than null.
        for (path in paths) {
            if (TextUtils.isEmpty(path)) {
                continue
            }
            if (!path.startsWith(SHARE_INSTALL_ROOT_PATH)) {
                GCLog.i(TAG, "can not install with share path, path is not correct!!")
                return null
            }
            if (TextUtils.isEmpty(sharePath)) {
                sharePath = File(path).parent
            }
        }
        return sharePath
    }

    @Suppress("NestedBlockDepth")
    fun getShareDirsList(context: Context?): List<String> {
        // Collects bare entry names, not full paths, from this package's staging directory; the
        // list is empty for a null context or a missing directory.
        val list = mutableListOf<String>()
        if (context != null) {
            val file = File(getShareFileParentName(context))
            if (file.exists() && file.isDirectory) {
                file.list()?.forEach {
                    list.add(it)
                }
            }
        }
        CountLogHelper.logWithCount("getShareDirsList file size = ", list.size, TAG)
        return list

    }

    fun getShareFileParentName(context: Context): String {
        val pkgName = context.packageName
        val uid = getDuplicateUserId()
        val file = File.separator
        // For user 0 and package com.x this is "/data/misc/installer/HnGameCenter//0/com.x".
        return SHARE_INSTALL_PATH + file + uid + file + pkgName
    }

    fun getSharePath(context: Context): String? {
        val file = File(getShareFileParentName(context))
        if (!file.exists()) {
            // A failed mkdirs is only logged; the method still goes on to resolve the path and
            // adjust permissions.
            if (!file.mkdirs()) {
                GCLog.e(TAG, "failed to create file.")
            }
        }
        return try {
            val pathTemp = file.canonicalPath
            // Opens permissions on the staging directory and its parents below the root so the
            // installer can read files placed there.
            setWriteAndReadAccessible(pathTemp)
            pathTemp
        } catch (e: IOException) {
            MessageLogHelper.logWithMessage("getSharePath e is ", e.message, TAG)
            ""
        }
    }

    fun isShareDir(path: String): Boolean {
        return path.contains(SHARE_INSTALL_PATH)
    }

    fun isSupportShareDir(context: Context?): Boolean {
        if (!canShareDirInDevice(context)) {
            GCLog.i(TAG, "do not support share dir, condition is limited!!!")
            return false
        }
        return true
    }

    fun setSharePath(params: PackageInstaller.SessionParams?, sharePath: String?): String? {
        var shareResultPath = sharePath
        // Null or empty input leaves params untouched and returns "".
        if (TextUtils.isEmpty(shareResultPath)) {
            shareResultPath = ""
        } else {
            try {
                val existingPath =
                    PackageInstaller.SessionParams::class.java.getDeclaredField("existingPath")
                // Any exception from the lookup or the set, including a null params, is logged and
                // turns the result into "", so a non-empty return means the field was written.
                existingPath.set(params, shareResultPath)
            } catch (e: Exception) {
                MessageLogHelper.logWithMessage("setSharePath:can not set existingPath:", e.message, TAG)
                shareResultPath = ""
            }
        }
        return shareResultPath
    }
}
