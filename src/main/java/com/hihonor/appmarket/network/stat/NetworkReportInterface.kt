/*
 * Declares one callback for reporting a named maintenance event with ordered string attributes.
 */
package com.hihonor.appmarket.network.stat

import java.util.LinkedHashMap

interface NetworkReportInterface {
    fun reportEventMaintenance(event_id: String, eventMap: LinkedHashMap<String, String>, isTimely: Boolean)
}
