/*
 * Prepares images picked in a web page for upload. Oversized images are dropped and
 * already-uploaded ones are reused. Each remaining image is either kept as is or copied or
 * compressed into an app-owned directory. The compress directory is set up and emptied by
 * initPath, and onPrepareUpload relies on it being set before compression runs. Gallery and camera
 * permissions are requested one at a time, and each grant triggers the next request through
 * onRequestPermissionsResult. When the fragment is destroyed, the picture library's cache files
 * are removed.
 */
package com.hihonor.gamecenter.bu_h5

import android.Manifest
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.bean.PicFileBean
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.ext.showSettingDialog
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseWebViewFragment
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.permission.PermissionHelper
import com.hihonor.gamecenter.bu_h5.utils.PicCompressor
import com.hihonor.gamecenter.com_utils.image.ImageUtils
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.FileHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.gcdownloadinstallservice.listener.IDownloader
import com.hihonor.picture.lib.config.SelectMimeType
import com.hihonor.picture.lib.entity.LocalMedia
import com.hihonor.picture.lib.utils.PictureFileUtils
import com.hihonor.picture.lib.utils.SdkVersionUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import unnamed.LogRegistryHelper

abstract class BasePicWebViewFragment<VM : BaseDataViewModel<*>, VB : ViewDataBinding> :
    BaseWebViewFragment<GCWebViewDataViewModel, VB>(), IDownloader.Callback {
    override val TAG = "PicBaseWebViewFragment"
    /**
     * Single request code used for every permission request made by checkRequestPermission.
     */
    val PERMISSION_REQUEST = 1101
    private lateinit var uploadViewModel: GCWebViewDataViewModel
    private var compressor: PicCompressor? = null
    /**
     * Stays empty until initPath runs; getCompressor compares it with a file's parent path only
     * when it is non-empty.
     */
    private var compressDir: String = ""

    /**
     * Entries from a previous selection; those with a non-empty serverUrl are reused by
     * onPrepareUpload instead of being compressed again.
     */
    protected var lastSelectList: MutableList<PicFileBean> = mutableListOf()

    /**
     * Builds the ForumCompress folder under the app's external pictures directory, then creates it
     * or removes its files while keeping the folder (isDeleteCacheDir false). It runs from both
     * initData and initView.
     */
    fun initPath() {
        compressDir = (
            context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() +
                File.separator + "ForumCompress" + File.separator
            )
        val compressDirFile = File(compressDir)
        try {
            if (!compressDirFile.exists()) {
                compressDirFile.mkdir()
            } else {
                recursionDeleteFile(compressDirFile, false)
            }
        } catch (e: IOException) {
            GCLog.i(TAG, e.message)
        }
    }

    override fun initData() {
        initPath()
    }

    override fun initView() {
        super.initView()
        uploadViewModel = ViewModelProvider(this)[GCWebViewDataViewModel::class.java]
        initPath()
    }

    override fun isWhiteListUrl(url: String): Boolean {
        return true
    }

    /**
     * Requests are chained: a granted gallery or storage permission leads to a camera check, and a
     * granted camera permission leads to a gallery check. The chain stops once
     * checkRequestPermission finds a permission already held. A denial shows the settings dialog
     * and calls requestPermissionFail.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first entry is examined, which matches the single-permission requests this
        // class makes.
        if (permissions.isEmpty()) return

        when (permissions[0]) {
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    activity?.showSettingDialog(R.string.permission_content_one)
                    requestPermissionFail()
                    return
                }
                kotlin.run {
                    checkRequestPermission(Manifest.permission.CAMERA)
                }
            }
            Manifest.permission.CAMERA -> {
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    activity?.showSettingDialog(R.string.permission_content_two)
                    requestPermissionFail()
                    return
                }
                kotlin.run {
                    checkRequestPermission(PermissionHelper.getReadGalleryPermission())
                }
            }
        }
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    open fun requestPermissionFail() {
    }

    /**
     * Returns true when the permission is held or when there is no activity, in which case nothing
     * is requested. Otherwise it starts the system request and returns false, and the answer
     * arrives in onRequestPermissionsResult.
     */
    private fun checkRequestPermission(permission: String): Boolean {
        if (null != activity && ContextCompat.checkSelfPermission(
                requireActivity(),
                permission,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(activity!!, arrayOf(permission), PERMISSION_REQUEST)
            return false
        }
        return true
    }

    /**
     * Linear search comparing the media path with each sourceFile path; returns the first matching
     * index, or -1 for null inputs or no match.
     */
    open fun containsMedia(list: List<PicFileBean>?, localMedia: LocalMedia?): Int {
        if (list != null && localMedia != null) {
            for (i in list.indices) {
                if (localMedia.path == list[i].sourceFile.path) {
                    return i
                }
            }
        }
        return -1
    }

    /**
     * Deletes a file, or empties a directory depth-first. An empty directory, or one that cannot
     * be listed, is deleted even when isDeleteCacheDir is false. A non-empty directory is itself
     * removed only when isDeleteCacheDir is true. Example with false: ForumCompress/a.jpg and an
     * empty ForumCompress/sub are deleted, and ForumCompress stays.
     */
    fun recursionDeleteFile(file: File, isDeleteCacheDir: Boolean) {
        if (file.isFile) {
            file.delete()
            return
        }

        if (file.isDirectory) {
            val childFiles: Array<File>? = file.listFiles()
            if (childFiles == null || childFiles.isEmpty()) {
                file.delete()
                return
            }

            for (childFile in childFiles) {
                recursionDeleteFile(childFile, isDeleteCacheDir)
            }

            if (isDeleteCacheDir) {
                file.delete()
            }
        }
    }

    /**
     * Changes picsList in place. Oversized items are removed first, so the positions assigned
     * later are indices into the filtered list.
     */
    open fun onPrepareUpload(picsList: MutableList<LocalMedia>): ArrayList<PicFileBean> {
        GCLog.i(TAG, "onPrepareUpload start")
        var filesSizeLimit = false

        val iterator: MutableIterator<LocalMedia> = picsList.iterator()
        while (iterator.hasNext()) {
            val media = iterator.next()
            val file = ImageUtils.uriToFile(Uri.parse(media.path), context)
            // Converts bytes to MB and compares the result with the limit. For example, 26,214,400
            // bytes gives 25.0, which is dropped when the limit is 20. A file that cannot be
            // resolved counts as 0 bytes and is kept.
            if ((file?.length() ?: 0L).toFloat() / 1024f / 1024f > BaseConfigMonitor.UPLOAD_IMAGE_SIZE) {
                GCLog.e(TAG, "onPrepareUpload file size > 20M")
                iterator.remove()
                filesSizeLimit = true
            }
        }
        if (filesSizeLimit) {
            XToast.showShortToast(
                getString(
                    R.string.upload_file_size_limit,
                    "${BaseConfigMonitor.UPLOAD_IMAGE_SIZE} MB",
                ),
            )
        }

        val filePathList = ArrayList<PicFileBean>()
        try {
            // An exception ends the loop, so the returned list holds only the items handled before
            // it.
            for (i in 0 until picsList.size) {
                val media = picsList[i]
                val position = containsMedia(lastSelectList, media)
                // Already uploaded: the earlier entry is reused as is, with only its position
                // updated to the new index.
                if (position != -1 && lastSelectList[position].serverUrl.length != 0) {
                    // 说明已经上传过，不需要再压缩
                    lastSelectList[position].position = i
                    filePathList.add(lastSelectList[position])
                    continue
                }

                val localPath = getCompressor(media)
                val picFileBean: PicFileBean = PicFileBean(media, localPath, "", "", i)
                filePathList.add(picFileBean)
            }
        } catch (e: Exception) {
            LogRegistryHelper.logError("onPrepareUpload error, message:", e.message, TAG)
        }
        // Called once after the whole batch rather than once per file.
        compressor?.closeFile()
        GCLog.i(TAG, "onPrepareUpload end")
        return filePathList
    }

    /**
     * Returns the path to upload. The original is kept for an empty path, a file already in
     * compressDir, a PNG or a GIF. From Q onward, a GIF named by fileName is copied from its
     * content URI into cacheDir/images/<display name>. Everything else goes through
     * compressorPath.
     */
    private fun getCompressor(localMedia: LocalMedia): String {
        val localPath = localMedia.path
        val fileName = localMedia.fileName
        if (TextUtils.isEmpty(localPath)) return localPath

        val file = File(localPath)
        var parentPath: String
        try {
            if (file.parentFile == null) {
                return localPath
            }

            parentPath = file.parentFile!!.canonicalPath + File.separator
        } catch (e: Exception) {
            LogRegistryHelper.logError("getCompressor file error: ", e.message, TAG)
            return localPath
        }

        // The suffix check matches only the exact forms png and PNG, so a path ending in Png is
        // compressed.
        if ((!TextUtils.isEmpty(compressDir) && compressDir == parentPath) ||
            localPath.endsWith("png") ||
            localPath.endsWith("PNG")
        ) {
            return localPath
        }

        // Before Q, the GIF check uses the path. From Q onward, the path is parsed as a content
        // URI and the check uses fileName instead.
        if (!SdkVersionUtils.isQ()) {
            if (localPath.endsWith("gif") || localPath.endsWith("GIF")) {
                return localPath
            }
        } else {
            if (!TextUtils.isEmpty(fileName) &&
                (fileName!!.endsWith("gif") || fileName.endsWith("GIF"))
            ) {
                var cursor: Cursor? = null
                var parcelFileDescriptor: ParcelFileDescriptor? = null
                var fis: FileInputStream? = null
                try {
                    val uri = Uri.parse(localPath)
                    // Only the first row's DISPLAY_NAME is read, and it names the copy.
                    cursor = context?.contentResolver?.query(uri, null, null, null, null)
                    if (cursor != null) {
                        val columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        cursor.moveToFirst()
                        val displayName = cursor.getString(columnIndex)
                        parcelFileDescriptor = context?.contentResolver?.openFileDescriptor(
                            uri,
                            "r",
                        )
                        if (parcelFileDescriptor != null) {
                            val fileDescriptor = parcelFileDescriptor.fileDescriptor
                            fis = FileInputStream(fileDescriptor)

                            val destFile = File(
                                (context?.cacheDir?.path + File.separator) +
                                    "images" + File.separator +
                                    displayName,
                            )
                            // If the cursor or descriptor is null or the copy fails, execution
                            // falls through to compressorPath with the original path.
                            if (copyFile(fis, destFile)) {
                                return destFile.path
                            }
                        }
                    }
                } catch (e: Exception) {
                    GCLog.e(TAG, "getCompressor ParcelFileDescriptor error: " + e.message)
                    return localPath
                } finally {
                    FileHelper.closeQuietly(cursor)
                    FileHelper.closeQuietly(parcelFileDescriptor)
                    FileHelper.closeQuietly(fis)
                }
            }
        }

        return compressorPath(localPath)
    }

    /**
     * Replaces any existing destFile and copies in 1 KB chunks until read returns 0 or less.
     * Returns false on any exception. Both streams are closed here, including the caller's input
     * stream.
     */
    private fun copyFile(fileInputStream: FileInputStream?, destFile: File): Boolean {
        var os: java.io.OutputStream? = null
        try {
            destFile.parentFile?.also {
                if (!it.exists()) {
                    it.mkdirs()
                }
            }

            if (destFile.exists()) {
                destFile.delete()
            }

            os = destFile.outputStream()

            val buffer = ByteArray(1024)
            var length: Int
            while (fileInputStream!!.read(buffer).also { length = it } > 0) {
                os?.write(buffer, 0, length)
            }
            os!!.flush()
            return true
        } catch (e: Exception) {
            return false
        } finally {
            try {
                os?.close()
            } catch (e: IOException) {
                GCLog.e(TAG, "copyFile catch exception")
            }

            try {
                fileInputStream?.close()
            } catch (e: IOException) {
                GCLog.e(TAG, "copyFile catch exception")
            }
        }
    }

    /**
     * The compressor is built once and reused on later calls, with a max width of 1080, quality
     * 100 and JPEG output written into compressDir. The original path is returned when
     * compressToFile gives null.
     */
    private fun compressorPath(localPath: String): String {
        if (compressor == null) {
            compressor = PicCompressor(context)
                .setMaxWidth(1080)
                .setQuality(100)
                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                .setDestinationDirectoryPath(compressDir)
        }
        val compressPath = compressor?.compressToFile(localPath)

        return compressPath?.path ?: localPath
    }

    /**
     * Uses the application context to clear the picture library's image cache and then all of its
     * cache directory files.
     */
    override fun onDestroy() {
        super.onDestroy()
        PictureFileUtils.deleteCacheDirFile(AppContext.appContext, SelectMimeType.ofImage())
        PictureFileUtils.deleteAllCacheDirFile(AppContext.appContext)
    }
}
