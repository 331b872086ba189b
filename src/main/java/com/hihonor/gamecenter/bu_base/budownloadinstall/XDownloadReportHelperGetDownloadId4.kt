/*
 * Wraps a callback as a flow collector, so each emitted download id goes straight to its success
 * method.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import kotlinx.coroutines.flow.FlowCollector

private class XDownloadReportHelperGetDownloadId4(
    val callBack: XDownloadReportHelper.FlowCallBack<Long>
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        callBack.success(value)
    }
}
