/*
 * Rolls log files by size inside a folder per day. shouldCreateDir asks for a new folder when the
 * old one is null or its name differs from today's yyyy-MM-dd. createDir names that folder and
 * empties the cache. getLogFile returns the cached or newest file in the folder, switching to a
 * freshly named file once the current one reaches fileSize.
 */
package com.hihonor.hm.logger.core.strategy.disk.creator

import com.hihonor.hm.logger.util.FileUtils
import com.hihonor.hm.logger.api.log.LogPrinter
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * 按天创建文件夹, 单个日志文件大小达到fileSize值后, 创建新的日志文件
 * 在创建文件初期磁盘可用存储空间小于10MB时，不会创建文件，会直接返回null
 * 可用于上报日志管理
 */
class FixSizeFileCreator : AbsFileCreator {
    /**
     * log file保存文件大小
     */
    private var fileSize: Long

    /**
     * 目录与其当前日志文件的缓存
     */
    private val cacheFiles = HashMap<String, File>()

    constructor() {
        // The default limit is 51200 bytes, five times the 10 KB minimum.
        fileSize = MINIMUM_FILE_SIZE * 5
    }

    /**
     * 指定文件写的路径
     *
     * @param fileSize 日志文件大小（最小10KB）
     */
    constructor(fileSize: Long) {
        // For example, 4096 becomes 10240.
        this.fileSize = fileSize.coerceAtLeast(MINIMUM_FILE_SIZE)
    }

    override fun createDir(logRootDir: File): File {
        cacheFiles.clear()
        return File(
            logRootDir, SimpleDateFormat(DAILY_FOLDER_PATTERN, Locale.ENGLISH).format(Date())
        )
    }

    /**
     * 每调用一次时, 进行检查和更新log file之间的关系:
     *
     * 1.若[fileSize]不大于现有log file大小, 则会新建日志
     * 2.若存在多个log file, 则对其按照更改时间排序, 将log最新的文件作为输出媒介
     * 3.可用空间小于10MB时, 不进行新建动作
     *
     * @param fileDir log文件目录
     * @return 可用文件
     */
    @Throws(IOException::class)
    override fun getLogFile(fileDir: File?): File? {
        if (fileDir == null || !enoughSpace(fileDir)) {
            return null
        }
        if (!fileDir.exists() && !fileDir.mkdirs()) {
            LogPrinter.w(TAG, "getLogFile: mkdirs failure.")
            return null
        }
        var newFile: File?
        newFile = if (cacheFiles.containsKey(fileDir.canonicalPath)) {
            cacheFiles[fileDir.canonicalPath]
        } else {
            // 不包含目录则直接返回最近修改的文件名
            val file = FileUtils.getLastModifyFileOrDir(fileDir.listFiles(), false)
            if (file != null) {
                cacheFiles[fileDir.canonicalPath] = file
            }
            file
        }
        if (newFile == null) {
            newFile = File(fileDir, generateFileName())
            // 将创建的文件放到缓存中
            cacheFiles[fileDir.canonicalPath] = newFile
        } else if (newFile.exists() && newFile.length() >= fileSize) {
            LogPrinter.d(TAG, "getLogFile: write to newFile")
            // 超过指定大小重新生成
            newFile = File(fileDir, generateFileName())
            // 将创建的文件放到缓存中
            cacheFiles[fileDir.canonicalPath] = newFile
        }
        return newFile
    }

    override fun shouldCreateDir(oldDir: File?): Boolean {
        // Only the folder name matters, so after local midnight the next call returns true
        // whatever the folder's modification time.
        return oldDir == null || oldDir.name != SimpleDateFormat(
            DAILY_FOLDER_PATTERN, Locale.ENGLISH
        )
            .format(Date())
    }

    companion object {
        private const val MINIMUM_FILE_SIZE = 1024 * 10L    // 最小10KB
        private const val DAILY_FOLDER_PATTERN = "yyyy-MM-dd"
        private const val TAG = "FixSizeFileStrategy"
    }
}
