/*
 * Removes algorithm-trace and report-info fields from a pipe-separated channel string and keeps
 * the other fields in order.
 */
package com.hihonor.gamecenter.core_mms.utils

object ChannelInfoCheckUtils {

    var EX_ITEM_REPORT_INFO_EQUALS_SIGN: String = "ex_item_report_info="
    /** up  端算法信息，等于号  **/
    var ALGO_TRACE_ID_WITH_EQUALS_SIGN: String = "algotrace_id="

    fun updateChannelInfo(channelInfo: String?): String{
        // Null or empty input gives an empty string.
        return if (channelInfo.isNullOrEmpty()) {
            ""
        } else if (channelInfo.contains(ALGO_TRACE_ID_WITH_EQUALS_SIGN) || channelInfo.contains(
                EX_ITEM_REPORT_INFO_EQUALS_SIGN
            )) {
            // Example: "a|algotrace_id=9|b" becomes "a|b"; a field holding a marker somewhere
            // other than its start is kept.
            channelInfo.split("|").filter {
                !(it.startsWith(ALGO_TRACE_ID_WITH_EQUALS_SIGN) ||
                        it.startsWith(EX_ITEM_REPORT_INFO_EQUALS_SIGN))
            }.joinToString("|")
        } else {
            channelInfo
        }

    }
}
