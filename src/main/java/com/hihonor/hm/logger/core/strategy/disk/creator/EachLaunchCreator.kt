/*
 * Starts one timestamp-named log folder per run and one fresh log file per folder. shouldCreateDir
 * answers true on its first call. createDir then names a yyyyMMddHHmmss folder and clears the
 * cache, so getLogFile names a new file there.
 */
package com.hihonor.hm.logger.core.strategy.disk.creator

import com.hihonor.hm.logger.api.log.LogPrinter
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * 每次启动创建一个文件夹（以时间命名），该文件夹下存放日志文件，直到下次运行则创建新的文件夹（推荐），配置该策略后在运行期间，只会存在一个文件夹。
 */
class EachLaunchCreator : AbsFileCreator() {
    private var startFlag = true

    /**
     * 目录与其当前日志文件的缓存
     */
    private val cacheFiles = HashMap<String, File>()

    override fun createDir(logRootDir: File): File {
        cacheFiles.clear()
        return File(
            logRootDir,
            SimpleDateFormat(DIR_DATE_PATTER, Locale.ENGLISH).format(Date())
        )
    }

    override fun getLogFile(fileDir: File?): File? {
        if (fileDir == null || !enoughSpace(fileDir)) {
            return null
        }
        if (!fileDir.exists() && !fileDir.mkdirs()) {
            LogPrinter.w(TAG, "getLogFile: mkdirs failure.")
            return null
        }
        var newFile = cacheFiles[fileDir.absolutePath]
        if (newFile == null) {
            // Existing files in the folder are never reused; each folder gets one file, cached by
            // absolute path until createDir clears it.
            newFile = File(fileDir, generateFileName())
            // 将创建的文件放到缓存中
            cacheFiles[fileDir.absolutePath] = newFile
        }
        return newFile
    }

    override fun shouldCreateDir(oldDir: File?): Boolean {
        // The first call returns true even with a non-null oldDir; later calls return true only
        // when oldDir is null.
        if (startFlag || oldDir == null) {
            startFlag = false
            return true
        }
        return false
    }

    companion object {
        private const val DIR_DATE_PATTER = "yyyyMMddHHmmss"

        private const val TAG = "StartFileStrategy"
    }
}
