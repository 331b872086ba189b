/*
 * A ResponseBody with no bytes. It reports the type image/jpeg and a length of 0. Each source()
 * call logs an error and returns a new empty okio Buffer, so a reader sees end of stream at once.
 */
package com.hihonor.gamecenter.base_net.i_refund

import com.hihonor.base_logger.GCLog
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource

/**内容为空的响应体 */
class NoContentResponseBody :
    ResponseBody() {
    override fun contentType(): MediaType? {
        return "image/jpeg".toMediaTypeOrNull()
    }

    override fun contentLength(): Long {
        return 0
    }

    override fun source(): BufferedSource {
        GCLog.e("NoContentResponse", "Cannot read raw response body of a converted body.")
        return Buffer()
    }
}
