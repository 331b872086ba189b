/*
 * Walks a log directory tree, deleting empty subfolders and files whose name-embedded timestamp is
 * at least expireTime old. While free space is under 100 MiB, unexpired files are deleted as well.
 * A file whose name yields no parsable timestamp is treated as created now, so only low space
 * removes it.
 */
package com.hihonor.hm.logger.printer.strategy.disk.cleaner

import android.text.TextUtils
import android.util.Log

import com.hihonor.hm.logger.util.FileUtils

import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.math.max

/**
 * 时间清理器 默认清理三天以上的文件
 * 删除过期的文件，如果存储空间不足，则未过期的文件也会被删除
 */
class TimeFileCleaner : AbsFileCleaner {
    private var expireTime: Long = 72 * 60 * 60 * 1000L // 72h
    constructor()

    constructor(expiredTime: Long) {
        // The 72h default acts as a floor: asking for 24h still gives 72h, while asking for 120h
        // gives 120h.
        expireTime = max(expiredTime, expireTime)
    }

    override fun clean(dir: File?) {
        if (dir!!.isFile) return
        val listFiles = dir.listFiles() ?: return
        for (file in listFiles) {
            if (file.isDirectory) { // 文件夹类型，一般是按天分文件夹，递归处理
                val files = file.listFiles()
                // Only an empty listing deletes the folder; a null listing falls through to the
                // recursive call, which returns at once when listFiles is null.
                if (files != null && files.isEmpty()) { // 没有文件,则直接删除
                    FileUtils.deleteRecursively(file)
                    continue
                }
                clean(file)
            } else {
                val fileName: String = file.name
                val createTime = System.currentTimeMillis()
                var latestFileTime = createTime
                val fsUtils = FileUtils
                val time = fsUtils.extractNameSegment(fileName) // 日期标记
                if (!TextUtils.isEmpty(time)) {
                    // Same millisecond pattern AbsFileCreator uses when building file names.
                    val sdf = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault())
                    try {
                        latestFileTime = sdf.parse(time)!!.time
                    } catch (e: ParseException) {
                        Log.e("AbsFileCleaner", "getCreateFileTime ParseException")
                    }
                }
                val isExpired = (System.currentTimeMillis() - latestFileTime) >= expireTime
                // Free space is re-checked for each file, so unexpired files stop being deleted
                // once the volume is back above 100 MiB.
                if (isExpired || !fsUtils.hasEnoughSpace(dir, MIN_SPACE_ENOUGH)) {
                    fsUtils.deleteRecursively(file)
                }
            }
        }
    }
}
