/*
 * Wraps one RefundRepository for the refund screens. previewFile fetches a file on the app-wide
 * scope and passes back its body through a callback. The two suspend functions upload bytes or a
 * File and return the repository's upload result.
 */
package com.hihonor.gamecenter.bu_mine.refund.utils

import com.hihonor.gamecenter.base_net.data.UploadRefundFileBean
import com.hihonor.gamecenter.base_net.request.PostFileType
import com.hihonor.gamecenter.base_net.request.RefundPostFileReq
import com.hihonor.gamecenter.bu_mine.refund.repository.RefundRepository
import com.hihonor.gamecenter.com_utils.scope.appScope

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

object RefundFileHelper {
    /**
     * Every caller shares this single repository instance.
     */
    private val mRepository: RefundRepository = RefundRepository()
    fun previewFile(uploadFileBean: RefundPostFileReq, result: (ResponseBody) -> Unit) {
        // The result callback runs on an IO thread, so callers that touch UI must switch threads
        // first.
        appScope.launch(Dispatchers.IO) {
            // If this call throws, result is never invoked.
            val body = mRepository.previewFile(uploadFileBean)
            result(body)
        }
    }

    /**
     * Pure delegation to the repository.
     */
    suspend fun refundUploadByteArray(
        fileName: String,
        fileType: PostFileType,
        byteArray: ByteArray,
    ): UploadRefundFileBean {
        return mRepository.refundUploadByteArray(fileName, fileType, byteArray)
    }

    suspend fun refundUploadFile(fileType: PostFileType, file: File): UploadRefundFileBean {
        return mRepository.refundUploadFile(fileType, file)
    }
}
