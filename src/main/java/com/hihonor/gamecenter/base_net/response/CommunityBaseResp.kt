/*
 * Base class for community responses: it maps the inherited error code and message to the
 * "resultCode" and "resultMsg" JSON keys and overrides the inherited success check, so only code 1
 * means success. The companion lists the codes the server may send. The helper checks group those
 * codes so callers can branch on no data, limited users, upload limits and sensitive words.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

open class CommunityBaseResp : BaseResponseInfo() {
    /**
     * Most codes here are small numbers, but the frequency, no-data, user, upload and
     * sensitive-word codes are nine-digit values.
     */
    companion object {
        const val SUCCESS = 1
        const val ERROR_PARAMS = 2
        const val ERROR_SYS_ERROR = 3
        const val ERROR_USER_ERROR = 7
        const val ERROR_HAVE_NOT_AGREE = 8
        const val ERROR_AUTH_FAIL = 9
        const val ERROR_BLACK_LIST = 10
        const val ERROR_AUTH_FAIL_BUSINESS = 15
        const val ERROR_CARD_CANCEL_AUTO_RENEW_TIP = 13
        const val ERROR_OPERATION_TOO_FREQUENTLY = 102000031
        const val ERROR_LIKE_OPERATION_TOO_FREQUENTLY = 102000095//频繁点赞
        const val ERROR_NO_DATA = 101140001
        const val ERROR_NO_DATA_2 = 100140001
        const val ERROR_REPEATED_REPORTING = 100160001//重复处理的举报

        const val ERROR_USER_LIMIT_LOGIN = 100100011
        const val ERROR_USER_NO_SPEAKING = 100100012

        const val ERROR_UPLOAD_NUMBER_LIMIT = 101130006   //图片上传个数超出限制
        const val ERROR_IMAGE_SIZE_OVERFLOW = 101130005 //单张图片大小超过限制
        const val ERROR_IMAGE_FILE_UPLOAD_ERROR = 101130003 //文件上传失败
        const val ERROR_FILE_SUFFIX_INCORRECT = 101120002 // 文件后缀不正确
        const val ERROR_LIKE_STATUS_INVALID_1 = 101120011
        const val ERROR_LIKE_STATUS_INVALID_2 = 101120012
        const val ERROR_SEND_POST_NUMBER_LIMIT = 101120031
        const val ERROR_SENSITIVE_WORDS = 102000089 //敏感词

    }

    /**
     * Defaults to SUCCESS, so a body without "resultCode" reads as successful.
     */
    @SerializedName("resultCode")
    @Expose
    override var errorCode: Int = 1

    @SerializedName("resultMsg")
    @Expose
    override var errorMessage: String = ""

    /**
     * Plain Int defaulting to 0 when the key is missing.
     */
    @SerializedName("itemPosition")
    @Expose
    var itemPosition = 0

    /**
     * For example, resultCode 1 gives true, and 3 or 101140001 give false.
     */
    override fun isSuccess() = errorCode == SUCCESS

    /**
     * Two distinct server codes both mean no data, so either one returns true.
     */
    fun isNoData() = errorCode == ERROR_NO_DATA
            || errorCode == ERROR_NO_DATA_2

    /**
     * True for both the no-speaking code and the limited-login code.
     */
    fun isUserLimit() =
        errorCode == ERROR_USER_NO_SPEAKING || errorCode == ERROR_USER_LIMIT_LOGIN

    /**
     * Only the image-count limit counts here; the single-image size code 101130005 returns false.
     */
    fun isUploadLimit() =
        errorCode == ERROR_UPLOAD_NUMBER_LIMIT

    /**
     * True only for code 102000089.
     */
    fun isSensitiveWords() = errorCode == ERROR_SENSITIVE_WORDS
}
