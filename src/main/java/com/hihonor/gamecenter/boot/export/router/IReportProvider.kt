/*
 * Looks up the report service through the router's service center. A failed lookup is logged and
 * yields null, so a call such as reportProvider?.reportStopServiceError(code) does nothing in that
 * case.
 */
package com.hihonor.gamecenter.boot.export.router

import com.hihonor.base_logger.GCLog
import com.dalrarix.router.GoRouter
import com.dalrarix.router.core.ServiceCenter
import com.dalrarix.router.interfaces.IService

private const val TAG = "IReportProvider"

/**
 * Report points the boot flow sends through the report part (bu_base ReportProviderImpl, found by
 * the router under RouterPath.BuBase.REPORT_PROVIDER_IMPL).
 */
interface IReportProvider : IService {
    override fun init()

    fun reportStopServiceError(error_code: Int?)

    fun reportStopServiceClearDataError(error_code: Int?)

    fun reportStopServiceNotRestart(error_code: Int?)
}

val reportProvider: IReportProvider?
    @JvmName("reportProviderValue") get() = getReportProvider()

fun getReportProvider(): IReportProvider? {
    return runCatching {
        GoRouter.getInstance()
        ServiceCenter.getService(
            IReportProvider::class.java,
            RouterPath.BuBase.REPORT_PROVIDER_IMPL
        )
    }
        .onFailure { exception ->
            GCLog.e(TAG, "getReportProvider Exception: ${exception.message}")
        }.getOrNull() as IReportProvider?
}
