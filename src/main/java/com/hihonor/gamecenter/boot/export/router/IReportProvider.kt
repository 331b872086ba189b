package com.hihonor.gamecenter.boot.export.router

import com.hihonor.base_logger.GCLog
import com.dalrarix.router.GoRouter
import com.dalrarix.router.core.ServiceCenter

private const val TAG = "IReportProvider"

/**
 * If the lookup throws, logs the message and returns null.
 */
fun getReportProvider(): IReportProvider? {
    return runCatching {
        GoRouter.e()
        ServiceCenter.b(
            IReportProvider::class.java,
            RouterPath.BuBase.REPORT_PROVIDER_IMPL
        )
    }
        .onFailure { exception ->
            GCLog.e(TAG, "getReportProvider Exception: ${exception.message}")
        }.getOrNull() as IReportProvider?
}
