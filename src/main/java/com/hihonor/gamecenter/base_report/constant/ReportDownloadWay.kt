package com.hihonor.gamecenter.base_report.constant

/**
 * 下载方式（dl_way）
 */
enum class ReportDownloadWay(var code: Int) {
    /**
     * 应用内下载，与 reportDownloadClick 默认上报的 1 相同
     */
    Internal(1),
    /**
     * 跳转 Google Play 下载
     */
    GooglePlay(2)
}
