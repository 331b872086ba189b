/*
 * Carries extra error details for a download task, and both codes default to -1 until set.
 */
package com.hihonor.appmarket.download.bean

import androidx.annotation.Keep

@Keep
class ExtraDownloadInfo {
    // 错误码，不是通用错误码
    var errorCode: Int = -1

    // 用于附加第一个错误码的一些参数
    var errorMessage: String? = null

    // 实际错误码
    var secondCode: Int = -1

    // 云下载任务id
    var silentTaskId: String? = null

    /**
     * Leaves silentTaskId out of the printed text.
     */
    override fun toString(): String {
        return "ExtraDownloadInfo(errorCode=$errorCode, errorMessage=$errorMessage, secondCode=$secondCode)"
    }
}
