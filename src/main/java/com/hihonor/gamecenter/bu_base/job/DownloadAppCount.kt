package com.hihonor.gamecenter.bu_base.job

/**
 * DESC：不同下载方式对应的下载任务数
 */
data class DownloadAppCount(
    var silent: Int = 0,
    var wifiDownload: Int = 0,
    var silentCache: Int = 0,
    var normalDownload: Int = 0
)
