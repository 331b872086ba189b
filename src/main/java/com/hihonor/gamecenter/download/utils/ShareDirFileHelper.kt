/*
 * Picks the parent directory for a package's download files. It uses a per-package folder under
 * Constants.DEFAULT_FILE when ShareDirManager accepts that location, and a fallback path
 * otherwise. Any exception is logged and becomes an empty string.
 */
package com.hihonor.gamecenter.download.utils

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.sharedir.ShareDirManager

import java.io.File

import unnamed.LogRegistryHelper
import unnamed.MiscHelperUtils

/**
 * 自定义目录相关
 */
object ShareDirFileHelper {

    /**
     * 创建文件上层目录的地址
     */
    fun createFileParentPath(packageName: String): String {
        return runCatching {
           // An empty result here is what the log reports as downloading by the default directory.
           if (!ShareDirManager.isShareDir(Constants.DEFAULT_FILE)) {
                GCLog.i("XDownload", "down by default dir")
                ""
            } else {
                val fp = Constants.DEFAULT_FILE + File.separator + packageName
                val file = File(fp)
                //创建目录
                if (!file.exists()) {
                    // mkdir creates only the last level. If it fails, canRead and canWrite below
                    // return false for the missing folder, and the fallback path is used.
                    val isCreate = file.mkdir()
                    GCLog.i("XDownload", "mkdir packageName is $packageName,isCreate is $isCreate")
                    //设置权限
                    GCLog.i(
                        "XDownload",
                        ("setWriteAndReadAccessible isSuccess is " + ShareDirManager.setWriteAndReadAccessible(file))
                    )
                }
                val isCanRead = file.canRead()
                val isCanWrite = file.canWrite()
                GCLog.i("XDownload", "isCanRead is $isCanRead  ,isCanWrite is $isCanWrite")
                if (isCanRead && isCanWrite) {
                    fp
                } else {
                    // A null from getAppSdPath also becomes an empty string.
                    getAppSdPath(XAppContext.appContext) ?: ""
                }
            }
        }.onFailure {
            val e = MiscHelperUtils.unwrapResultException(it)
            e?.let {
                LogRegistryHelper.logError("createFileParentPath onFailure:", e.message, "XDownload")
            }
        }.getOrDefault("")
    }
}
