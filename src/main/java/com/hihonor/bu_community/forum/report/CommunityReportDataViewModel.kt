/*
 * Loads report reasons and submits a report through the community request singleton, publishing
 * each result to LiveData for observers. The caller fills mReportReq before calling submitReport,
 * which stamps the current user id onto it before sending. A failed submission is wrapped into a
 * response object, so observers of reportResultLiveData see success and failure on one channel.
 */
package com.hihonor.bu_community.forum.report

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.hihonor.gamecenter.base_net.i_community.CommunityReqImpl
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.request.ReportReq
import com.hihonor.gamecenter.base_net.response.CommunityBaseResp
import com.hihonor.gamecenter.base_net.response.ReportReasonListResp
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel

class CommunityReportDataViewModel(application: Application) :
    BaseDataViewModel<BaseRepository>(application) {

    /**
     * Must be set before submitReport; while null, submitReport sends nothing.
     */
    var mReportReq: ReportReq? = null
    val mReportReasonListLiveData = MutableLiveData<ReportReasonListResp>()
    val reportResultLiveData = MutableLiveData<CommunityBaseResp>()

    fun queryReport() {
        requestData(
            block = {
                val community = CommunityReqImpl.singleton as ICommunity
                community.queryReport(GcAccountManager.getCommunityUserInfo()?.userId)!!
            },
            getListDataType = BaseDataViewModel.GetListDataType.PAGE_REFRESH,
            dealData = {
                mReportReasonListLiveData.value = it
            }
        )
    }

    fun submitReport() {
        // Captured once, so later reassignment of mReportReq does not affect this submission.
        val req = mReportReq ?: return
        // Overwrites any caller-supplied id; becomes null when no community user info exists.
        req.loginUserId = GcAccountManager.getCommunityUserInfo()?.userId
        requestData(
            block = {
                val community = CommunityReqImpl.singleton as ICommunity
                community.submitReport(req)!!
            },
            requestError = { exception ->
                reportResultLiveData.value = CommunityBaseResp().apply {
                    // The exception's code and message are copied into a fresh response and posted
                    // to the success LiveData.
                    errorCode = exception.errCode
                    errorMessage = exception.errMsg
                }
                true
            },
            dealData = {
                reportResultLiveData.value = it
            }
        )
    }
}
