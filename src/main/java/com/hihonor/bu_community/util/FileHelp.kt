/*
 * Recursively deletes files and directory trees. The isDeleteDir flag decides whether non-empty
 * directories are removed after their contents.
 */
package com.hihonor.bu_community.util

import java.io.File

/**
 * 文件删除工具
 */
object FileHelp {

    /**
     * 递归删除文件：文件直接删除，空目录删除；非空目录先删除其内容，
     * isDeleteDir 为 true 时再删除目录本身
     */
    fun recursionDeleteFile(file: File, isDeleteDir: Boolean) {
        // A plain file is deleted and the method returns. Delete results are not checked anywhere.
        if (file.isFile) {
            file.delete()
            return
        }
        if (file.isDirectory) {
            val childFiles: Array<File>? = file.listFiles()
            // listFiles returns null when the directory cannot be listed. A null or empty listing
            // deletes the directory even when isDeleteDir is false.
            if (childFiles == null || childFiles.isEmpty()) {
                file.delete()
                return
            }
            // Children are handled first, each with the same isDeleteDir value.
            for (childFile in childFiles) {
                recursionDeleteFile(childFile, isDeleteDir)
            }
            // When the flag is false, a non-empty directory, including the root, is kept once
            // emptied. A path that is neither a file nor a directory is left alone.
            if (isDeleteDir) {
                file.delete()
            }
        }
    }
}
