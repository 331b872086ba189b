package com.hihonor.marketcore.download

/**
 * 用户内部暂停下载(下载中已结束)
 */
object DownloadPauseByUserState : DownloadState(4)
