package com.hihonor.marketcore.download

/**
 * 下载中已开始
 */
object DownloadStartState : DownloadState(5)
