/*
 * Koin module that binds IMarketDownloadReport as a single instance to the
 * AppMarketDownloadReportHelper object.
 */
package com.hihonor.gamecenter.bu_base

import com.hihonor.gamecenter.amdownload.report.IMarketDownloadReport
import com.hihonor.gamecenter.bu_base.budownloadinstall.AppMarketDownloadReportHelper
import org.koin.dsl.module

internal val buBaseModule = module {
    single<IMarketDownloadReport> { AppMarketDownloadReportHelper }
}
