package com.hihonor.marketcore.download

/**
 * 因无网等原因暂停下载(下载中已结束)
 */
object DownloadPauseForNetworkState : DownloadState(3)
