package com.hihonor.marketcore.download

/**
 * 等待(下载中已开始)
 */
object DownloadReadyState : DownloadState(1)
