/*
 * Runs one log upload on the calling thread. It keeps only the given files that still exist and
 * zips them, unless the only one is already a .zip. It then hands the archive to the uploader with
 * isAuto set to true and blocks until the coroutine finishes. The optional listener hears each
 * stage in order: files selected, upload start, then success or an error. After a successful
 * upload, each source file's absolute path is removed from the stored wait-upload list.
 */
package com.hihonor.hm.logger.upload

import android.content.Context
import com.hihonor.hm.logger.api.log.LogPrinter
import com.hihonor.hm.logger.upload.ocean.utils.SharedPreferencesUtil
import java.io.File
import java.io.IOException
import kotlinx.coroutines.runBlocking

/**
 * 一次上传：把 files 压成一个包交给 uploader，成功后把它们移出待上传队列
 */
class UploadTask(
    private val context: Context,
    private val files: Array<File>,
    private val uploader: LogUploader
) : Runnable {

    var logUploadListener: LogUploadListener? = null

    var logFileZipper: LogZipper? = null

    override fun run() {
        val existing = files.filter { it.exists() }.toTypedArray()
        if (existing.isEmpty()) {
            logUploadListener?.onError(IOException("upload: no file to upload"))
            return
        }
        logUploadListener?.onFilesSelected(existing)
        val zipper = logFileZipper ?: LogZipper.Default(context)
        val zipFile = if (existing.size == 1 && existing[0].name.endsWith(".zip")) existing[0] else zipper.zip(*existing)
        if (zipFile == null) {
            logUploadListener?.onError(IOException("upload: zip failure"))
            return
        }
        logUploadListener?.onUploadStart(zipFile)
        val success = try {
            // A null or false result from the uploader counts as a failed upload.
            runBlocking { uploader.upload(zipFile, true) } == true
        } catch (e: Exception) {
            LogPrinter.e(TAG, "upload failure", e)
            logUploadListener?.onError(e)
            return
        }
        if (success) {
            existing.forEach { SharedPreferencesUtil.removeWaitUploadFiles(context, it.absolutePath) }
            logUploadListener?.onUploadSuccess(zipFile)
        } else {
            logUploadListener?.onError(IOException("upload: upload failure"))
        }
        // This fires only after an upload that actually returned, whether it succeeded or not. The
        // early returns for no files, a zip failure or a thrown upload skip it.
        logUploadListener?.onUploadComplete()
    }

    companion object {
        private const val TAG = "UploadTask"
    }
}
