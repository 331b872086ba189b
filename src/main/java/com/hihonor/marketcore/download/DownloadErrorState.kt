package com.hihonor.marketcore.download

/**
 * 下载异常(下载中已结束)
 */
object DownloadErrorState : DownloadState(44)
