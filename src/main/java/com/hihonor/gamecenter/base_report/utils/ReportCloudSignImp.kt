/*
 * Implements the networking module's cloud-sign reporting hook; both methods have empty bodies,
 * and init needs no setup.
 */
package com.hihonor.gamecenter.base_report.utils

import com.hihonor.gamecenter.base_net.utils.IReportCloudSignService
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint

class ReportCloudSignImp : IReportCloudSignService {
    override fun init() {
    }

    // the report itself is woven in through the annotation
    @GCVarReportPoint(eventId = "8810000000999")
    override fun reportSignError(error_code: String?, trace_id: String?, error_msg: String?, biz_type: String?) {
    }
}
