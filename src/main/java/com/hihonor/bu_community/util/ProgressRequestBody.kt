/*
 * Wraps another request body to report upload progress. Length and content type are passed
 * straight through, and writeTo sends the body through a forwarding sink. That sink calls the
 * listener after each chunk it passes on, with the size of that chunk only, so the caller must add
 * the sizes up to get the total.
 */
package com.hihonor.bu_community.util

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/**
 * 带上传进度回调的请求体
 */
class ProgressRequestBody(
    private val requestBody: RequestBody,
    private val progressListener: ((byteCount: Long) -> Unit)
) : RequestBody() {
    override fun contentLength(): Long {
        return requestBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return requestBody.contentType()
    }

    override fun writeTo(sink: BufferedSink) {
        val countingSink = object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                progressListener.invoke(byteCount)
            }
        }
        val bufferedSink = countingSink.buffer()
        requestBody.writeTo(bufferedSink) //拿到进度，将进度回调
        // Without flush, bytes still held in the buffer would never reach the counting sink, and
        // the final chunks would be neither written nor reported.
        bufferedSink.flush() //这里一定要调用flush()方法
    }
}
