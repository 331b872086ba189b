/*
 * Singleton network reporter whose only method ignores its event id, map and timely flag.
 */
package com.hihonor.gamecenter.amdownload.report

import com.hihonor.appmarket.network.stat.NetworkReportInterface
import java.util.LinkedHashMap

object NetworkReport : NetworkReportInterface {
    override fun reportEventMaintenance(
        event_id: String,
        eventMap: LinkedHashMap<String, String>,
        isTimely: Boolean
    ) {
    }
}
