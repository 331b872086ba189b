// Stand-in for the log library's statistics reporting (com.hihonor.hm.logger.api.report), not in
// the sources: an analytics service, not rebuilt; events are only written to the platform log.
package com.hihonor.hm.logger.api.report

import android.content.Context
import android.util.Log
import com.hihonor.hm.common.report.ReportEvent

object ReportManager {
    private const val TAG = "HMLogger-ReportManager"

    fun init(context: Context) {
        Log.d(TAG, "init")
    }

    fun onEvent(event: ReportEvent) {
        Log.d(TAG, "onEvent: $event")
    }
}
