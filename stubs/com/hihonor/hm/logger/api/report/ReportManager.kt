// Stand-in for the log library's statistics reporting (com.hihonor.hm.logger.api.report), not in
// the sources: an analytics service, not rebuilt; events are only written to the platform log.
package com.hihonor.hm.logger.api.report

import android.content.Context
import android.util.Log

object ReportManager {
    private const val TAG = "HMLogger-ReportManager"

    fun init(context: Context) {
        Log.d(TAG, "init")
    }

    fun onEvent(event: Any) {
        Log.d(TAG, "onEvent: $event")
    }
}
