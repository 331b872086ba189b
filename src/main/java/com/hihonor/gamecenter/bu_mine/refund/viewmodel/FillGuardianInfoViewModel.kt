/*
 * Checks media that a user picks for a refund's supplementary materials, reads it into bytes,
 * uploads it, and submits the materials through the repository. getByteArrayFromUri filters a
 * content Uri by MIME type, size and, for video, duration, showing a toast and stopping at the
 * first failed check. Only content that passes is read and handed to the callback on the main
 * thread. uploadImageOrVideo then sends those bytes under a name and type chosen from the same
 * Uri. submitRefundOrder reports both success and failure through one LiveData, and
 * showUploadErrorToast turns upload error codes into toasts.
 */
package com.hihonor.gamecenter.bu_mine.refund.viewmodel

import android.app.Application
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.UploadRefundFileBean
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.request.PostFileType
import com.hihonor.gamecenter.base_net.request.SupplementaryMaterialsReq
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.refund.bean.ImageBean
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
import java.io.File

class FillGuardianInfoViewModel(application: Application) :
    BaseDataViewModel<RefundRepository>(application) {

    /**
     * Success and failure both arrive here as a RequestErrorException, so observers read errCode
     * on every outcome instead of handling two types.
     */
    val mSubmitSupplementaryMaterialsLiveData = MutableLiveData<RequestErrorException>()
    var mRefundApplyId: String? = null
    var mVersion: Int? = null

    // 校验文件后将Uri对应的内容转成bytes
    fun getByteArrayFromUri(imageUri: Uri, context: Context? = null, callback: (Uri, ByteArray) -> Unit) {
        // All checks and the stream read run on the IO dispatcher, and any exception is caught by
        // the outer runCatching and only logged, so the callback then never fires.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val mimeType = MediaUtils.getMimeType(AppContext.appContext, imageUri)
                val appContext = AppContext.appContext
                val file: File? = ImageUtils.uriToFile(imageUri, appContext)
                // Converts bytes to megabytes, so 15,728,640 bytes gives 15.0 and fails the 10 MB
                // image check. A null file counts as 0 and passes every size check.
                val fileSize = (file?.length() ?: 0).toFloat() / 1024 / 1024
                if (MediaUtils.isImage(mimeType)) {
                    GCLog.i("FillGuardianInfoFragment", "onActivityResult file isImage")

                    if (fileSize > 10f) {
                        GCLog.e("FillGuardianInfoFragment", "onActivityResult file size > 10M")
                        // 大小超过10M提示
                        XToast.showShortToast(
                            AppContext.appContext.getString(
                                R.string.upload_file_size_limit,
                                "10 MB"
                            )
                        )

                        // return@launch leaves the whole coroutine, so no bytes are read and the
                        // callback is not called.
                        return@launch
                    }

                    if (mimeType.isNullOrEmpty()) {
                        XToast.showShortToast(R.string.refund_upload_image_error_format_error)
                        return@launch
                    }

                    // Only these four image types fall through to the read; any other image
                    // subtype shows the format toast and stops.
                    when (mimeType) {
                        "image/jpeg" -> {
                            // do nothing
                        }

                        "image/bmp" -> {
                            // do nothing
                        }

                        "image/jpg" -> {
                            // do nothing
                        }

                        "image/png" -> {
                            // do nothing
                        }

                        else -> {
                            // PNG、JPG、JPEG、BMP以外的格式
                            XToast.showShortToast(R.string.refund_upload_image_error_format_error)
                            return@launch
                        }
                    }

                } else if (MediaUtils.isVideo(mimeType)) {
                    GCLog.i("FillGuardianInfoFragment", "onActivityResult file isVideo")

                    // Stays 0 when context is null, the cursor is empty, or the query throws, so
                    // the duration check then lets the video through.
                    var duration: Long = 0
                    runCatching {
                        val cursor = context?.contentResolver?.query(
                            imageUri, arrayOf(MediaStore.Video.Media.DURATION), null, null, null
                        )
                        cursor?.use {
                            if (it.moveToFirst()) {
                                // The column holds milliseconds; integer division gives seconds,
                                // so 185,000 ms becomes 185 and is rejected, while 180,999 ms
                                // becomes 180 and passes.
                                duration =
                                    it.getLong(it.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)) / 1000
                            }
                        }

                        GCLog.i("FillGuardianInfoFragment", "onActivityResult file duration:$duration")

                        if (duration > 180L) {
                            GCLog.i("FillGuardianInfoFragment", "onActivityResult file duration > 180s")
                            // 秒数超过180s不行
                            XToast.showShortToast(
                                AppContext.appContext.getString(
                                    R.string.upload_file_size_limit,
                                    "180 s"
                                )
                            )

                            // Although it sits inside the inner runCatching, this inline return
                            // still exits the launched coroutine, not just the lambda.
                            return@launch

                        }
                    }.onFailure {
                        GCLog.e("FillGuardianInfoFragment", "extractMetadata onFailure ${it.message}")
                    }

                    // Videos get a 100 MB limit, ten times the image limit, and it is checked only
                    // after the duration.
                    if (fileSize > 100f) {
                        GCLog.e("FillGuardianInfoFragment", "onActivityResult file size > 100M")
                        // 大小超过100M提示
                        XToast.showShortToast(
                            AppContext.appContext.getString(
                                R.string.upload_file_size_limit,
                                "100 MB"
                            )
                        )

                        return@launch
                    }


                    if (mimeType.isNullOrEmpty()) {
                        XToast.showShortToast(R.string.refund_upload_video_error_format_error)
                        return@launch
                    }

                    // Each container appears under both a short and an x- or vendor MIME name, so
                    // either spelling is accepted.
                    when (mimeType) {
                        "video/mp4" -> {
                            // do nothing
                        }

                        "video/avi", "video/x-msvideo" -> {
                            // do nothing
                        }

                        "video/mkv", "video/x-matroska" -> {
                            // do nothing
                        }

                        "video/mov", "video/quicktime" -> {
                            // do nothing
                        }

                        else -> {
                            XToast.showShortToast(R.string.refund_upload_video_error_format_error)
                            return@launch
                        }
                    }
                }
                // Opens a new stream from the Uri rather than reading the File from uriToFile; use
                // closes the stream even if reading throws.
                val byteArray = AppContext.appContext?.contentResolver
                    ?.openInputStream(imageUri)
                    ?.use { inputStream -> StreamHelper.getStreamBytes(inputStream) }
                withContext(Dispatchers.Main) {
                    // A null or empty read does not call the callback and shows no toast.
                    if (byteArray != null && byteArray.isNotEmpty()) {
                        callback.invoke(imageUri, byteArray)
                    }
                }
            }.onFailure {
                GCLog.e(TAG, "getByteArrayFromUri onFailure ${it.message}")
            }
        }
    }

    /**
     * Returns true when the code is 0 (no toast) or one of the listed codes (toast shown), and
     * false for any other code so the caller can handle it.
     */
    fun showUploadErrorToast(errCode: Int): Boolean {
        when (errCode) {
            0 -> {
                return true
            }

            810450 -> {

                XToast.showShortToast(R.string.refund_upload_file_exceed_limit_error)
                return true
            }

            810451 -> {

                XToast.showShortToast(R.string.refund_upload_image_error_format_error)
                return true
            }

            810452 -> {

                XToast.showShortToast(R.string.refund_upload_video_error_format_error)
                return true
            }

            // Reuses the size-limit string, filled with "180 s" as the local duration check does.
            810457 -> {
                // 大小超过180秒
                XToast.showShortToast(
                    AppContext.appContext.getString(
                        R.string.upload_file_size_limit,
                        "180 s"
                    )
                )
                return true
            }

            810453 -> {

                XToast.showShortToast(R.string.refund_upload_file_size_exceed_limit_error)
                return true
            }
        }

        return false
    }

    fun submitRefundOrder(
        supplementaryMaterialsReq: SupplementaryMaterialsReq
    ) {
        // Runs the repository call through the base class's requestData with the DEFAULT list
        // type.
        requestData(
            block = {
                mRepository.submitSupplementaryMaterials(supplementaryMaterialsReq)
            },
            getListDataType = BaseDataViewModel.GetListDataType.DEFAULT,
            dealData = { response ->
                GCLog.i(TAG, "submit success")

                mSubmitSupplementaryMaterialsLiveData.postValue(
                    RequestErrorException(response.errorCode, response.errorMessage, null)
                )
            },
            requestError = { error ->
                GCLog.e(TAG, "submit fail,${error.errCode} -> ${error.errMsg}")
                mSubmitSupplementaryMaterialsLiveData.postValue(error)
                false
            }
        )
    }

    /**
     * Suspends while the bytes are uploaded. The file name and PostFileType come only from the
     * URI's MIME type; the bytes are passed unchanged.
     */
    suspend fun uploadImageOrVideo(imageBean: ImageBean, file: ByteArray): UploadRefundFileBean {
        val mimeType = MediaUtils.getMimeType(
            AppContext.appContext,
            Uri.parse(imageBean.imageUri)
        )
        // Defaults to IMAGE, so any MIME type that isVideo rejects, including one it cannot read,
        // is uploaded as "temp.jpeg" with the image type.
        var fileType = PostFileType.IMAGE
        val fileName = if (MediaUtils.isVideo(mimeType)) {
            // 视频
            fileType = PostFileType.VIDEO
            GCLog.i("FillGuardianInfoFragment", "uploadImage file isVideo")
            "temp.mp4"
        } else {
            GCLog.i("FillGuardianInfoFragment", "uploadImage file isImage")

            "temp.jpeg"
        }

        return RefundFileHelper.refundUploadByteArray(fileName, fileType, file)
    }

    companion object {
        /**
         * Used by the failure log in getByteArrayFromUri and the submit logs; the other log calls
         * in this class pass their own literal tag.
         */
        private const val TAG = "FillGuardianInfoViewModel"
    }
}
