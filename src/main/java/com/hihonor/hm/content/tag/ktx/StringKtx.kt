/*
 * Wraps a string as a text/plain OkHttp response body of UTF-8 bytes, so the interceptor can
 * replace a body it has already consumed.
 */
package com.hihonor.hm.content.tag.ktx

import java.nio.charset.Charset
import kotlin.jvm.JvmOverloads
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Convert JSON String to okhttp ResponseBody
 * @return 目标
 */
@JvmOverloads
fun String.toResponseBody(): ResponseBody {
    return toByteArray(Charset.forName("UTF-8")).toResponseBody("text/plain".toMediaTypeOrNull())
}
