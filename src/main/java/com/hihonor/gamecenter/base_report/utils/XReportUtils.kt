/*
 * Helpers that build and parse report id strings.
 */
package com.hihonor.gamecenter.base_report.utils

object XReportUtils {
    /**
     * 在头部加上F
     */
    fun toXReportType(pageCode: String): String {
        return "F$pageCode"
    }

    /**
     * 组合上报的id
     */
    fun mixId(eventId: String, actionId: Int) = "${eventId}_${actionId}"

    /**
     * 拆分ID中的key值和页面id
     */
    fun breakId(mixId: String): Map<String, Int>? {
        // Example: "a_5" gives {a=5}; "a_5_7" uses only the first two parts, so it also gives
        // {a=5}; "_5" or "a_x" give null.
        return if (mixId.contains("_")) {
            val list = mixId.split("_")
            val keyId = list[0]
            val id = list[1].toIntOrNull()
            if (keyId.isBlank() || id == null) {
                null
            } else {
                mapOf(keyId to id)
            }
        } else {
            null
        }
    }

    /**
     * 是否是新项目的打点
     */
    fun isNewReportPoint(eventId: String?): Boolean {
        // Requires exactly 12 characters: the fixed 10-character prefix, then a two-character
        // suffix that must parse to 1..18 or 99.
        if (eventId.isNullOrEmpty() || eventId.length != 10 + 2) {
            return false
        }
        return eventId.substring(10).toIntOrNull()?.let {
            eventId.startsWith("8810000000") && (it in 1..18 || it == 99)
        } ?: false
    }

}
