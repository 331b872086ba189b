/*
 * Moves log archives between apps. getOtherAppLog reads a zip served at another app's provider URI
 * and unpacks it into a directory named after the URI host. It records that directory in
 * preferences so that getLogDir and clearLog can find it later. zipFiles is the producing side: it
 * packs files or whole directory trees into one archive under a fixed directory for the provider
 * to return. Both sides place their output through preferExternalDir.
 */
package com.hihonor.hm.logger.core.collect.crossApplication

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.hihonor.hm.logger.api.log.LogPrinter
import com.hihonor.hm.logger.util.FileUtils
import com.hihonor.hm.logger.util.LogPrefsUtils
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

object CatchOtherLogUtils {
    /**
     * TAG.
     */
    private const val TAG = "CatchOtherLogUtils"

    /**
     * 外部日志输出目录.
     */
    private const val EXTERNAL_DIR = "logger_external"

    /**
     * 外部日志输出压缩格式.
     */
    private const val EXTERNAL_FILE_SUFFIX = ".zip"
    private const val OTHER_APP_LOG_DIR = "otherAppLogDir"

    /**
     * Logger优选外部路径.
     *
     * @param context context
     * @param childPath child
     * @return File
     */
    private fun preferExternalDir(
        context: Context,
        childPath: String,
    ): File {
        // Uses app-specific external storage when available and otherwise falls back to the same
        // child path under internal files storage.
        var file = context.getExternalFilesDir(childPath)
        if (file == null) {
            LogPrinter.w(TAG, "Context#getExternalFileDir(log) return null, try to use internal storage.")
            file = File(context.filesDir, childPath)
        }
        return file
    }

    /**
     * Returns true only when the whole stream was read without an exception; an empty string or a
     * URI without a host returns false before anything is created.
     */
    fun getOtherAppLog(
        context: Context,
        uriStr: String,
    ): Boolean {
        if (TextUtils.isEmpty(uriStr)) {
            return false
        }
        val cRUri = Uri.parse(uriStr)
        if (TextUtils.isEmpty(cRUri.host)) {
            return false
        }
        // Dots in the host become underscores to name the folder, so host "a.b.c" gives folder
        // "a_b_c".
        val logDir = cRUri.host?.replace(".", "_")?.let { preferExternalDir(context, it) }
        if (logDir != null && !logDir.exists()) {
            logDir.mkdirs()
        }

        // Closing the zip stream also closes the provider's input stream, on success and failure.
        var zipInputStream: ZipInputStream? = null
        try {
            val fInputStream: InputStream? = context.contentResolver.openInputStream(cRUri)
            // Entry names in the incoming archive are decoded as GBK.
            zipInputStream = ZipInputStream(fInputStream, Charset.forName("GBK"))
            var zipEntry = zipInputStream.nextEntry
            while (zipEntry != null) {
                if (!zipEntry.isDirectory) {
                    val name: String = zipEntry.name
                    // Keeps only the part after the last "/", so "x/y/app.log" is written as
                    // "app.log" directly in logDir; entries that share a base name overwrite each
                    // other, and the last one wins.
                    val fileExtensionName = name.substring(name.lastIndexOf("/") + 1)
                    val outputStream = BufferedOutputStream(FileOutputStream(File(logDir, fileExtensionName)))

                    val buff = ByteArray(1024)
                    var len: Int

                    while (zipInputStream.read(buff).also { len = it } > 0) {
                        outputStream.write(buff, 0, len)
                    }
                    outputStream.close()
                } else {
                    LogPrinter.i(TAG, "getOtherProcessLog isDirectory")
                }

                zipInputStream.closeEntry()
                zipEntry = zipInputStream.nextEntry
            }
            // Saved only after a full read; a later import from another host replaces this path,
            // so getLogDir and clearLog see only the most recent import.
            LogPrefsUtils.putString(context, OTHER_APP_LOG_DIR, logDir.toString())
            return true
        } catch (e: java.lang.Exception) {
            LogPrinter.e(TAG, "getOtherProcessLog Exception", e)
            return false
        } finally {
            zipInputStream?.close()
        }
    }

    fun getLogDir(context: Context): File {
        return File(LogPrefsUtils.getString(context, OTHER_APP_LOG_DIR))
    }

    fun clearLog(context: Context) {
        val logDir = getLogDir(context)
        if (logDir.exists()) {
            FileUtils.deleteRecursively(logDir)
        }
    }

    fun zipFiles(
        context: Context,
        sourceDirs: List<File>,
    ): File {
        // The directory is emptied on every call, so only the newest archive exists and any
        // archive handed out earlier is deleted.
        val dir = preferExternalDir(context, EXTERNAL_DIR)
        if (dir.exists()) {
            FileUtils.clearDirectory(dir)
        } else if (!dir.mkdirs()) {
            LogPrinter.d(TAG, "zipFiles mkdirs failure")
        }
        val targetFile = File(dir, EXTERNAL_DIR + EXTERNAL_FILE_SUFFIX)
        try {
            // An IOException is logged rather than thrown, so the returned file may be missing or
            // partial; this is why callers check exists().
            doZip(sourceDirs, targetFile)
        } catch (e: IOException) {
            LogPrinter.e(TAG, "zipFiles IOException", e)
        }
        return targetFile
    }

    @Throws(IOException::class)
    private fun doZip(
        sourceFiles: List<File>,
        zipFile: File,
    ) {
        val outputStream = FileOutputStream(zipFile)
        val zipOutputStream = ZipOutputStream(outputStream)
        // Each source starts with an empty prefix, so its entry paths begin with the source's own
        // name.
        for (sourceFile in sourceFiles) {
            zipItem(zipOutputStream, sourceFile, "")
        }
        zipOutputStream.close()
        outputStream.close()
    }

    @Throws(IOException::class)
    private fun zipItem(
        zipOutputStream: ZipOutputStream,
        sourceDir: File,
        curPath: String,
    ) {
        // A directory adds its name and a separator to the prefix and recurses into its children,
        // and a file becomes one entry. For example, directory "logs" holding "d/a.log" yields the
        // entry "logs/d/a.log". A null listFiles result is skipped.
        if (sourceDir.isDirectory) {
            val list = sourceDir.listFiles()
            if (list != null) {
                for (index in list.indices) {
                    zipItem(zipOutputStream, list[index], curPath + sourceDir.name + File.separator)
                }
            }
        } else {
            val fileInputStream = FileInputStream(sourceDir)
            val data = ZipEntry(curPath + sourceDir.name)
            val byt = ByteArray(1024)
            zipOutputStream.putNextEntry(data)
            var count = fileInputStream.read(byt)
            while (count != -1) {
                zipOutputStream.write(byt, 0, count)
                count = fileInputStream.read(byt)
            }
            zipOutputStream.closeEntry()
            fileInputStream.close()
        }
    }
}
