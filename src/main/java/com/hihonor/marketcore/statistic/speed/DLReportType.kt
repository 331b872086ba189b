/*
 * Integer codes for how a download ended, passed to SpeedRecordManager.end as dlReportType.
 */
package com.hihonor.marketcore.statistic.speed

object DLReportType {
    const val DL_SUCCESS = 1
    const val DL_FAIL = 2
    const val DL_CANCEL = 3
    const val DL_PAUSE = 4
    const val DL_PEND = 5
}
