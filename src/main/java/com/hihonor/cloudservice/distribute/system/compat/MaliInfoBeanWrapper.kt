/*
 * Holds one record with an app id, a report source, a risk level and a category; the numbers
 * default to 0 and the strings to null. @Keep prevents shrinking tools from renaming or removing
 * the class. The companion constants spell the property names as string keys.
 */
package com.hihonor.cloudservice.distribute.system.compat

import androidx.annotation.Keep

@Keep
class MaliInfoBeanWrapper() {
    var appId: String? = null
    var reportSource: String? = null
    var riskLevel: Int = 0
    var category: Int = 0

    companion object {
        const val APP_ID = "appId"
        const val REPORT_SOURCE = "reportSource"
        const val RISK_LEVEL = "riskLevel"
        const val CATEGORY = "category"
    }

    override fun toString(): String {
        // 10 is only the initial capacity, and the builder grows as text is appended.
        return StringBuilder(10)
            .append("MaliInfoBeanWrapper { appId = ").append(appId)
            .append(", reportSource = ").append(reportSource)
            .append(", riskLevel = ").append(riskLevel)
            .append(", category = ").append(category)
            .append(" }")
            .toString()
    }
}
