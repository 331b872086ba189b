/*
 * Checks an image picked by the user against a 10 MB size limit and a fixed list of MIME types,
 * then reads its bytes on the IO dispatcher and passes them to a callback on the main thread. The
 * class keeps no state, and nothing in it links the two methods, so the caller must pass the bytes
 * from the callback into uploadImage. Every failed check shows a short toast and ends the
 * coroutine without calling the callback.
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

class FillOtherInfoViewModel(application: Application) : BaseDataViewModel<RefundRepository>(application) {

    /**
     * Runs in viewModelScope, so the work is cancelled when the view model is cleared; the
     * callback gets the original Uri back with the bytes.
     */
    fun getByteArrayFromUri(imageUri: Uri, callback: (Uri, ByteArray) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val imageFile = ImageUtils.uriToFile(imageUri, AppContext.appContext)
            // The byte length is turned into megabytes, so 11010048 bytes gives 10.5 and is
            // rejected, while exactly 10 MB passes; a Uri that yields no file counts as 0 and
            // moves on to the type check.
            val fileSize = (imageFile?.length() ?: 0) / 1024f / 1024f
            if (fileSize > 10f) {
                GCLog.e("BaseUIActivity", "onActivityResult file size > 10M")
                XToast.showShortToast(
                    AppContext.appContext.getString(R.string.upload_file_size_limit, "10 MB")
                )
                return@launch
            }
            val type = MediaUtils.getMimeType(AppContext.appContext, imageUri)
            if (type.isNullOrEmpty()) {
                XToast.showShortToast(R.string.refund_upload_image_error_format_error)
                return@launch
            }
            // 仅支持 jpg、jpeg、png、bmp 格式
            when (type) {
                    "image/jpg",
                    "image/jpeg",
                    "image/png",
                    "image/bmp"
                    -> {
                }
                else -> {
                    XToast.showShortToast(R.string.refund_upload_image_error_format_error)
                    return@launch
                }
            }
            try {
                // use closes the stream even if reading throws; a null resolver or stream leaves
                // imageBytes null.
                val imageBytes = AppContext.appContext.contentResolver?.openInputStream(imageUri)?.use { inputStream ->
                    StreamHelper.getStreamBytes(inputStream)
                }
                withContext(Dispatchers.Main) {
                    // Null or empty content is dropped silently, with no toast.
                    if (imageBytes != null && imageBytes.isNotEmpty()) {
                        callback(imageUri, imageBytes)
                    }
                }
            } catch (e: Throwable) {
                // Any failure while reading is only logged, and the callback is not called.
                LogRegistryHelper.logError("getByteArrayFromUri onFailure ", e.message, "FillOtherInfoViewModel")
            }
        }
    }

    /**
     * Must be called from a coroutine; it always uploads under the fixed name "temp.jpeg" as an
     * IMAGE, whatever the real format is.
     */
    suspend fun uploadImage(file: ByteArray): UploadRefundFileBean {
        return RefundFileHelper.refundUploadByteArray(
            "temp.jpeg",
            PostFileType.IMAGE,
            file
        )
    }
}
