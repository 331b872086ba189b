/*
 * Contract for a directory-cleaning task: a report type label, a directory scan, and file
 * deletion.
 */
package com.hihonor.marketcore.garbage

import java.io.File

interface IDealGarbageTask {
    fun getDirType(): String

    fun cleanGarbageApk(downloadPath: String)

    fun deleteFile(file: File?)
}
