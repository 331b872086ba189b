/*
 * Builds one report event for a profile record, with package, version, size, hash and status as
 * parameters. The status chooses the event ID and, for one status, adds the exception text.
 */
package com.hihonor.marketcore.profile

import com.hihonor.marketcore.dlEventReport

/**
 * 用于Profile文件下载上报打点
 */
internal object ProfileReport {
    const val TAG = "ProfileReport"
    fun reportProfileDownload(profileInfo: ProfileInfo) {
        val params = linkedMapOf<String, String>()
        params["app_package"] = profileInfo.packageName
        params["app_version"] = profileInfo.versionCode.toString()
        params["file_size"] = profileInfo.fileSize.toString()
        params["file_sha256"] = profileInfo.fileSha256
        // error_code carries the raw status value.
        params["error_code"] = profileInfo.status.toString()

        var eventId = ""
        // Statuses 2, 1 and -1 each map to their own event ID; any other status still reports, but
        // with an empty event ID.
        when (profileInfo.status) {
            2 -> {
                eventId = "88110000122"
            }
            1 -> {
                params["error_msg"] = profileInfo.exception
                eventId = "88110000123"
            }
            -1 -> {
                eventId = "88110000121"
            }
        }
        dlEventReport.reportEvent(eventId, params)
    }
}
