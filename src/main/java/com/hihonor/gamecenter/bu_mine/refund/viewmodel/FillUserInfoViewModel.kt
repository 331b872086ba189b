/*
 * Reads an image picked by content Uri off the main thread and checks it before returning its
 * bytes. It rejects the image if it is over 10 MB or is not a JPEG, BMP or PNG type. A valid
 * image's bytes go back through a callback on the main thread. Each rejection shows a toast and
 * returns without calling back. A separate suspend call uploads an image byte array as a file
 * named temp.jpeg.
 */
package com.hihonor.gamecenter.bu_mine.refund.viewmodel

import android.app.Application
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.UploadRefundFileBean
import com.hihonor.gamecenter.base_net.request.PostFileType
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.refund.repository.RefundRepository
import com.hihonor.gamecenter.bu_mine.refund.utils.MediaUtils
import com.hihonor.gamecenter.bu_mine.refund.utils.RefundFileHelper
import com.hihonor.gamecenter.com_utils.image.ImageUtils
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.StreamHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LogRegistryHelper
import java.io.File

class FillUserInfoViewModel(application: Application) : BaseDataViewModel<RefundRepository>(application) {

    fun getByteArrayFromUri(imageUri: Uri, callback: ((imageUri: Uri, file: ByteArray) -> Unit)) {
        viewModelScope.launch(Dispatchers.IO) {
            val file: File? = ImageUtils.uriToFile(imageUri, AppContext.appContext)
            // Size in megabytes is the byte length divided by 1024 twice, so 15,728,640 bytes
            // gives 15.0; a null file counts as 0 and passes the check.
            val fileSize: Float = file?.length()?.div(1024F)?.div(1024F) ?: 0F
            // The test is strictly greater than, so a file of exactly 10.0 MB is accepted.
            if (fileSize > 10F) {
                GCLog.e("BaseUIActivity", "onActivityResult file size > 10M")
                val fileSizeStr = AppContext.appContext.getString(R.string.upload_file_size_limit, "10 MB")
                XToast.showShortToast(fileSizeStr)
                return@launch
            }
            // A null MIME type becomes empty and is rejected the same way as an unsupported type.
            val  mimeType = MediaUtils.getMimeType(AppContext.appContext, imageUri).orEmpty()
            if (mimeType.isEmpty()) {
                XToast.showShortToast(R.string.refund_upload_image_error_format_error)
                return@launch
            }
            // Compared in lowercase, so "IMAGE/PNG" matches; any other type, such as image/gif,
            // falls to the else branch and is rejected.
            when (mimeType.lowercase()) {
                "image/jpeg", "image/bmp", "image/jpg", "image/png" -> Unit
                else -> {
                    XToast.showShortToast(R.string.refund_upload_image_error_format_error)
                    return@launch
                }
            }
            // A failure while opening or reading the stream is only logged, and the callback is
            // not called.
            runCatching {
                // use closes the stream after reading; if the resolver or the stream is null,
                // bytes stays null.
                val bytes = AppContext.appContext.contentResolver?.openInputStream(imageUri)?.use { stream ->
                    StreamHelper.getStreamBytes(stream)
                }
                // The switch to the main thread lets the callback touch UI; it runs only when
                // bytes is non-null and non-empty.
                withContext(Dispatchers.Main) {
                    if (bytes != null && bytes.isNotEmpty()) {
                        callback.invoke(imageUri, bytes)
                    }
                }
            }.onFailure {
                LogRegistryHelper.logError("getByteArrayFromUri onFailure ", it.message, "FillUserInfoViewModel")
            }
        }
    }

    /**
     * Suspends until the upload helper returns; the file name and PostFileType.IMAGE are fixed
     * whatever format the bytes actually hold.
     */
    suspend fun uploadImage(file: ByteArray): UploadRefundFileBean {
        return RefundFileHelper.refundUploadByteArray(
            "temp.jpeg",
            PostFileType.IMAGE,
            file
        )
    }
}
