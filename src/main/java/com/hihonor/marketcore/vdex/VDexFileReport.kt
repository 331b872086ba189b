/*
 * Builds a key/value map from a VDexFileInfo's package, version, SHA-256 and status code, then
 * sends it through dlEventReport under an event id chosen by that status code.
 */
package com.hihonor.marketcore.vdex

import com.hihonor.marketcore.dlEventReport
import java.util.LinkedHashMap

internal object VDexFileReport {

    const val TAG = "VDexFileReport"

    fun reportVDexFileDownload(vDexFileInfo: VDexFileInfo) {
        val map = LinkedHashMap<String, String>()
        map["app_package"] = vDexFileInfo.packageName
        map["app_version"] = vDexFileInfo.packageVersion.toString()
        map["file_sha256"] = vDexFileInfo.fileSha256
        map["error_code"] = vDexFileInfo.statusCode.toString()
        val event = when (vDexFileInfo.statusCode) {
            -1 -> "88110000189"
            // Only status code 1 adds the error message to the map; the other branches report
            // without it.
            1 -> {
                map["error_msg"] = vDexFileInfo.errorMsg
                "88110000191"
            }

            2 -> "88110000190"
            else -> ""
        }
        dlEventReport.reportEvent(event, map)
    }
}
