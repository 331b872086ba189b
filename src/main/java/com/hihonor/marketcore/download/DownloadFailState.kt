package com.hihonor.marketcore.download

/**
 * 下载失败(下载中已结束)
 */
object DownloadFailState : DownloadState(8)
