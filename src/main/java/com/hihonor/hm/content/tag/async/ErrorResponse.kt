/*
 * Holds an error code and message; toString joins them, so ErrorResponse(-1, "timeout") prints
 * "-1:timeout", and buildUnknownError uses code -1.
 */
package com.hihonor.hm.content.tag.async

class ErrorResponse {
    val errCode: Int
    val errMsg: String

    constructor(errCode: Int, errMsg: String) {
        this.errCode = errCode
        this.errMsg = errMsg
    }

    override fun toString(): String {
        return errCode.toString() + ":" + errMsg
    }

    companion object {
        private const val UnknownErrorCode = -1
        fun buildUnknownError(errMsg: String): ErrorResponse {
            return ErrorResponse(UnknownErrorCode, errMsg)
        }
    }
}
