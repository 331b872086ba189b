package com.hihonor.gamecenter.base_report.constant

/**
 * Whether a download was started by the app itself (silent, reserve, deeplink auto or external
 * task) or by the user, as the download reports send it.
 */
enum class ReportAutoDownloadType(var code: Int) {
    MANUAL(0),
    AUTO(1)
}
