/*
 * Handles a failed page-list request. It chooses an error code and message, logs them, and reports
 * them to the home-page error helper and to the startup repository. It then posts null to the page
 * list and returns true in every case.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.appstartup.report.AppStartupEnum
import com.hihonor.gamecenter.appstartup.report.AppStartupRepository
import com.hihonor.gamecenter.appstartup.report.LoadHomePageInfoReportHelper
import com.hihonor.gamecenter.appstartup.report.MainContentQueryDuration
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.utils.NetworkExceptionHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper

internal class GetPageListErrorHandler(
    private val model: CommonSubViewModel,
) : (RequestErrorException) -> Boolean {
    override fun invoke(it: RequestErrorException): Boolean {
        val errorCode: String
        val errorMsg: String
        // Without a network, the network-unavailable code and message are used and the exception
        // is not parsed.
        if (!NetworkHelper.isNetworkAvailable()) {
            errorCode = AppStartupEnum.ErrorCode.CODE_NETWORK_NOT_AVAILABLE.code
            errorMsg = AppStartupEnum.ErrorMessage.MSG_NETWORK_NOT_AVAILABLE.message
        } else {
            val obj = NetworkExceptionHelper.parse(it)
            // An empty parsed code is replaced by the query-failure code.
            errorCode = obj.code.ifEmpty { AppStartupEnum.ErrorCode.CODE_CONTENT_NET_QUERY_FAIL.code }
            // A missing or empty exception message takes the fallback message.
            errorMsg = obj.message ?: it.message.orEmpty().ifEmpty {
                AppStartupEnum.ErrorMessage.MSG_CONTENT_NET_QUERY_FAIL.message
            }
        }
        GCLog.e(
            "START_UP_PROCESS",
            "CommonSubViewModel getPageList() error, " +
                "dealRequestMainContentError() errorCode is: $errorCode, errorMessage is: $errorMsg"
        )
        LoadHomePageInfoReportHelper.reportError(errorCode, errorMsg)
        val item = MainContentQueryDuration().apply {
            this.errorCode = errorCode
            this.errorMsg = errorMsg
            // This report carries no duration, only the error pair and a network source type.
            dataSourceType = AppStartupEnum.LoadType.NETWORK.type.toString()
        }
        AppStartupRepository.get().reportMainContentQuery(item)
        // Observers of pageListLiveData receive null as the failure signal; postValue allows the
        // post from any thread.
        model.pageListLiveData.postValue(null)
        return true
    }
}
