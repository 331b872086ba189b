package com.hihonor.marketcore.download

/**
 * 无状态
 */
object DownloadNoneState : DownloadState(0)
