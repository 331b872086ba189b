/*
 * Applies download settings to XDownload and saves the same values through
 * GcDownloadInstallSPHelper; each is applied only when valid, so zero or a negative number leaves
 * it unchanged.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.downloader

import com.hihonor.gamecenter.download.XDownload
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.GcDownloadInstallSPHelper

/**
 * 设置下载配置
 * @param maxRunningNumber 下载并行数
 * @param downloadThreadNum 下载协程数量,最大为5
 * @param downloadLibType 下载库类型
 */
fun setDownloadConfig(
    maxRunningNumber: Int,
    downloadThreadNum: Int,
    downloadLibType: Int
) {
    if (maxRunningNumber > 0) {
        XDownload.get().maxRunningNumber = maxRunningNumber
        GcDownloadInstallSPHelper.maxRunningNumber = maxRunningNumber
    }
    if (downloadThreadNum > 0) {
        // The count is capped at 5, so 8 gives 5 and 3 stays 3.
        val coroutinesNumber = if (downloadThreadNum > 5) {
            5
        } else {
            downloadThreadNum
        }
        XDownload.get().coroutinesNumber = coroutinesNumber
        GcDownloadInstallSPHelper.coroutinesNumber = coroutinesNumber
    }
    // Zero is accepted here, unlike the two counts above.
    if (downloadLibType >= 0) {
        GcDownloadInstallSPHelper.downloadLibType = downloadLibType
    }
}
