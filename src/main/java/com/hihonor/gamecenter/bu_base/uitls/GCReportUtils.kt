/*
 * Parses a pipe-separated source-info string into a SourceInfoBean and builds unique report keys.
 * dealSourceInfo returns null whenever the input is empty, lacks a "|" or "=", or parsing throws.
 * getUniqueKey is independent and joins its parts with the current time.
 */
package com.hihonor.gamecenter.bu_base.uitls

import com.hihonor.gamecenter.base_report.bean.SourceInfoBean
import unnamed.LogRegistryHelper

/**
 * @desc Description  上报公共工具类
 *
 * 上报公共工具类
 *
 */
object GCReportUtils {
    private const val TAG = "ReportUtils"

    fun dealSourceInfo(sourceInfo: String?): SourceInfoBean? {
        var srcSsd: String
        var srcChannel: String
        var srcPg: String
        var srcType: String
        var srcPos: String

        if (sourceInfo.isNullOrEmpty()) {
            return null
        }

        // Both separators must be present. A string with a package but no key=value pairs yields
        // null rather than a bean with only srcPackage.
        if (!sourceInfo.contains("|") || !sourceInfo.contains("=")) {
            return null
        }
        runCatching {
            val split =
                sourceInfo.split("|").toTypedArray()

            val sourceInfoBean = SourceInfoBean()
            // The first segment is always the package, even if it contains "=". Later segments are
            // split on "=" and only the text between the first and second "=" is kept. For
            // example, "com.a|src_pos=3|src_pg=home|x=1" sets srcPackage to com.a, srcPos to 3 and
            // srcPg to home, and the unknown key x is skipped.
            split.forEachIndexed { index, s ->
                run {
                    if (index == 0) {
                        sourceInfoBean.srcPackage = s
                    } else {
                        if (s.contains("=")) {
                            val arrayData = s.split("=").toTypedArray()
                            if (arrayData.size >= 2) {
                                when (arrayData[0]) {
                                    "src_pos" -> {
                                        srcPos = arrayData[1]
                                        sourceInfoBean.srcPos = srcPos
                                    }

                                    "src_ssd" -> {
                                        srcSsd = arrayData[1]
                                        sourceInfoBean.srcSsd = srcSsd
                                    }

                                    "src_channel" -> {
                                        srcChannel = arrayData[1]
                                        sourceInfoBean.srcChannel = srcChannel
                                    }

                                    "src_pg" -> {
                                        srcPg = arrayData[1]
                                        sourceInfoBean.srcPg = srcPg
                                    }

                                    "src_type" -> {
                                        srcType = arrayData[1]
                                        sourceInfoBean.srcType = srcType
                                    }

                                    else -> {
                                        // do nothing
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Returning here leaves dealSourceInfo directly, because runCatching is inline.
            // Reaching the final null means an exception was logged.
            return sourceInfoBean
        }.onFailure {
            LogRegistryHelper.logError("dealSourceInfo errorMsg=", it.message, TAG)
        }
        return null
    }
    fun getUniqueKey(eventId: String?, safeUdId: String?): String {
        val startTime = System.currentTimeMillis()
        // Builds the key as eventId (empty if null), then the current millisecond time, then
        // safeUdId. Kotlin string concatenation appends a null safeUdId as the text "null".
        return eventId.orEmpty() + startTime + safeUdId
    }
}
