/*
 * Icon sizes as string codes: small is "0", big is "1".
 */
package com.hihonor.gamecenter.base_report.constant

enum class XReportIconType(val type: String) {
    SMALL_ICON("0"),    //0 ：摘要-小icon
    BIG_ICON("1"),      //1 ：摘要-大icon
}
