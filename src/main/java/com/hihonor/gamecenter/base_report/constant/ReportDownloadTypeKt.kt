/*
 * Top-level predicates test a nullable download-type string against ReportDownloadType codes by
 * string equality, so null matches none of them unless a function handles it first. transDlType
 * folds the silent-download and reservation codes into the plain download code. getIsReserve turns
 * a type into an integer reservation flag.
 */
package com.hihonor.gamecenter.base_report.constant

import com.hihonor.gamecenter.base_report.constant.ReportDownloadType.*

fun isReportAttributionSdkByDownloadType(downloadType: String?) =
    downloadType == DOWNLOAD.code ||
            downloadType == PLAY_WHILE_DOWNLOAD.code

/**
 * Matches "1", "0" or "5". Because CLICK_DIALOG_UPDATE also has code "1", it matches as well.
 */
fun isWriteMmsByDownloadType(downloadType: String?) =
    downloadType == DOWNLOAD.code ||
            downloadType == RESERVE.code ||
            downloadType == PLAY_WHILE_DOWNLOAD.code

/**
 * Covers all five reservation codes: "0", "103", "106", "107" and "110".
 */
fun isReverseType(downloadType: String?) =
    (downloadType == RESERVE.code
            || downloadType == RESERVE_WISH_LIST.code
            || downloadType == RESERVE_H_CALENDAR_RESERVE.code
            || downloadType == RESERVE_RESERVATION_FOR_MAJOR_VERSIONS.code
            || downloadType == RESERVE_FAKE_TYPE.code)

/**
 * Example: null or "" gives "1", "1_1" gives "1", "106" gives "1", and "2" stays "2".
 */
fun transDlType(downloadType: String?) : String {
    if (downloadType.isNullOrEmpty()) {
        return DOWNLOAD.code
    }
    return if (downloadType == SILENT_DOWNLOAD.code || isReverseType(downloadType)) {
        DOWNLOAD.code
    } else {
        downloadType
    }
}

/**
 * Same set as isReverseType except the wish-list code "103".
 */
fun isGameReverseType(downloadType: String?) =
    (downloadType == RESERVE.code
            || downloadType == RESERVE_H_CALENDAR_RESERVE.code
            || downloadType == RESERVE_RESERVATION_FOR_MAJOR_VERSIONS.code
            || downloadType == RESERVE_FAKE_TYPE.code)

/**
 * 是否为普通预约、大版本预约或伪预约类型
 */
fun hasInstallAppReverseType(downloadType: String?) =
    (downloadType == RESERVE.code
            || downloadType == RESERVE_RESERVATION_FOR_MAJOR_VERSIONS.code
            || downloadType == RESERVE_FAKE_TYPE.code)

/**
 * 是否为普通预约或伪预约类型
 */
fun hasFakeReverseConfig(downloadType: String?) =
    downloadType == RESERVE.code
            || downloadType == RESERVE_FAKE_TYPE.code

/**
 * null or "0" yields 1. Other reservation codes are parsed as numbers, so "107" gives 107. Any
 * other type yields 0.
 */
fun getIsReserve(downloadType: String?) =
    if (downloadType == null || downloadType == RESERVE.code)
        1
    else {
        if (isReverseType(downloadType)) {
            downloadType.toInt()
        } else {
            // 非预约，下载
            0
        }
    }
