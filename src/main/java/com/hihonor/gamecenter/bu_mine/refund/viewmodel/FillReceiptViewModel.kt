/*
 * Validates an image chosen for a receipt and loads its bytes. The size is checked first (10 MB
 * limit), then the MIME type, then the content is read on the IO dispatcher and handed to a
 * callback on the main thread. The class holds no fields; uploadImage is a separate suspend step
 * that sends bytes through RefundFileHelper, and the caller decides when to run it. Any rejection
 * shows a short toast and returns without invoking the callback.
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
import java.util.Locale

class FillReceiptViewModel(application: Application) : BaseDataViewModel<RefundRepository>(application) {

    /**
     * The coroutine belongs to viewModelScope, so a cleared view model cancels a pending read and
     * the callback never fires.
     */
    fun getByteArrayFromUri(imageUri: Uri, callback: (Uri, ByteArray) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val imageFile = ImageUtils.uriToFile(imageUri, AppContext.appContext)
            // The length is divided twice by 1024, so 12582912 bytes is 12.0 MB and fails, while
            // 5242880 bytes is 5.0 MB and passes; if uriToFile returns null, the size is taken as
            // 0.
            val fileSize = (imageFile?.length() ?: 0) / 1024f / 1024f
            if (fileSize > 10f) {
                GCLog.e("FillReceiptViewModel", "onActivityResult file size > 10M")
                XToast.showShortToast(
                    AppContext.appContext.getString(R.string.upload_file_size_limit, "10 MB")
                )
                return@launch
            }
            val type = MediaUtils.getMimeType(AppContext.appContext, imageUri)
            // A null or empty type is treated the same as an unsupported format.
            if (type.isNullOrEmpty()) {
                XToast.showShortToast(R.string.refund_upload_image_error_format_error)
                return@launch
            }
            // 仅支持 jpg、jpeg、png、bmp 格式（不区分大小写）
            when (type.lowercase(Locale.getDefault())) {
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
                // The stream is closed by use; if the resolver or stream is null, imageBytes stays
                // null.
                val imageBytes = AppContext.appContext.contentResolver?.openInputStream(imageUri)?.use { inputStream ->
                    StreamHelper.getStreamBytes(inputStream)
                }
                withContext(Dispatchers.Main) {
                    // Only non-empty content reaches the callback; otherwise nothing happens and
                    // no toast is shown.
                    if (imageBytes != null && imageBytes.isNotEmpty()) {
                        callback(imageUri, imageBytes)
                    }
                }
            } catch (e: Throwable) {
                // Exceptions thrown while reading are logged with the message only, and the
                // callback is skipped.
                LogRegistryHelper.logError("getByteArrayFromUri onFailure ", e.message, "FillReceiptViewModel")
            }
        }
    }

    /**
     * Suspends until RefundFileHelper returns; the file name is always "temp.jpeg" and the type is
     * always IMAGE, whatever format was accepted above.
     */
    suspend fun uploadImage(file: ByteArray): UploadRefundFileBean {
        return RefundFileHelper.refundUploadByteArray(
            "temp.jpeg",
            PostFileType.IMAGE,
            file
        )
    }
}
