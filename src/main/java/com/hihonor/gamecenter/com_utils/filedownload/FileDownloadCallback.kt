/*
 * Callback a file download reports its result and progress through.
 */
package com.hihonor.gamecenter.com_utils.filedownload

import java.io.File

interface FileDownloadCallback {
    fun onSuccess(file: File, ext: String? = null)

    fun onFailure(e: Throwable)

    fun onProgress(progress: Int)
}
