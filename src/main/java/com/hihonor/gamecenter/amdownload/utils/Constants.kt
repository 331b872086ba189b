/*
 * Holds the shared log tag, the download task id key, and "1"/"0" as string true and false.
 */
package com.hihonor.gamecenter.amdownload.utils

object Constants {
    //日志tag
    const val AM_TAG = "AMDownload"

    //下载id
    const val AM_DOWNLOAD_TASK_ID = "am_download_task_id"

    const val VALUE_STRING_TRUE = "1"
    const val VALUE_STRING_FALSE = "0"

}
