/*
 * Reports external storage state and free space, and decides whether a download or an install fits
 * by comparing free bytes with a multiple of the file size. Free space is recomputed through
 * StatFs on every read. An unmounted card or a StatFs error counts as zero bytes, so both checks
 * fail for any positive size.
 */
package com.hihonor.gamecenter.com_utils.utils

import com.hihonor.base_logger.GCLog
import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.text.format.Formatter

object SdCardHelper {
    private const val INSTALL_MIN_SPACE_TIMES = 1.5f
    private const val DOWNLOAD_MIN_SPACE_TIMES = 2.5f

    /**
     * The getter is evaluated on each access, so every check sees current free space.
     */
    private val sdAvailableSize: Long
        get() = if (isSdCardMounted) {
            runCatching {
                val externalStorageDirectory = Environment.getExternalStorageDirectory()
                val statFs = StatFs(externalStorageDirectory.path)
                statFs.blockSizeLong * statFs.availableBlocksLong
            }.getOrElse {
                GCLog.e("SdCardHelper getSdAvailableSize() " + it.message)
                return@getOrElse 0L
            }
        } else {
            0L
        }

    private val isSdCardMounted: Boolean
        get() = runCatching {
            Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
        }.getOrDefault(false)

    fun getFileSizeFormat(context: Context?, size: Long): String =
        Formatter.formatFileSize(context, size)

    /**
     * 获取SD卡可用空间大小||格式化后的
     */
    fun getSDAvailableSizeFormat(context: Context?): String =
        Formatter.formatFileSize(context, sdAvailableSize)

    /**
     * SD卡目录
     */
    fun getSdDir(context: Context?): String? =
        if (isSdCardMounted) context?.getExternalFilesDir(null)?.toString() else null

    /**
     * SD卡路径
     */
    fun getSdPath(context: Context?): String? {
        return try {
            // The !! turns a null context or null directory into an exception, so the catch falls
            // back to getSdDir, the same directory, or null when there is none.
            context?.getExternalFilesDir("")!!.canonicalPath
        } catch (e: Exception) {
            getSdDir(context)
        }
    }

    /**
     * 是否有足够空间下载
     * @param fileSize
     * @param moreSpace sd卡额外空间
     * @param downloadProgress 下载进度
     */
    fun isEnoughToDownload(fileSize: Long, moreSpace: Int = 0, downloadProgress: Int = 0): Boolean {
        // Bytes already downloaded are credited as free. moreSpace raises the multiplier by whole
        // file sizes. For example, with fileSize 100 MB, progress 40 and moreSpace 0, free + 40 MB
        // must exceed 250 MB, so more than 210 MB must be free. With moreSpace 1, the factor
        // becomes 3.5.
        return sdAvailableSize + fileSize * downloadProgress / 100 >
                (DOWNLOAD_MIN_SPACE_TIMES + moreSpace) * fileSize
    }

    /**
     * 是否有足够空间安装
     * @param fileSize
     * @param moreSpace SD卡额外空间
     */
    fun isEnoughToInstall(fileSize: Long, moreSpace: Int = 0): Boolean {
        // For example, a 100 MB file needs more than 150 MB free, and with moreSpace 1 it needs
        // more than 250 MB.
        return sdAvailableSize > (INSTALL_MIN_SPACE_TIMES + moreSpace) * fileSize
    }

    fun isSdcardAvailable(): Boolean {
        // Unlike isSdCardMounted, this lets exceptions from the state query propagate.
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }
}
