/*
 * Wraps a response payload with an error code and message; success means errorCode is exactly 0,
 * and errorCode starts at -1.
 */
package com.hihonor.appmarket.network.base

import androidx.annotation.Keep
import androidx.room.Ignore
import java.io.Serializable

@Keep
class BaseResp<T> : Serializable {
    var errorCode: Int = -1
    var errorMessage: String? = null
    var data: T? = null

    @Ignore
    var adReqInfo: AdReqInfo? = null

    val isSuccess: Boolean
        get() = errorCode == 0
}
