/*
 * Describes one download request: source URL, target file name, folder and optional callback.
 */
package com.hihonor.gamecenter.com_utils.filedownload

import java.io.Serializable

data class FileDownloadTask(
    val url: String,
    val fileName: String = getFileNameByUrl(url),
    val filePath: String = fileDownloadPath(),
    val callback: FileDownloadCallback? = null,
) : Serializable
