/*
 * File helpers for the logging component: choose the log root, clear or delete trees, check free
 * space and find log files by the timestamp in their names. Names such as
 * HMLog_<yyyyMMddHHmmssSSS>.log are read by extractNameSegment and turned into milliseconds by
 * parseFileTime. collectFiles walks a tree, gathers files whose names contain a given text and
 * deletes empty folders along the way. Its results feed getOldestFile, getLastCreateFile and
 * getLogFileByTime.
 */
package com.hihonor.hm.logger.util

import android.content.Context
import android.os.StatFs
import android.text.TextUtils
import android.util.Log
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

object FileUtils {

    private const val logTag = "FileUtils"

    /**
     * 日志根目录名
     */
    const val LOG = "log"

    @JvmStatic
    fun getLogDir(context: Context): File {
        // getExternalFilesDir returns null when shared storage is unavailable; the app-private
        // files directory is used instead.
        var dir = context.getExternalFilesDir(LOG)
        if (dir == null) {
            Log.w(logTag, "Context#getExternalFileDir($LOG) return null, try to use internal storage.")
            dir = File(context.filesDir, LOG)
        }
        return dir
    }

    /**
     * 清空文件夹下面的所有文件
     */
    fun clearDirectory(fod: File) {
        // Only files are deleted; the folder and its subfolders stay in place, now empty.
        if (fod.isDirectory) { // 判断是否是文件夹
            val files = fod.listFiles() // 获得文件夹下面的所有文件
            files?.forEach {
                clearDirectory(it)
            }
        } else {
            fod.delete()
        }
    }

    /**
     * 递归删除指定文件
     */
    fun deleteRecursively(fod: File) {
        if (fod.isDirectory) { // 判断是否是文件夹
            val files = fod.listFiles() // 获得文件夹下面的所有文件
            files?.forEach {
                deleteRecursively(it)
            }
        }
        // Children are removed first so the directory is empty when its own delete runs. Entries
        // that cannot be written are skipped without a log line.
        if (!fod.canWrite()) return
        if (!fod.delete()) {
            Log.w(logTag, "Delete file failure: ${fod.absolutePath}")
        }
    }

    /**
     * 判断剩余空间是否足够
     * @param dir   指定目录
     * @param size  指定大小
     */
    fun hasEnoughSpace(dir: File, size: Long): Boolean {
        var directory = dir
        // StatFs needs an existing path, so the loop climbs to the nearest existing ancestor. If
        // no ancestor exists, parentFile is null and the !! throws.
        while (!directory.exists()) {
            directory = directory.parentFile!!
        }
        // The comparison is strict: free space exactly equal to size counts as not enough.
        return StatFs(directory.path).availableBytes > size
    }

    /**
     * 提取文件名中第一个“.”之前部分里以“_”分隔的第二段（时间戳信息）
     */
    fun extractNameSegment(fileName: String): String? {
        if (TextUtils.isEmpty(fileName)) {
            return null
        }
        // Example: "HMLog_123.log" splits into ["HMLog_123", "log"], then "HMLog_123" into
        // ["HMLog", "123"], giving "123". A name with no "_" before the first dot gives null.
        val result = fileName.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
        if (result.isEmpty()) {
            return null
        }
        val middle = result[0].split("_".toRegex()).dropLastWhile {
            it.isEmpty()
        }
        if (middle.size > 1) {
            return middle[1]
        }
        return null
    }

    fun getTotalSize(file: File): Long {
        if (file.isFile) {
            return file.length()
        };
        var result: Long = 0
        // listFiles is null for a missing path or unreadable entry, which counts as size 0.
        val children = file.listFiles() ?: return 0
        for (f in children) {
            result += getTotalSize(f)
        }
        return result
    }

    /**
     * 获取最早的一个文件
     */
    fun getOldestFile(fileDir: File, vararg namePrefixes: String): File? {
        val total = mutableListOf<File>()
        namePrefixes.forEach {
            total.addAll(collectFiles(fileDir, mutableListOf(), it))
        }
        // Starting from the current time means files whose name time lies in the future are never
        // chosen. An unparseable name maps to 0 and so wins over any real timestamp. An empty
        // result gives null, and on ties the first file found stays.
        var curr = System.currentTimeMillis()
        var target : File? = null
        total.forEach {
            val time = parseFileTime(it.name)
            if (time < curr) {
                target = it
                curr = time
            }
        }
        return target
    }

