/*
 * Sums file sizes through a directory tree recursively and deletes a path with everything under
 * it.
 */
package com.hihonor.cloudclient.utils

import java.io.File

/**
 * 文件大小统计与删除
 */
object FileUtil {

    /**
     * 文件的大小，目录则为其下所有文件大小之和
     */
    @JvmStatic
    fun getFileSize(file: File): Long {
        if (file.isFile) {
            return file.length()
        }
        // listFiles is null for a missing path, which then counts as 0.
        return file.listFiles()?.sumOf { getFileSize(it) } ?: 0L
    }

    /**
     * 删除文件或整个目录，全部删除成功时返回 true
     */
    @JvmStatic
    fun deletePath(path: String): Boolean {
        return File(path).deleteRecursively()
    }
}
