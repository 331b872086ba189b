/*
 * Pairs a guidance source name, empty by default, with a checked flag.
 */
package com.hihonor.gamecenter.bu_mine.refund.bean

data class ReceiptGuidanceSourceBean(
    var guidanceSourceName: String? = "",
    var isChecked: Boolean = false
)
