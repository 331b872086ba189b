package com.hihonor.appmarket.download.bean

import java.util.ArrayList

/**
 *
 * CurrentDownloadTasks
 */
data class DownloadTaskList(
    val validList: ArrayList<DownloadEventInfo>? = null,
    val invalidList: ArrayList<DownloadEventInfo>? = null
)
