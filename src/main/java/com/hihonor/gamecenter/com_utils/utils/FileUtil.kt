/*
 * Small file helpers grouped in a singleton, with several marked @JvmStatic for Java callers. Most
 * helpers handle their own failures. Closing and writing swallow exceptions, reads fall back to an
 * empty string, and bitmap saving logs the error and returns an empty path. The two text helpers
 * are suspend functions but switch no dispatcher, so their blocking file I/O runs in the caller's
 * coroutine context.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.text.TextUtils
import com.hihonor.base_logger.GCLog
import kotlin.jvm.JvmStatic
import unnamed.LogRegistryHelper
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile
import java.io.Reader

object FileUtil {
    private const val TAG = "FileUtil"

    @JvmStatic
    fun closeRandomAccessFile(file: RandomAccessFile?) {
        if (file != null) {
            // Close failures are swallowed, so this can be called from cleanup paths without extra
            // handling.
            runCatching {
                file.close()
            }
        }
    }

    @JvmStatic
    fun closeReader(br: Reader?) {
        if (br != null) {
            runCatching {
                br.close()
            }
        }
    }

    @JvmStatic
    fun isExist(pathname: String?): Boolean {
        if (!TextUtils.isEmpty(pathname)) {
            try {
                val file = File(pathname)
                return file.exists()
            } catch (e: Exception) {
                return false
            }
        }
        return false
    }

    @JvmStatic
    suspend fun readFileAsString(file: File): String {
        return runCatching {
            // Reads the whole file as UTF-8. On any failure it logs and returns an empty string,
            // so an empty file and a failed read look the same.
            file.readText()
        }.getOrElse {
            GCLog.e(TAG, "readFileAsString: error")
            ""
        }
    }

    @JvmStatic
    suspend fun writeStringToFile(file: File, data: String) {
        runCatching {
            // Replaces the file's contents using UTF-8; failures are only logged and are not
            // reported to the caller.
            file.writeText(data)
        }.getOrElse {
            GCLog.e(TAG, "writeStringToFile: error")
        }
    }

    fun deleteFile(file: File): Boolean {
        // Only regular files are deleted; directories and missing paths return false.
        return if (file.isFile && file.exists()) {
            file.delete()
        } else {
            false
        }
    }

    fun getFileName(filePath: String): String {
        // For example, "/a/b/c.png" gives "c.png", and a path with no "/" is returned unchanged.
        return filePath.substringAfterLast("/")
    }

    // 缓存图片目录，随应用卸载删除
    fun getPicturesDiskCacheDir(ctx: Context): String {
        // An empty string stands for unavailable external storage, which is when
        // getExternalFilesDir returns null.
        return ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path ?: ""
    }

    fun saveBitmap2SdCard(bitmap: Bitmap, fileName: String): String {
        val path = SdCardHelper.getSdPath(AppContext.appContext)
        val file = File(path, fileName)
        try {
            FileOutputStream(file).use { out ->
                if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    GCLog.d(TAG, "Bitmap saved success")
                    // Success returns the canonical path, while a compression failure or any
                    // thrown error falls through to an empty string.
                    return file.canonicalPath
                } else {
                    GCLog.e(TAG, "Failed to compress and write bitmap to file")
                }
            }
        } catch (e: Throwable) {
            LogRegistryHelper.logError("Error save bitmap, ", e.message, TAG)
        }
        return ""
    }

    fun unescapePath(escapedPath: String): String {
        // Turns escaped slashes back into plain ones; for example, "a\/b" becomes "a/b".
        return escapedPath.replace("\\/", "/")
    }
}
