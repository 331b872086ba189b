/*
 * Typed main-page failures, each a Throwable carrying its message, so callers can throw them and
 * match on API errors versus cache states.
 */
package com.hihonor.gamecenter.base_net.utils

import androidx.annotation.Keep

@Keep
sealed class MainPageError(msg: String?) : Throwable(msg) {
    data class Unknown(val msg: String?) : MainPageError(msg)
    data class ApiException(val code: Int, val msg: String?) : MainPageError(msg)
    /**
     * The message defaults to a fixed text when omitted.
     */
    data class CacheExpire(val time: Long, val msg: String? = "cache expire") : MainPageError(msg)
    data class CacheNotExist(val msg: String? = "cache not exist") : MainPageError(msg)
    data class CacheReadError(val msg: String?) : MainPageError(msg)
}
