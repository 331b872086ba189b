/*
 * Suspend callbacks for a download's life: start, progress with current size, progress value and
 * speed, completion with optional path and report map, failure with error code, and pause.
 */
package com.hihonor.gamecenter.download.listener

internal interface IDownloadCallback {

    suspend fun onStart(
        isReport: Boolean = true
    )

    suspend fun onProgress(
        curSize: Long,
        progress: Int,
        speed: Float
    )

    suspend fun onCompleted(
        downloadPath: String? = null,
        reportMap: HashMap<String, String>? = null
    )

    suspend fun onFailure(
        throwable: Throwable? = null,
        error_code: String = "",
        isReport: Boolean = true
    )


    suspend fun onPause()
}
