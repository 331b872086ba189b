/*
 * Implements IReportProvider by passing each stop-service error to
 * GCReportManager.reportStopServiceError with its own fixed leading code (2, 3 or 4) and the given
 * error code; init does nothing.
 */
package com.hihonor.gamecenter.bu_base.report

import com.hihonor.gamecenter.boot.export.router.IReportProvider

class ReportProviderImpl : IReportProvider {
    override fun init() {
    }

    override fun reportStopServiceError(error_code: Int?) {
            GCReportManager.reportStopServiceError(2,error_code)
    }

    override fun reportStopServiceClearDataError(error_code: Int?) {
        GCReportManager.reportStopServiceError(3,error_code)
    }

    override fun reportStopServiceNotRestart(error_code: Int?) {
        GCReportManager.reportStopServiceError(4,error_code)
    }

}
