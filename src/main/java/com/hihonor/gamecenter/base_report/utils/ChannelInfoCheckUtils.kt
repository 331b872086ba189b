/*
 * Cleans the tracking strings attached to reports. updateChannelInfo drops algotrace_id= and
 * ex_item_report_info= segments from a pipe-separated string, and updateExtraChannelInfo fills
 * ReportConstant.PLACEHOLDER in a JSON payload's pos and gameTrackingParameter with an item
 * position.
 */
package com.hihonor.gamecenter.base_report.utils

import com.hihonor.gamecenter.base_report.constant.ReportConstant
import org.json.JSONObject
import unnamed.LogRegistryHelper
import unnamed.MiscHelperUtils

object ChannelInfoCheckUtils {
    private const val TAG = "ChannelInfoCheckUtils"
    /**
     * Declared var, so other code can change these markers at runtime and alter what both checks
     * match.
     */
    var EX_ITEM_REPORT_INFO_EQUALS_SIGN = "ex_item_report_info="
    var ALGO_TRACE_ID_WITH_EQUALS_SIGN = "algotrace_id="

    /**
     * 过滤掉 字段
     */
    fun updateChannelInfo(channelInfo: String?): String {
        if (channelInfo.isNullOrEmpty()) {
            return ""
        }
        // Splitting happens only when a marker appears; "a=1|algotrace_id=x|b=2" becomes
        // "a=1|b=2", but in "q=algotrace_id=x" the segment does not start with the marker and is
        // kept.
        return if (channelInfo.contains(ALGO_TRACE_ID_WITH_EQUALS_SIGN) ||
            channelInfo.contains(
                EX_ITEM_REPORT_INFO_EQUALS_SIGN
            )
        ) {
            channelInfo.split("|").filter {
                !it.startsWith(ALGO_TRACE_ID_WITH_EQUALS_SIGN) && !it.startsWith(
                    EX_ITEM_REPORT_INFO_EQUALS_SIGN
                )
            }.joinToString("|")
        } else {
            channelInfo
        }
    }

    /**
     * 将占位符替换为 itemPos
     */
    fun updateExtraChannelInfo(extraChannelInfo: String?, itemPos: String?): String? {
        // Returns null, not the input, when either argument is null or empty or the placeholder is
        // absent.
        if (extraChannelInfo.isNullOrEmpty() || itemPos.isNullOrEmpty() ||
            !extraChannelInfo.contains(ReportConstant.PLACEHOLDER)
        ) {
            return null
        }
        return try {
            val json = JSONObject(extraChannelInfo)
            // optString gives an empty string if "pos" is missing, so gameTrackingParameter is
            // still processed.
            var pos = json.optString("pos")
            var hasPos = false
            if (pos.contains(ReportConstant.PLACEHOLDER)) {
                // The placeholder is replaced with itemPos.
                pos = pos.replace(ReportConstant.PLACEHOLDER, itemPos)
                json.put("pos", pos)
                hasPos = true
            }
            var gameTrackingParameter = json.optString("gameTrackingParameter")
            if (gameTrackingParameter.contains(
                    ReportConstant.PLACEHOLDER
                )
            ) {
                gameTrackingParameter = gameTrackingParameter.replace(ReportConstant.PLACEHOLDER, itemPos)
                json.put("gameTrackingParameter", gameTrackingParameter)
                hasPos = true
            }
            // Also null when the placeholder sat only in some other key, since neither field was
            // rewritten.
            if (hasPos) {
                json.toString()
            } else {
                null
            }
        } catch (e: Throwable) {
            // Any failure, such as text that is not JSON, ends in null; it is logged only if
            // unwrapResultException returns a throwable.
            MiscHelperUtils.unwrapResultException(e)?.let {
                LogRegistryHelper.logError("updateExtraChannelInfo extraChannelInfo error: ", it.message, TAG)
            }
            null
        }
    }
}
