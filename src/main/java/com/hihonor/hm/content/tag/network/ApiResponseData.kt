/*
 * Generic envelope of server code, message and data that the interceptor parses.
 */
package com.hihonor.hm.content.tag.network

import androidx.annotation.Keep

@Keep
data class ApiResponseData<T>(val code: Int, val message: String?, val data: T?)
