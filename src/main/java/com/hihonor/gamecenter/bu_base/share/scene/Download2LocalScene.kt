/*
 * Saves a shared image into the device's public Pictures/GameCenter folder as one scene of the
 * share panel. doShare takes the path from an image share entity and asks PermissionHelper for the
 * gallery permission. Once the permission is granted, it starts moveFile from a main-thread
 * coroutine. moveFile derives a file name from the path and copies the bytes through MediaStore on
 * the IO dispatcher. The result reaches the caller through launchSuccess or launchFail, along with
 * a toast. moveFileToPublicGalleryLegacy does the same copy by writing the file directly and
 * asking the media scanner to index it.
 */
package com.hihonor.gamecenter.bu_base.share.scene

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.annotation.RequiresApi
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.permission.IPermissionListener
import com.hihonor.gamecenter.bu_base.permission.PermissionHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.phoenix.share.AbsShareScene
import com.hihonor.phoenix.share.ShareLaunchCallback
import com.hihonor.phoenix.share.exception.ShareException
import com.hihonor.phoenix.share.model.IShareEntity
import com.hihonor.phoenix.share.model.ShareImageEntity
import com.hihonor.phoenix.share.model.ShareType
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class Download2LocalScene : AbsShareScene() {

    companion object {
        /**
         * Value that getSceneId returns, so the share panel can tell this scene apart from the
         * others.
         */
        val SCENE_ID = -268435555
    }

    val TAG = "Download2LocalScene"

    /**
     * Suspends until the copy finishes and returns true only when the copy completed without an
     * error.
     */
    suspend fun moveFile(context: Context, imagePath: String): Boolean {
        val index = imagePath.lastIndexOf("/")
        val nameIndex = imagePath.indexOf(".png")
        // Returns false without copying when ".png" is missing or appears only before the last
        // slash; an empty path gives -1 and -1 and is rejected too. For example,
        // "/cache/share_42.png" has its last slash at 6 and ".png" at 15, so the name becomes
        // "share_42" and the gallery entry is "IMG_share_42.png".
        if (nameIndex <= index) return false
        val moveImagePathName = imagePath.substring(index+1, nameIndex)
        
        return moveFileToPublicGallery(context, moveImagePathName, imagePath)
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private suspend fun moveFileToPublicGallery(
        context: Context,
        imageName: String,
        imagePath: String,
    ): Boolean = withContext(Dispatchers.IO) {
        // The streams are declared outside try so that finally can reach them, whichever step
        // fails.
        var inputStream: FileInputStream? = null
        var outputStream: OutputStream? = null
        try {
            inputStream = FileInputStream(File(imagePath))
            // The display name, MIME type and relative path place the new entry under
            // Pictures/GameCenter with the IMG_ prefix, and MediaStore creates that folder itself.
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_$imageName.png")
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                put(
                    MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + File.separator + "GameCenter"
                )
            }
            val contentResolver = context.contentResolver
            val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            // copied is false when insert returns no URI or the resolver gives no output stream;
            // in both cases nothing is written and the method returns false.
            val copied = uri?.let {
                outputStream = contentResolver.openOutputStream(it)
                outputStream?.let { os ->
                    inputStream.copyTo(os)
                    os.close()
                    true
                }
            } ?: false
            inputStream.close()
            if (copied) GCLog.d(TAG, "Move success")
            copied
        } catch (e: Exception) {
            GCLog.e(TAG, "Error moving file to public gallery : ${e.message}")
            false
        } finally {
            // Runs on both the success and the error path, so streams opened before an exception
            // are still released.
            inputStream?.close()
            outputStream?.close()
        }
    }

    private suspend fun moveFileToPublicGalleryLegacy(
        context: Context,
        imageName: String,
        imagePath: String,
    ): Boolean = withContext(Dispatchers.IO) {
        // Writes straight into the public Pictures directory and creates the GameCenter folder
        // when it is absent.
        val newPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val photos = File(newPath, "GameCenter")
        if (!photos.exists()) {
            photos.mkdirs()
        }
        val saveFile = File(photos, "IMG_${imageName}.png")
        val fileName: String = saveFile.canonicalPath
        var inputStream: FileInputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            inputStream = FileInputStream(imagePath)
            outputStream = FileOutputStream(fileName)
            // Copies in 1 KB chunks until read returns -1 at the end of the file.
            val buffer = ByteArray(1024)
            var bytesRead: Int
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                outputStream.write(buffer, 0, bytesRead)
            }
            inputStream.close()
            outputStream.flush()
            outputStream.close()

            // Asks the media scanner to index the new file so galleries show it; the scan is
            // asynchronous, so true is returned before the success log in its callback runs.
            MediaScannerConnection.scanFile(
                context,
                arrayOf(fileName),
                null
            ) { _, _ ->
                GCLog.d(TAG, "Move success")
            }
            true
        } catch (e: Exception) {
            GCLog.e(TAG, "Error moving file to public gallery : ${e.message}")
            false
        } finally {
            inputStream?.close()
            outputStream?.close()
        }
    }

    override fun doShare(context: Context, shareEntity: IShareEntity?, callback: ShareLaunchCallback?) {
        // Only image entities supply a path. Any other type yields "", which moveFile rejects, so
        // that request still goes through the permission step and ends in launchFail. A null here,
        // from a failed cast or a missing path, returns without calling the callback.
        val imagePath = when (shareEntity?.shareType) {
            ShareType.IMAGE ->  { (shareEntity as? ShareImageEntity)?.imagePath }
            else -> ""
        }
        if (imagePath != null) {
            try {
                PermissionHelper.request(permissions = PermissionHelper.getReadGalleryPermissions(),
                    permissionListener = object : IPermissionListener {
                        override fun onAllowed(isFirstEmpower: Boolean) {
                            // Releases the helper before the work starts; moveFile switches to IO
                            // internally, so the callbacks and toasts run back on the main thread.
                            PermissionHelper.destroy()
                            // Runs the copy job off the main thread and reports on the main thread
                            CoroutineScope(Dispatchers.Main).launch {
                                launch {
                                    if (moveFile(context, imagePath)) {
                                        launchSuccess(callback)
                                        Toast.makeText(AppContext.appContext, AppContext
                                            .appContext.getString(R.string.download_to_local_success_taost), Toast.LENGTH_SHORT).show()
                                    } else {
                                        launchFail(
                                            ShareException(-1, "Move failed"),
                                            callback
                                        )
                                        Toast.makeText(AppContext.appContext, AppContext
                                            .appContext.getString(R.string.download_to_local_failed_taost), Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }
                        }

                        override fun onRefused(permissions: MutableList<String>?) {
                            // Reports failure with code -100 only when the refused list includes
                            // the read-gallery permission; other refusals, or a null list, leave
                            // the callback uncalled.
                            if (permissions != null) {
                                if (permissions.contains(PermissionHelper.getReadGalleryPermission())) {
                                    launchFail(
                                        ShareException(-100, "Request permission failed"),
                                        callback
                                    )
                                }
                            }

                        }
                    }
                )
            } catch (e: Throwable) {
                // Anything thrown while starting the permission request is logged and reported
                // with code -1 and its message.
                GCLog.i(TAG, "download to local err ${e.message}")
                launchFail(
                    ShareException(-1, e.message),
                    callback
                )
            }
        } else {
            return
        }
    }

    override fun getSceneId(): Int = SCENE_ID

    /**
     * The icon and label that the share panel shows for this scene.
     */
    override fun getIconId(): Int = R.drawable.ic_share_game_center_download_local

    override fun getSceneStringId(): Int = R.string.download_to_local
}
