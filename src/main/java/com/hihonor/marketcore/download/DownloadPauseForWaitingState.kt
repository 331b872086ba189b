package com.hihonor.marketcore.download

/**
 * 排队(下载中已结束)
 */
object DownloadPauseForWaitingState : DownloadState(2)
