/*
 * Acts as a Glide fetcher that gets a refund file's bytes for a PostImageUrl by passing its
 * request to RefundFileHelper.previewFile. It hands the response body's stream to Glide, and
 * cleanup closes that stream.
 */
package com.hihonor.gamecenter.bu_mine.refund.utils

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.hihonor.gamecenter.bu_mine.refund.bean.PostImageUrl

import java.io.InputStream

class RefundFileDateFetcher(private val postImageUrl: PostImageUrl) :
    DataFetcher<InputStream> {
    /**
     * The stream is set on the IO coroutine and cleared in cleanup, which may run on another
     * thread, so Volatile keeps both threads seeing the latest value.
     */
    @Volatile
    private var stream: InputStream? = null

    override fun loadData(
        priority: Priority,
        callback: DataFetcher.DataCallback<in InputStream>,
    ) {
        RefundFileHelper.previewFile(postImageUrl.request) {
            val body = it.byteStream()
            stream = body
            // This callback runs on the IO coroutine thread after the body arrives.
            callback.onDataReady(body)
        }
    }

    override fun cleanup() {
        // Errors from closing are swallowed, and the stream is cleared so that a second cleanup
        // does nothing.
        runCatching { stream?.close() }
        stream = null
    }

    override fun cancel() {
    }

    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }

    override fun getDataSource(): DataSource {
        return DataSource.REMOTE
    }
}
