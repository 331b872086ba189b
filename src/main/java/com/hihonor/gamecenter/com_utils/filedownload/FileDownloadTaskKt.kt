/*
 * Helpers that give FileDownloadTask its default file name and download folder.
 */
@file:JvmName("FileDownloadTaskKt")

package com.hihonor.gamecenter.com_utils.filedownload

import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SdCardHelper
import java.io.File

/**
 * Builds the folder under the storage root from SdCardHelper.
 */
fun fileDownloadPath(): String =
    SdCardHelper.getSdPath(AppContext.appContext) + File.separator + "/downloads/"

/**
 * Takes the text after the last slash and keeps it only if it has a dot, so "a/b.apk" gives
 * "b.apk" and "a/dir/" gives "".
 */
fun getFileNameByUrl(url: String?): String {
    url ?: return ""
    if (url.isEmpty()) {
        return ""
    }
    val ret = runCatching {
        val tempName = url.substring(url.lastIndexOf("/") + 1)
        if (tempName.contains(".")) tempName else ""
    }.getOrDefault("")
    return ret
}
