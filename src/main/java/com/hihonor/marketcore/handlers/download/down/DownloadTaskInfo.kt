package com.hihonor.marketcore.handlers.download.down

/**
 * Data class describing a download task.
 */
data class DownloadTaskInfo(
    val url: String?,
    val metaPath: String?,
    /**
     * Download task ID; -1 until one is assigned.
     */
    var xDownloadId: Int = -1,
    val filePath: String = "",
    var strategy: DownUrlStrategy = DownUrlStrategy.PERFORMANCE_FIRST,
    val fileSize: Long = 0,
    val pkgName: String = "",
    val appVersion: String = "",
)
