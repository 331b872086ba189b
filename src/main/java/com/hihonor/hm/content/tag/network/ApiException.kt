package com.hihonor.hm.content.tag.network

import androidx.annotation.Keep

/**
 * Custom error
 * 请求异常
 * @param errorCode 错误码
 * @param errorMsg 异常信息
 */
@Keep
class ApiException(val errorCode: Int, val errorMsg: String) : Exception() {
    /**
     * Gives "code:message", e.g. "1001:bad". Exception.message stays null because nothing is
     * passed to super.
     */
    override fun toString(): String {
        return "$errorCode:$errorMsg"
    }
}