    /**
     * 获取最新的一个文件
     */
    fun getLatestFile(files: Array<File>?): File? {
        if (files.isNullOrEmpty()) {
            return null
        }
        // A missing file reports lastModified 0 and can never win; on equal times the earlier
        // array entry is kept.
        var lastModifyTime = 0L
        var target: File? = null
        files.forEach{
            if (it.lastModified() > lastModifyTime) {
                lastModifyTime = it.lastModified()
                target = it
            }
        }
        return target
    }

    /**
     * 获取最近修改的一个文件夹（isDir 为 true）或文件（isDir 为 false）
     */
    fun getLastModifyFileOrDir(files: Array<File>?, isDir: Boolean): File? {
        return getLatestFile(files?.filter { it.isDirectory == isDir }?.toTypedArray())
    }

    /**
     * 获取最新创建的一个文件（按文件名中的时间）
     */
    fun getLastCreateFile(fileDir: File, vararg namePrefixes: String): File? {
        val total = mutableListOf<File>()
        namePrefixes.forEach {
            total.addAll(collectFiles(fileDir, mutableListOf(), it))
        }
        // Returns null when nothing matched; an unparseable name scores 0 and so loses to any
        // parsed time.
        return total.maxByOrNull { parseFileTime(it.name) }
    }

    /**
     * 日志文件名："HMLog_" + 时间 + ".log"，时间即 extractNameSegment 取回的那一段
     */
    fun getLogFileName(timeStr: String): String {
        // The inverse of extractNameSegment: the time text passed here is exactly the segment that
        // function returns.
        return "HMLog_$timeStr.log"
    }

    /**
     * 获取文件名时间在 [startTime, endTime] 之内的日志文件
     */
    fun getLogFileByTime(fileDir: File, startTime: Long, endTime: Long): MutableList<File> {
        // "Log_" also matches HMLog_ names. Both bounds are inclusive, and a name that fails to
        // parse counts as 0, so it appears only when startTime is 0 or less.
        return collectFiles(fileDir, mutableListOf(), "Log_").filter {
            parseFileTime(it.name) in startTime..endTime
        }.toMutableList()
    }

    /**
     * 子目录名只能是一级目录名：空名、"."、".." 或含路径分隔符的名字返回 null
     */
    fun checkSafePath(name: String?): String? {
        // Any name that would reach outside a single directory level is rejected; other names are
        // returned unchanged.
        if (name.isNullOrEmpty() || name == "." || name == ".." || name.contains('/') || name.contains('\\')) {
            return null
        }
        return name
    }

    /**
     * 从文件名中解析文件时间，并把它的之转化为毫秒值
     */
    private fun parseFileTime(fileName: String): Long {
        val timeRegex = "yyyyMMddHHmmssSSS"

        return try {
            // A new formatter is built on each call, so no SimpleDateFormat instance is shared
            // between threads.
            val sdf = SimpleDateFormat(timeRegex, Locale.getDefault())
            val date = sdf.parse(extractNameSegment(fileName))

            date!!.time
        } catch (e: ParseException) {
            Log.e(logTag, "getLastCreateFile ParseException")
            0
        }
    }

    /**
     * 递归查询目标文件，空文件夹会被删除
     */
    private fun collectFiles(file: File, foldersList: MutableList<File>, suffix: String?): List<File> {
        // Files and unreadable directories return the accumulator unchanged; the same list is
        // filled across all recursion levels.
        val files = file.listFiles() ?: return foldersList
        if (files.isEmpty()) {
            // An empty folder is deleted as a side effect, even when it is the starting directory.
            file.delete()
            return foldersList
        }
        for (subFile in files) {
            if (subFile.isDirectory) {
                collectFiles(subFile, foldersList, suffix)
            } else {
                val filePath = subFile.name
                // Despite the parameter name, the text may match anywhere in the file name, not
                // only at its end; a null value throws.
                if (filePath.contains(suffix!!)) {
                    foldersList.add(subFile)
                }
            }
        }
        return foldersList
    }
}
