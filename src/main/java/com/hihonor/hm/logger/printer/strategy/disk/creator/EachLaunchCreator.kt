/*
 * Starts a seconds-stamped folder and a new log file for each instance, then keeps using that
 * file. needNewFile answers true on its first call or for a null file, and false afterwards. The
 * cache, cleared by each getDateDir, keeps repeated getLogFile calls for one folder on the same
 * file. getLogFile returns null when space is under 10 MiB or the folder cannot be made.
 */
package com.hihonor.hm.logger.printer.strategy.disk.creator

import android.util.Log

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * 每次启动都新建文件夹和文件
 * 以文件打开流的方式，如果调用多次，则始终打开同一个文件
 */
class EachLaunchCreator : AbsFileCreator() {
    private var firstLaunch = true
    private val fileCache = HashMap<String, File>()

    override fun getDateDir(logRootDir: File): File {
        fileCache.clear()
        val dirName = SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(Date())
        return File(logRootDir, dirName)
    }

    override fun getLogFile(folder: File?): File? {
        return folder?.let {
            if (hasEnoughSpace(it)) {
                if (!it.exists()) {
                    if (!it.mkdirs()) {
                        Log.w("StartFileStrategy", "getLogFile: mkdirs failure.")
                        return null
                    }
                }
                var newFile = fileCache[it.absolutePath] // 使用缓存
                if (newFile == null) {
                    // Existing files in the folder are not looked up, so a cache miss always
                    // yields a new name.
                    newFile = File(it, createFileName())
                    fileCache[it.absolutePath] = newFile
                }
                newFile
            } else {
                null
            }
        }
    }

    override fun needNewFile(file: File?): Boolean {
        // The flag is cleared on the first call, so later checks with a non-null file keep the
        // current one.
        if (firstLaunch || file == null) {
            firstLaunch = false
            return true
        }
        return false
    }
}
