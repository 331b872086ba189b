/*
 * Maps download and reservation kinds to string codes, some with an underscore suffix such as
 * "1_1".
 */
package com.hihonor.gamecenter.base_report.constant

/**
 * 下载类型
 */
enum class ReportDownloadType(var code: String) {
    RESERVE("0"),
    RESERVE_WISH_LIST("103"),
    RESERVE_H_CALENDAR_RESERVE("106"),
    RESERVE_RESERVATION_FOR_MAJOR_VERSIONS("107"),
    RESERVE_FAKE_TYPE("110"),
    SILENT_DOWNLOAD("1_1"),
    CLICK_DIALOG_UPDATE("1"),
    BACKGROUND_SILENT_UPDATE("2"),
    DEEPLINK_AUTO("4"),

    /**
     * DOWNLOAD and UPDATE reuse the codes "1" and "2" of CLICK_DIALOG_UPDATE and
     * BACKGROUND_SILENT_UPDATE, so code comparisons cannot tell these apart.
     */
    DOWNLOAD("1"),
    UPDATE("2"),
    SILENT_UPDATE("3"),
    PLAY_WHILE_DOWNLOAD("5")
}
